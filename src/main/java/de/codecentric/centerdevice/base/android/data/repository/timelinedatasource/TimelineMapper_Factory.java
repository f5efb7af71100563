/*
 * Supplies new TimelineMapper objects, which take no dependencies. create always returns the one
 * shared static INSTANCE, while get and provideInstance build a new mapper per call.
 */
package de.codecentric.centerdevice.base.android.data.repository.timelinedatasource;

import dagger.internal.Factory;

public final class TimelineMapper_Factory implements Factory<TimelineMapper> {
  private static final TimelineMapper_Factory INSTANCE = new TimelineMapper_Factory();

  @Override
  public TimelineMapper get() {
    return provideInstance();
  }

  public static TimelineMapper provideInstance() {
    return new TimelineMapper();
  }

  public static TimelineMapper_Factory create() {
    return INSTANCE;
  }
}
