/*
 * Builds the GroupsRepository binding: a GroupsDataRepository is drawn from a Provider and handed
 * to AppModule.provideGroupsRepository, and the result is returned only if it is non-null. Control
 * runs from get() to provideInstance to proxyProvideGroupsRepository, with the module and provider
 * fixed in final fields at construction.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.GroupsDataRepository;
import de.codecentric.centerdevice.base.android.domain.repository.GroupsRepository;

import javax.inject.Provider;

public final class AppModule_ProvideGroupsRepositoryFactory implements Factory<GroupsRepository> {
  private final AppModule module;
  
  /**
   * Kept as a Provider rather than an instance, so the data repository is only obtained when get()
   * is actually called.
   */
  private final Provider<GroupsDataRepository> groupsDataRepositoryProvider;
  
  public AppModule_ProvideGroupsRepositoryFactory(AppModule module, Provider<GroupsDataRepository> groupsDataRepositoryProvider) {
    this.module = module;
    this.groupsDataRepositoryProvider = groupsDataRepositoryProvider;
  }

  @Override
  public final GroupsRepository get() {
    return provideInstance(module, groupsDataRepositoryProvider);
  }

  public static GroupsRepository provideInstance(AppModule module, Provider<GroupsDataRepository> groupsDataRepositoryProvider) {
    return proxyProvideGroupsRepository(module, groupsDataRepositoryProvider.get());
  }

  public static AppModule_ProvideGroupsRepositoryFactory create(AppModule module, Provider<GroupsDataRepository> groupsDataRepositoryProvider) {
    return new AppModule_ProvideGroupsRepositoryFactory(module, groupsDataRepositoryProvider);
  }

  public static GroupsRepository proxyProvideGroupsRepository(AppModule instance, GroupsDataRepository groupsDataRepository) {
    // Any null result is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideGroupsRepository(groupsDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
