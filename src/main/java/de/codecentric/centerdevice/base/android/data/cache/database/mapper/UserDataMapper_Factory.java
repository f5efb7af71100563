/*
 * Dagger factory yielding a fresh UserDataMapper per get(); the mapper takes no constructor
 * arguments, so the factory keeps nothing beyond its static singleton.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.mapper;

import dagger.internal.Factory;

public final class UserDataMapper_Factory implements Factory<UserDataMapper> {
  private static final UserDataMapper_Factory INSTANCE = new UserDataMapper_Factory();

  @Override
  public UserDataMapper get() {
    return provideInstance();
  }

  public static UserDataMapper provideInstance() {
    return new UserDataMapper();
  }

  public static UserDataMapper_Factory create() {
    return INSTANCE;
  }
}
