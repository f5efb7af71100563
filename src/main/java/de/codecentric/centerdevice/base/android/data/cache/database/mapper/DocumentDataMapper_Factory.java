/*
 * Supplies DocumentDataMapper to Dagger; the factory itself is a stateless shared singleton, but
 * get() does no caching, so each request yields a separate mapper object.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.mapper;

import dagger.internal.Factory;

public final class DocumentDataMapper_Factory implements Factory<DocumentDataMapper> {
  private static final DocumentDataMapper_Factory INSTANCE = new DocumentDataMapper_Factory();

  @Override
  public DocumentDataMapper get() {
    return provideInstance();
  }

  public static DocumentDataMapper provideInstance() {
    return new DocumentDataMapper();
  }

  public static DocumentDataMapper_Factory create() {
    return INSTANCE;
  }
}
