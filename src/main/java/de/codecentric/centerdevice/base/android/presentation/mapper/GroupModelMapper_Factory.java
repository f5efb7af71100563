/*
 * Supplies GroupModelMapper to Dagger; create() returns the one shared factory, and get() builds a
 * new argument-free mapper each time it runs.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper;

import dagger.internal.Factory;

public final class GroupModelMapper_Factory implements Factory<GroupModelMapper> {
  private static final GroupModelMapper_Factory INSTANCE = new GroupModelMapper_Factory();

  @Override
  public GroupModelMapper get() {
    return provideInstance();
  }

  public static GroupModelMapper provideInstance() {
    return new GroupModelMapper();
  }

  public static GroupModelMapper_Factory create() {
    return INSTANCE;
  }
}
