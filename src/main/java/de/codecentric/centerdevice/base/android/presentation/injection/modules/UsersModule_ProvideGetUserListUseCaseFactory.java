/*
 * Supplies a GetUserList to the injection graph by passing a users repository, a thread executor
 * and a post-execution thread to UsersModule.provideGetUserListUseCase. The providers are kept
 * unresolved and asked for values on every get(), so each call runs the module method again.
 * proxyProvideGetUserListUseCase is the single point that calls the module, and it turns a null
 * result into an immediate failure.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.user.GetUserList;
import de.codecentric.centerdevice.base.android.domain.repository.UsersRepository;

import javax.inject.Provider;

public final class UsersModule_ProvideGetUserListUseCaseFactory implements Factory<GetUserList> {
  private final UsersModule module;

  /**
   * Resolved first of the three providers on each get(), so a failure here stops the executor
   * providers from being asked.
   */
  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UsersModule_ProvideGetUserListUseCaseFactory(
      UsersModule module,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetUserList get() {
    return provideInstance(
        module, usersRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetUserList provideInstance(
      UsersModule module,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return proxyProvideGetUserListUseCase(
        module,
        usersRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * A static alternative to the constructor. Like the constructor, it only stores the arguments
   * and resolves nothing until get() runs.
   */
  public static UsersModule_ProvideGetUserListUseCaseFactory create(
      UsersModule module,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UsersModule_ProvideGetUserListUseCaseFactory(
        module, usersRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetUserList proxyProvideGetUserListUseCase(
      UsersModule instance,
      UsersRepository usersRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // If provideGetUserListUseCase returns null, this throws a NullPointerException with the
    // message below instead of handing null to the caller.
    return Preconditions.checkNotNull(
        instance.provideGetUserListUseCase(
            usersRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
