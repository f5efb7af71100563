/*
 * Builds GetAllUsersAndGroups use cases from five dependencies: users, groups and tenants
 * repositories, a thread executor and a post-execution thread, all passed to ShareModule. The
 * factory stores the module with five providers. get() passes them to the static provideInstance,
 * which resolves every provider and calls proxyProvideAllGroupsAndUsersUsecase. That method runs
 * the module method and refuses a null result. The static create builds a factory from the same
 * six arguments, and the static methods can also be called directly without an instance.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.share.GetAllUsersAndGroups;
import de.codecentric.centerdevice.base.android.domain.repository.GroupsRepository;
import de.codecentric.centerdevice.base.android.domain.repository.TenantsRepository;
import de.codecentric.centerdevice.base.android.domain.repository.UsersRepository;

import javax.inject.Provider;

public final class ShareModule_ProvideAllGroupsAndUsersUsecaseFactory implements Factory<GetAllUsersAndGroups> {
  /**
   * Shared module whose provideAllGroupsAndUsersUsecase receives the five resolved dependencies.
   */
  private final ShareModule module;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<GroupsRepository> groupsRepositoryProvider;

  private final Provider<TenantsRepository> tenantsRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ShareModule_ProvideAllGroupsAndUsersUsecaseFactory(ShareModule module,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<TenantsRepository> tenantsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.groupsRepositoryProvider = groupsRepositoryProvider;
    this.tenantsRepositoryProvider = tenantsRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetAllUsersAndGroups get() {
    // Each call delegates to the static path and keeps no result, so repeated calls fetch every
    // dependency again.
    return provideInstance(module, usersRepositoryProvider, groupsRepositoryProvider, tenantsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetAllUsersAndGroups provideInstance(ShareModule module,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<TenantsRepository> tenantsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Arguments are evaluated left to right, so users, groups and tenants repositories are
    // resolved first, then the executor and the post-execution thread. If one provider throws, the
    // later providers are not asked and the module is not called.
    return proxyProvideAllGroupsAndUsersUsecase(module, usersRepositoryProvider.get(), groupsRepositoryProvider.get(), tenantsRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ShareModule_ProvideAllGroupsAndUsersUsecaseFactory create(ShareModule module,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<TenantsRepository> tenantsRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The argument order here must match the constructor's parameter order. The three repository
    // providers share no type, so a swap between them fails to compile rather than failing
    // silently.
    return new ShareModule_ProvideAllGroupsAndUsersUsecaseFactory(module, usersRepositoryProvider, groupsRepositoryProvider, tenantsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetAllUsersAndGroups proxyProvideAllGroupsAndUsersUsecase(ShareModule instance,
      UsersRepository usersRepository, GroupsRepository groupsRepository,
      TenantsRepository tenantsRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // The order of the values passed here must follow the module method's own signature. A null
    // from that method is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAllGroupsAndUsersUsecase(usersRepository, groupsRepository, tenantsRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
