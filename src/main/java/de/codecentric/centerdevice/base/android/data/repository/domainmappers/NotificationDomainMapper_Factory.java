/*
 * Supplies NotificationDomainMapper objects to Dagger through a Factory with no dependencies, so
 * each mapper is built by a no-argument constructor call.
 */
package de.codecentric.centerdevice.base.android.data.repository.domainmappers;

import dagger.internal.Factory;

public final class NotificationDomainMapper_Factory implements Factory<NotificationDomainMapper> {
  @Override
  public NotificationDomainMapper get() {
    return provideInstance();
  }

  public static NotificationDomainMapper provideInstance() {
    // Each call yields a new mapper; only the factory object is shared across callers.
    return new NotificationDomainMapper();
  }

  public static NotificationDomainMapper_Factory create() {
    return INSTANCE;
  }

  private static final NotificationDomainMapper_Factory INSTANCE = new NotificationDomainMapper_Factory();
}
