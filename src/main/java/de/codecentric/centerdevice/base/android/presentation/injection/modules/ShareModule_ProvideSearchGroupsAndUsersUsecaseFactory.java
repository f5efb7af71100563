/*
 * Builds GetUsersAndGroupsBySearchTerm use cases by passing users and groups repositories, a
 * thread executor and a post-execution thread to ShareModule. The factory keeps the module plus
 * four providers, and get() hands them to the static provideInstance. That method resolves each
 * provider and calls proxyProvideSearchGroupsAndUsersUsecase, which runs the module method and
 * rejects a null result. The static create constructs the factory from the same five arguments.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.share.GetUsersAndGroupsBySearchTerm;
import de.codecentric.centerdevice.base.android.domain.repository.GroupsRepository;
import de.codecentric.centerdevice.base.android.domain.repository.UsersRepository;

import javax.inject.Provider;

public final class ShareModule_ProvideSearchGroupsAndUsersUsecaseFactory implements Factory<GetUsersAndGroupsBySearchTerm> {
  /**
   * Module whose provideSearchGroupsAndUsersUsecase performs the construction from the resolved
   * dependencies.
   */
  private final ShareModule module;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<GroupsRepository> groupsRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ShareModule_ProvideSearchGroupsAndUsersUsecaseFactory(ShareModule module,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.groupsRepositoryProvider = groupsRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetUsersAndGroupsBySearchTerm get() {
    // No result is cached, so each call asks every provider again and calls the module method
    // again.
    return provideInstance(module, usersRepositoryProvider, groupsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetUsersAndGroupsBySearchTerm provideInstance(ShareModule module,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Java evaluates these arguments left to right: users repository, groups repository, executor,
    // then post-execution thread. An exception from any provider stops the call before the module
    // method is reached.
    return proxyProvideSearchGroupsAndUsersUsecase(module, usersRepositoryProvider.get(), groupsRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ShareModule_ProvideSearchGroupsAndUsersUsecaseFactory create(ShareModule module,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The arguments must line up with the constructor's parameter order. Every provider has a
    // distinct type, so a misordering fails to compile.
    return new ShareModule_ProvideSearchGroupsAndUsersUsecaseFactory(module, usersRepositoryProvider, groupsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetUsersAndGroupsBySearchTerm proxyProvideSearchGroupsAndUsersUsecase(
      ShareModule instance, UsersRepository usersRepository, GroupsRepository groupsRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // The module method must not return null; Preconditions.checkNotNull throws a
    // NullPointerException with this message if it does.
    return Preconditions.checkNotNull(instance.provideSearchGroupsAndUsersUsecase(usersRepository, groupsRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
