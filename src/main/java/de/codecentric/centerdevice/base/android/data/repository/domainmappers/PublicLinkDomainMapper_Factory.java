/*
 * Supplies PublicLinkDomainMapper objects to Dagger through a Factory with no dependencies, so
 * each mapper is built by a no-argument constructor call.
 */
package de.codecentric.centerdevice.base.android.data.repository.domainmappers;

import dagger.internal.Factory;

public final class PublicLinkDomainMapper_Factory implements Factory<PublicLinkDomainMapper> {
  @Override
  public PublicLinkDomainMapper get() {
    return provideInstance();
  }

  public static PublicLinkDomainMapper provideInstance() {
    return new PublicLinkDomainMapper();
  }

  public static PublicLinkDomainMapper_Factory create() {
    // Returns the one shared factory, since it holds no per-use state to keep apart.
    return INSTANCE;
  }

  private static final PublicLinkDomainMapper_Factory INSTANCE = new PublicLinkDomainMapper_Factory();
}
