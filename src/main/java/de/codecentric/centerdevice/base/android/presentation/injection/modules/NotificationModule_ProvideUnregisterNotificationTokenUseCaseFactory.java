/*
 * Supplies UnregisterNotificationTokenWithServer objects built by NotificationModule from a
 * ThreadExecutor, a PostExecutionThread and a NotificationRepository. get() delegates to
 * provideInstance, which fetches a value from each stored provider and passes them to
 * proxyProvideUnregisterNotificationTokenUseCase; that method invokes the module and refuses a
 * null return by throwing NullPointerException. The factory keeps no built object, so repeated
 * get() calls each reach the module.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.notifications.UnregisterNotificationTokenWithServer;
import de.codecentric.centerdevice.base.android.domain.repository.NotificationRepository;

import javax.inject.Provider;

public final class NotificationModule_ProvideUnregisterNotificationTokenUseCaseFactory implements Factory<UnregisterNotificationTokenWithServer> {
  /**
   * Held for the factory's lifetime and used on every get(); a null value surfaces only when get()
   * is called.
   */
  private final NotificationModule module;

  /**
   * Providers are kept unresolved, so each get() pulls fresh values from them.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public NotificationModule_ProvideUnregisterNotificationTokenUseCaseFactory(
      NotificationModule module, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public UnregisterNotificationTokenWithServer get() {
    // Same path as the static provideInstance, so both routes build the object identically.
    return provideInstance(module, threadExecutorProvider, postExecutionThreadProvider, notificationRepositoryProvider);
  }

  public static UnregisterNotificationTokenWithServer provideInstance(NotificationModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    // Evaluated left to right: thread executor first, post-execution thread second, repository
    // third; if an earlier provider throws, the later ones are skipped.
    return proxyProvideUnregisterNotificationTokenUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), notificationRepositoryProvider.get());
  }

  public static NotificationModule_ProvideUnregisterNotificationTokenUseCaseFactory create(
      NotificationModule module, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    // Thin wrapper over the constructor with no checks.
    return new NotificationModule_ProvideUnregisterNotificationTokenUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, notificationRepositoryProvider);
  }

  public static UnregisterNotificationTokenWithServer proxyProvideUnregisterNotificationTokenUseCase(
      NotificationModule instance, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      NotificationRepository notificationRepository) {
    // The module's result must be non-null; null becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUnregisterNotificationTokenUseCase(threadExecutor, postExecutionThread, notificationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
