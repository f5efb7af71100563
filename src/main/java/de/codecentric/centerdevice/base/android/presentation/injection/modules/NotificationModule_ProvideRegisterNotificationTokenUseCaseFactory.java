/*
 * Supplies RegisterNotificationTokenWithServer objects built by NotificationModule from a
 * ThreadExecutor, a PostExecutionThread and a NotificationRepository. get() passes the stored
 * providers to provideInstance, which resolves each one and forwards the values to
 * proxyProvideRegisterNotificationTokenUseCase; that method calls the module and turns a null
 * result into a NullPointerException. No result is kept, so every get() resolves all three
 * providers and calls the module again.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.notifications.RegisterNotificationTokenWithServer;
import de.codecentric.centerdevice.base.android.domain.repository.NotificationRepository;

import javax.inject.Provider;

public final class NotificationModule_ProvideRegisterNotificationTokenUseCaseFactory implements Factory<RegisterNotificationTokenWithServer> {
  /**
   * One module instance serves all get() calls; a null here is not caught until get() runs.
   */
  private final NotificationModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Unlike the folder factories, the repository provider comes last in every parameter list here,
   * so call sites must pass it fourth.
   */
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public NotificationModule_ProvideRegisterNotificationTokenUseCaseFactory(
      NotificationModule module, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public RegisterNotificationTokenWithServer get() {
    return provideInstance(module, threadExecutorProvider, postExecutionThreadProvider, notificationRepositoryProvider);
  }

  public static RegisterNotificationTokenWithServer provideInstance(NotificationModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    // Providers are asked in argument order: executor, then post-execution thread, then
    // repository; an exception from one stops the later ones.
    return proxyProvideRegisterNotificationTokenUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), notificationRepositoryProvider.get());
  }

  public static NotificationModule_ProvideRegisterNotificationTokenUseCaseFactory create(
      NotificationModule module, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    // Wraps the constructor and nothing else, so providers stay unresolved until get().
    return new NotificationModule_ProvideRegisterNotificationTokenUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, notificationRepositoryProvider);
  }

  public static RegisterNotificationTokenWithServer proxyProvideRegisterNotificationTokenUseCase(
      NotificationModule instance, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      NotificationRepository notificationRepository) {
    // Null from the module is rejected here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideRegisterNotificationTokenUseCase(threadExecutor, postExecutionThread, notificationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
