/*
 * Produces WorkflowDataStoreFactory objects for Dagger from a BaseServiceManager provider and a
 * ConnectionManager provider. Construction only records the providers. Each get call runs
 * provideInstance, which resolves both providers in parameter order and passes their results to a
 * new WorkflowDataStoreFactory.
 */
package de.codecentric.centerdevice.base.android.data.repository.workflowdatasource;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager;
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager;

import javax.inject.Provider;

public final class WorkflowDataStoreFactory_Factory implements Factory<WorkflowDataStoreFactory> {
  private final Provider<BaseServiceManager> serviceManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  /**
   * Nothing is resolved here, so building this factory never touches the service manager or
   * connection manager.
   */
  public WorkflowDataStoreFactory_Factory(Provider<BaseServiceManager> serviceManagerProvider, Provider<ConnectionManager> connectionManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public final WorkflowDataStoreFactory get() {
    return provideInstance(serviceManagerProvider, connectionManagerProvider);
  }

  public static WorkflowDataStoreFactory provideInstance(Provider<BaseServiceManager> serviceManagerProvider, Provider<ConnectionManager> connectionManagerProvider) {
    // Each call queries both providers again; whether repeated calls share objects depends on
    // those providers, not on this class.
    return new WorkflowDataStoreFactory(serviceManagerProvider.get(), connectionManagerProvider.get());
  }

  public static WorkflowDataStoreFactory_Factory create(Provider<BaseServiceManager> serviceManagerProvider, Provider<ConnectionManager> connectionManagerProvider) {
    return new WorkflowDataStoreFactory_Factory(serviceManagerProvider, connectionManagerProvider);
  }
}
