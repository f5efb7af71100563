/*
 * Supplies SaveNotification objects that NotificationModule builds from a ThreadExecutor, a
 * PostExecutionThread and a NotificationRepository. The instance method get() forwards to the
 * static provideInstance, which resolves the three providers and hands the values to
 * proxyProvideSaveNotificationUseCase, where the module is called and a null result raises
 * NullPointerException. Because nothing is stored between calls, each get() asks the module again.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.notifications.SaveNotification;
import de.codecentric.centerdevice.base.android.domain.repository.NotificationRepository;

import javax.inject.Provider;

public final class NotificationModule_ProvideSaveNotificationUseCaseFactory implements Factory<SaveNotification> {
  private final NotificationModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Third in every parameter list here, after the two thread providers.
   */
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Only stores the arguments; providers are not resolved and nothing is null-checked at
   * construction.
   */
  public NotificationModule_ProvideSaveNotificationUseCaseFactory(NotificationModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public SaveNotification get() {
    // Keeps instance and static callers on one construction path.
    return provideInstance(module, threadExecutorProvider, postExecutionThreadProvider, notificationRepositoryProvider);
  }

  public static SaveNotification provideInstance(NotificationModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    // Order of resolution follows the arguments: executor, post-execution thread, then repository,
    // matching the parameter order of the module call.
    return proxyProvideSaveNotificationUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), notificationRepositoryProvider.get());
  }

  public static NotificationModule_ProvideSaveNotificationUseCaseFactory create(
      NotificationModule module, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    // Static entry point that just wraps the constructor.
    return new NotificationModule_ProvideSaveNotificationUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, notificationRepositoryProvider);
  }

  public static SaveNotification proxyProvideSaveNotificationUseCase(NotificationModule instance,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      NotificationRepository notificationRepository) {
    // If the module returns null, this throws NullPointerException with this message instead of
    // injecting null.
    return Preconditions.checkNotNull(instance.provideSaveNotificationUseCase(threadExecutor, postExecutionThread, notificationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
