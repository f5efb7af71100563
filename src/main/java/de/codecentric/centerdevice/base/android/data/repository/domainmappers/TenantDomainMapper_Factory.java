/*
 * Supplies TenantDomainMapper objects to Dagger through a Factory with no dependencies, so a
 * mapper comes from a no-argument constructor call.
 */
package de.codecentric.centerdevice.base.android.data.repository.domainmappers;

import dagger.internal.Factory;

public final class TenantDomainMapper_Factory implements Factory<TenantDomainMapper> {
  @Override
  public TenantDomainMapper get() {
    // Builds a new mapper on every call; only the factory itself is shared.
    return provideInstance();
  }

  public static TenantDomainMapper provideInstance() {
    return new TenantDomainMapper();
  }

  public static TenantDomainMapper_Factory create() {
    return INSTANCE;
  }

  private static final TenantDomainMapper_Factory INSTANCE = new TenantDomainMapper_Factory();
}
