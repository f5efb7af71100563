/*
 * Dagger factory for DocumentModelMapper: create() returns one shared stateless factory, and each
 * get() constructs a separate mapper with the no-argument constructor.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper;

import dagger.internal.Factory;

public final class DocumentModelMapper_Factory implements Factory<DocumentModelMapper> {
  private static final DocumentModelMapper_Factory INSTANCE = new DocumentModelMapper_Factory();

  @Override
  public DocumentModelMapper get() {
    return provideInstance();
  }

  public static DocumentModelMapper provideInstance() {
    return new DocumentModelMapper();
  }

  public static DocumentModelMapper_Factory create() {
    return INSTANCE;
  }
}
