/*
 * Supplies GroupDomainMapper objects to Dagger through a Factory with no dependencies, so each
 * mapper is built by a no-argument constructor call.
 */
package de.codecentric.centerdevice.base.android.data.repository.domainmappers;

import dagger.internal.Factory;

public final class GroupDomainMapper_Factory implements Factory<GroupDomainMapper> {
  @Override
  public GroupDomainMapper get() {
    return provideInstance();
  }

  public static GroupDomainMapper provideInstance() {
    return new GroupDomainMapper();
  }

  public static GroupDomainMapper_Factory create() {
    // Returns the shared factory instead of a new one, because it has no fields.
    return INSTANCE;
  }

  private static final GroupDomainMapper_Factory INSTANCE = new GroupDomainMapper_Factory();
}
