/*
 * Supplies TimelineDataSourceFactory objects to Dagger from two providers, one for the connection
 * manager and one for the service manager. get forwards them to provideInstance, which reads both
 * and constructs the TimelineDataSourceFactory.
 */
package de.codecentric.centerdevice.base.android.data.repository.timelinedatasource;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager;
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager;

import javax.inject.Provider;

public final class TimelineDataSourceFactory_Factory implements Factory<TimelineDataSourceFactory> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<BaseServiceManager> serviceManagerProvider;

  /**
   * Stores the providers without reading them, so a null argument is only noticed when get runs.
   */
  public TimelineDataSourceFactory_Factory(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<BaseServiceManager> serviceManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public TimelineDataSourceFactory get() {
    return provideInstance(connectionManagerProvider, serviceManagerProvider);
  }

  public static TimelineDataSourceFactory provideInstance(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<BaseServiceManager> serviceManagerProvider) {
    // The connection manager provider is read before the service manager provider. Each call
    // yields a new object.
    return new TimelineDataSourceFactory(connectionManagerProvider.get(), serviceManagerProvider.get());
  }

  public static TimelineDataSourceFactory_Factory create(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<BaseServiceManager> serviceManagerProvider) {
    return new TimelineDataSourceFactory_Factory(connectionManagerProvider, serviceManagerProvider);
  }
}
