/*
 * Dagger factory for GroupDataMapper; get() and the static provideInstance() both end in a plain
 * constructor call, returning a mapper that is not cached.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.mapper;

import dagger.internal.Factory;

public final class GroupDataMapper_Factory implements Factory<GroupDataMapper> {
  private static final GroupDataMapper_Factory INSTANCE = new GroupDataMapper_Factory();

  @Override
  public GroupDataMapper get() {
    return provideInstance();
  }

  public static GroupDataMapper provideInstance() {
    return new GroupDataMapper();
  }

  public static GroupDataMapper_Factory create() {
    return INSTANCE;
  }
}
