/*
 * Dagger factory for UploadDataMapper: create() returns one shared factory with no fields, and
 * get() constructs a new mapper on each call.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.mapper;

import dagger.internal.Factory;

public final class UploadDataMapper_Factory implements Factory<UploadDataMapper> {
  private static final UploadDataMapper_Factory INSTANCE = new UploadDataMapper_Factory();

  @Override
  public UploadDataMapper get() {
    return provideInstance();
  }

  public static UploadDataMapper provideInstance() {
    return new UploadDataMapper();
  }

  public static UploadDataMapper_Factory create() {
    return INSTANCE;
  }
}
