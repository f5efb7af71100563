/*
 * Dagger factory for CommentDataMapper: create() returns the single static factory, and each get()
 * goes through provideInstance() to construct a new mapper.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.mapper;

import dagger.internal.Factory;

public final class CommentDataMapper_Factory implements Factory<CommentDataMapper> {
  private static final CommentDataMapper_Factory INSTANCE = new CommentDataMapper_Factory();

  @Override
  public CommentDataMapper get() {
    return provideInstance();
  }

  public static CommentDataMapper provideInstance() {
    return new CommentDataMapper();
  }

  public static CommentDataMapper_Factory create() {
    return INSTANCE;
  }
}
