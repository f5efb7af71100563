/*
 * Supplies CollectionDomainMapper objects to Dagger through a Factory that needs no dependencies,
 * so building one is a plain no-argument constructor call.
 */
package de.codecentric.centerdevice.base.android.data.repository.domainmappers;

import dagger.internal.Factory;

public final class CollectionDomainMapper_Factory implements Factory<CollectionDomainMapper> {
  @Override
  public CollectionDomainMapper get() {
    return provideInstance();
  }

  public static CollectionDomainMapper provideInstance() {
    return new CollectionDomainMapper();
  }

  public static CollectionDomainMapper_Factory create() {
    // Hands out the one shared factory, which has no fields, so a fresh instance per request would
    // add nothing.
    return INSTANCE;
  }

  private static final CollectionDomainMapper_Factory INSTANCE = new CollectionDomainMapper_Factory();
}
