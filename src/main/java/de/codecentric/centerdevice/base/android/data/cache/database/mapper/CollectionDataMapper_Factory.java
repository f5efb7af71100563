/*
 * Dagger factory that builds CollectionDataMapper through its no-argument constructor; create()
 * hands out one shared factory, while get() returns a fresh mapper on each call.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.mapper;

import dagger.internal.Factory;

public final class CollectionDataMapper_Factory implements Factory<CollectionDataMapper> {
  private static final CollectionDataMapper_Factory INSTANCE = new CollectionDataMapper_Factory();

  @Override
  public CollectionDataMapper get() {
    return provideInstance();
  }

  public static CollectionDataMapper provideInstance() {
    return new CollectionDataMapper();
  }

  public static CollectionDataMapper_Factory create() {
    return INSTANCE;
  }
}
