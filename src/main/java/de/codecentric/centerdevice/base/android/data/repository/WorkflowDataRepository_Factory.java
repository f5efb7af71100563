/*
 * Supplies WorkflowDataRepository instances by combining a WorkflowDataStoreFactory and a
 * WorkflowMapper from their providers each time get runs.
 */
package de.codecentric.centerdevice.base.android.data.repository;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.repository.workflowdatasource.WorkflowDataStoreFactory;
import de.codecentric.centerdevice.base.android.data.repository.workflowdatasource.WorkflowMapper;

import javax.inject.Provider;

public final class WorkflowDataRepository_Factory implements Factory<WorkflowDataRepository> {
  private final Provider<WorkflowDataStoreFactory> factoryProvider;

  private final Provider<WorkflowMapper> mapperProvider;

  public WorkflowDataRepository_Factory(
      Provider<WorkflowDataStoreFactory> factoryProvider, Provider<WorkflowMapper> mapperProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public final WorkflowDataRepository get() {
    // Delegates to the static method, so both entry points build the repository the same way.
    return provideInstance(factoryProvider, mapperProvider);
  }

  public static WorkflowDataRepository provideInstance(
      Provider<WorkflowDataStoreFactory> factoryProvider, Provider<WorkflowMapper> mapperProvider) {
    // Resolves the factory provider, then the mapper provider, and wraps both in a new
    // WorkflowDataRepository. Repeated calls never return the same repository object.
    return new WorkflowDataRepository(factoryProvider.get(), mapperProvider.get());
  }

  public static WorkflowDataRepository_Factory create(
      Provider<WorkflowDataStoreFactory> factoryProvider, Provider<WorkflowMapper> mapperProvider) {
    // Gives the same result as calling the constructor with these providers.
    return new WorkflowDataRepository_Factory(factoryProvider, mapperProvider);
  }
}
