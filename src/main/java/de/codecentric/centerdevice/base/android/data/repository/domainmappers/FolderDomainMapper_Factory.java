/*
 * Supplies FolderDomainMapper objects to Dagger through a Factory with no dependencies, so a
 * mapper comes from a no-argument constructor call.
 */
package de.codecentric.centerdevice.base.android.data.repository.domainmappers;

import dagger.internal.Factory;

public final class FolderDomainMapper_Factory implements Factory<FolderDomainMapper> {
  @Override
  public FolderDomainMapper get() {
    // Builds a new mapper on every call, so nothing is cached here.
    return provideInstance();
  }

  public static FolderDomainMapper provideInstance() {
    return new FolderDomainMapper();
  }

  public static FolderDomainMapper_Factory create() {
    return INSTANCE;
  }

  private static final FolderDomainMapper_Factory INSTANCE = new FolderDomainMapper_Factory();
}
