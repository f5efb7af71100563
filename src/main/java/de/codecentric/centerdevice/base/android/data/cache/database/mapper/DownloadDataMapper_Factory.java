/*
 * Dagger factory for DownloadDataMapper; provideInstance() is static, so callers can build a
 * mapper without any factory, and get() just delegates to it for one new object per call.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.mapper;

import dagger.internal.Factory;

public final class DownloadDataMapper_Factory implements Factory<DownloadDataMapper> {
  private static final DownloadDataMapper_Factory INSTANCE = new DownloadDataMapper_Factory();

  @Override
  public DownloadDataMapper get() {
    return provideInstance();
  }

  public static DownloadDataMapper provideInstance() {
    return new DownloadDataMapper();
  }

  public static DownloadDataMapper_Factory create() {
    return INSTANCE;
  }
}
