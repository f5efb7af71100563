/*
 * Dagger factory that constructs TenantDataMapper instances on demand, with no dependencies to
 * inject.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.mapper;

import dagger.internal.Factory;

public final class TenantDataMapper_Factory implements Factory<TenantDataMapper> {
  private static final TenantDataMapper_Factory INSTANCE = new TenantDataMapper_Factory();

  @Override
  public TenantDataMapper get() {
    return provideInstance();
  }

  /**
   * Static, so code can build the mapper directly; the constructor needs no arguments.
   */
  public static TenantDataMapper provideInstance() {
    return new TenantDataMapper();
  }

  public static TenantDataMapper_Factory create() {
    return INSTANCE;
  }
}
