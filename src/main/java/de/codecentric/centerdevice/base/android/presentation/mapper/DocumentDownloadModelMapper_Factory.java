/*
 * Provides DocumentDownloadModelMapper objects to Dagger.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper;

import dagger.internal.Factory;

public final class DocumentDownloadModelMapper_Factory implements Factory<DocumentDownloadModelMapper> {
  /**
   * Holds no state, so this single eagerly created factory is what create() returns to every
   * caller.
   */
  private static final DocumentDownloadModelMapper_Factory INSTANCE = new DocumentDownloadModelMapper_Factory();

  @Override
  public DocumentDownloadModelMapper get() {
    return provideInstance();
  }

  /**
   * Builds a new mapper on every call; nothing in this class caches it.
   */
  public static DocumentDownloadModelMapper provideInstance() {
    return new DocumentDownloadModelMapper();
  }

  public static DocumentDownloadModelMapper_Factory create() {
    return INSTANCE;
  }
}
