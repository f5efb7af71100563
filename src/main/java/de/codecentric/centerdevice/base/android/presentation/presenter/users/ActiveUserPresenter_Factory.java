/*
 * Supplies ActiveUserPresenter instances to dependency injection from a single GetActiveUserId
 * provider. get delegates to the static provideInstance, which resolves the provider on each call
 * and builds a new presenter, and create wraps a provider in a factory.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.users;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.user.GetActiveUserId;

import javax.inject.Provider;

public final class ActiveUserPresenter_Factory implements Factory<ActiveUserPresenter> {
  private final Provider<GetActiveUserId> getActiveUserIdProvider;

  public ActiveUserPresenter_Factory(Provider<GetActiveUserId> getActiveUserIdProvider) {
    this.getActiveUserIdProvider = getActiveUserIdProvider;
  }

  @Override
  public final ActiveUserPresenter get() {
    return provideInstance(getActiveUserIdProvider);
  }

  public static ActiveUserPresenter provideInstance(
      Provider<GetActiveUserId> getActiveUserIdProvider) {
    return new ActiveUserPresenter(getActiveUserIdProvider.get());
  }

  /**
   * Takes the provider unresolved; nothing is fetched until get runs.
   */
  public static ActiveUserPresenter_Factory create(
      Provider<GetActiveUserId> getActiveUserIdProvider) {
    return new ActiveUserPresenter_Factory(getActiveUserIdProvider);
  }
}
