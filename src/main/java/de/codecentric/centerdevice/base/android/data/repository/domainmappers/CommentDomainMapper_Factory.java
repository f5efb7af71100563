/*
 * Supplies CommentDomainMapper objects to Dagger through a Factory with no dependencies, so each
 * mapper is built by a no-argument constructor call.
 */
package de.codecentric.centerdevice.base.android.data.repository.domainmappers;

import dagger.internal.Factory;

public final class CommentDomainMapper_Factory implements Factory<CommentDomainMapper> {
  @Override
  public CommentDomainMapper get() {
    // Each call returns a distinct mapper; only the factory itself is shared.
    return provideInstance();
  }

  public static CommentDomainMapper provideInstance() {
    return new CommentDomainMapper();
  }

  public static CommentDomainMapper_Factory create() {
    return INSTANCE;
  }

  private static final CommentDomainMapper_Factory INSTANCE = new CommentDomainMapper_Factory();
}
