/*
 * Produces GroupsDataRepository objects, wiring each with a GroupDataStoreFactory and a
 * GroupDomainMapper from the two providers kept in its fields. No lookup happens when the factory
 * is made. get() calls provideInstance, which asks the store-factory provider first and the mapper
 * provider second, then constructs the repository. Every call yields a new repository, since
 * nothing is cached in the factory.
 */
package de.codecentric.centerdevice.base.android.data.repository;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.repository.domainmappers.GroupDomainMapper;
import de.codecentric.centerdevice.base.android.data.repository.groupdatasource.GroupDataStoreFactory;

import javax.inject.Provider;

public final class GroupsDataRepository_Factory implements Factory<GroupsDataRepository> {
  private final Provider<GroupDataStoreFactory> factoryProvider;

  private final Provider<GroupDomainMapper> mapperProvider;

  public GroupsDataRepository_Factory(
      Provider<GroupDataStoreFactory> factoryProvider,
      Provider<GroupDomainMapper> mapperProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GroupsDataRepository get() {
    return
        provideInstance(factoryProvider, mapperProvider);
  }

  /**
   * Because it is static, it can be used without a factory object.
   */
  public static GroupsDataRepository provideInstance(
      Provider<GroupDataStoreFactory> factoryProvider,
      Provider<GroupDomainMapper> mapperProvider) {
    return new GroupsDataRepository(factoryProvider.get(), mapperProvider.get());
  }

  public static GroupsDataRepository_Factory create(
      Provider<GroupDataStoreFactory> factoryProvider,
      Provider<GroupDomainMapper> mapperProvider) {
    return new GroupsDataRepository_Factory(factoryProvider, mapperProvider);
  }
}
