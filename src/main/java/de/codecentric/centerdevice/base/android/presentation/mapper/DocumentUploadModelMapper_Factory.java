/*
 * Hands DocumentUploadModelMapper objects to Dagger; the factory itself is a single static
 * instance from create(), and each get() delegates to provideInstance for a new mapper.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper;

import dagger.internal.Factory;

public final class DocumentUploadModelMapper_Factory implements Factory<DocumentUploadModelMapper> {
  private static final DocumentUploadModelMapper_Factory INSTANCE = new DocumentUploadModelMapper_Factory();

  @Override
  public DocumentUploadModelMapper get() {
    return provideInstance();
  }

  public static DocumentUploadModelMapper provideInstance() {
    return new DocumentUploadModelMapper();
  }

  public static DocumentUploadModelMapper_Factory create() {
    return INSTANCE;
  }
}
