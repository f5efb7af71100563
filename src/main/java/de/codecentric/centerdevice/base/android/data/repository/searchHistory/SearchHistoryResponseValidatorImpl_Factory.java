/*
 * Hands out new SearchHistoryResponseValidatorImpl objects, which need no dependencies. create
 * returns the same static INSTANCE every time, so one stateless factory is shared, while get and
 * provideInstance each build a new validator.
 */
package de.codecentric.centerdevice.base.android.data.repository.searchHistory;

import dagger.internal.Factory;

public final class SearchHistoryResponseValidatorImpl_Factory implements Factory<SearchHistoryResponseValidatorImpl> {
  private static final SearchHistoryResponseValidatorImpl_Factory INSTANCE = new SearchHistoryResponseValidatorImpl_Factory();

  @Override
  public SearchHistoryResponseValidatorImpl get() {
    return provideInstance();
  }

  public static SearchHistoryResponseValidatorImpl provideInstance() {
    return new SearchHistoryResponseValidatorImpl();
  }

  public static SearchHistoryResponseValidatorImpl_Factory create() {
    return INSTANCE;
  }
}
