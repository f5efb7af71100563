/*
 * Supplies DocumentDomainMapper objects to Dagger through a Factory with no dependencies, so the
 * mapper comes from a no-argument constructor call.
 */
package de.codecentric.centerdevice.base.android.data.repository.domainmappers;

import dagger.internal.Factory;

public final class DocumentDomainMapper_Factory implements Factory<DocumentDomainMapper> {
  @Override
  public DocumentDomainMapper get() {
    return provideInstance();
  }

  public static DocumentDomainMapper provideInstance() {
    return new DocumentDomainMapper();
  }

  public static DocumentDomainMapper_Factory create() {
    // Returns the shared factory, which has no fields and can serve every caller.
    return INSTANCE;
  }

  private static final DocumentDomainMapper_Factory INSTANCE = new DocumentDomainMapper_Factory();
}
