/*
 * Produces StartDownloadPresenter instances whose only dependency is a StartAndMonitorDownload
 * interactor. The interactor is taken from a stored provider each time get() runs through
 * provideInstance.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.download.StartAndMonitorDownload;

import javax.inject.Provider;

public final class StartDownloadPresenter_Factory implements Factory<StartDownloadPresenter> {
  private final Provider<StartAndMonitorDownload> startAndMonitorDownloadProvider;

  public StartDownloadPresenter_Factory(
      Provider<StartAndMonitorDownload> startAndMonitorDownloadProvider) {
    this.startAndMonitorDownloadProvider = startAndMonitorDownloadProvider;
  }

  @Override
  public final StartDownloadPresenter get() {
    return provideInstance(startAndMonitorDownloadProvider);
  }

  public static StartDownloadPresenter provideInstance(
      Provider<StartAndMonitorDownload> startAndMonitorDownloadProvider) {
    // The provider is asked here, not when the factory is built, so each new presenter receives
    // whatever instance the provider returns at that moment.
    return new StartDownloadPresenter(startAndMonitorDownloadProvider.get());
  }

  /**
   * Wraps the given provider in a new factory on every call, with no shared instance.
   */
  public static StartDownloadPresenter_Factory create(
      Provider<StartAndMonitorDownload> startAndMonitorDownloadProvider) {
    return new StartDownloadPresenter_Factory(startAndMonitorDownloadProvider);
  }
}
