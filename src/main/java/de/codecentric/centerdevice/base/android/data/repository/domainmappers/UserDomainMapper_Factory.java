/*
 * Supplies UserDomainMapper objects to Dagger through a Factory with no dependencies, so each
 * mapper is built by a no-argument constructor call.
 */
package de.codecentric.centerdevice.base.android.data.repository.domainmappers;

import dagger.internal.Factory;

public final class UserDomainMapper_Factory implements Factory<UserDomainMapper> {
  @Override
  public UserDomainMapper get() {
    return provideInstance();
  }

  public static UserDomainMapper provideInstance() {
    return new UserDomainMapper();
  }

  public static UserDomainMapper_Factory create() {
    // Returns the shared factory, which has no fields to keep separate per caller.
    return INSTANCE;
  }

  private static final UserDomainMapper_Factory INSTANCE = new UserDomainMapper_Factory();
}
