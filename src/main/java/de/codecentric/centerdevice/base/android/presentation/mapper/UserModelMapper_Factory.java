/*
 * Dagger factory for UserModelMapper: a single static factory is returned by create(), and each
 * get() returns a newly constructed mapper.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper;

import dagger.internal.Factory;

public final class UserModelMapper_Factory implements Factory<UserModelMapper> {
  private static final UserModelMapper_Factory INSTANCE = new UserModelMapper_Factory();

  @Override
  public UserModelMapper get() {
    return provideInstance();
  }

  public static UserModelMapper provideInstance() {
    return new UserModelMapper();
  }

  public static UserModelMapper_Factory create() {
    return INSTANCE;
  }
}
