/*
 * Creates DownloadController instances for the Dagger graph from seven providers. These are a
 * notifications controller, five download presenters (queueing, starting, starting PDF downloads,
 * and cancelling one or all downloads) and an Android Context. The constructor only stores the
 * providers. get() passes them to the static provideInstance, which resolves each one and calls
 * the DownloadController constructor. create is the static way to build the factory, and no built
 * controller is cached here.
 */
package de.codecentric.centerdevice.base.android.presentation.infrastructure;

import android.content.Context;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.presentation.infrastructure.notifications.NotificationsController;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.CancelAllDownloadsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.CancelDownloadPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.QueueDownloadsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.StartDownloadPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.download.StartPdfDownloadPresenter;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which is itself a Provider, so this factory can be passed wherever
 * a Provider<DownloadController> is expected.
 */
public final class DownloadController_Factory implements Factory<DownloadController> {
  private final Provider<NotificationsController> notificationsControllerProvider;

  private final Provider<QueueDownloadsPresenter> queueDownloadsProvider;

  private final Provider<StartDownloadPresenter> startDownloadProvider;

  private final Provider<StartPdfDownloadPresenter> startPdfDownloadProvider;

  private final Provider<CancelAllDownloadsPresenter> cancelAllDownloadsProvider;

  private final Provider<CancelDownloadPresenter> cancelDownloadProvider;

  /**
   * The one framework dependency, resolved last, after the six controller and presenter providers.
   */
  private final Provider<Context> contextProvider;

  /**
   * Parameter order here must match create and the call in provideInstance. Since all seven types
   * differ, a mix-up fails to compile.
   */
  public DownloadController_Factory(
      Provider<NotificationsController> notificationsControllerProvider,
      Provider<QueueDownloadsPresenter> queueDownloadsProvider,
      Provider<StartDownloadPresenter> startDownloadProvider,
      Provider<StartPdfDownloadPresenter> startPdfDownloadProvider,
      Provider<CancelAllDownloadsPresenter> cancelAllDownloadsProvider,
      Provider<CancelDownloadPresenter> cancelDownloadProvider,
      Provider<Context> contextProvider) {
    this.notificationsControllerProvider = notificationsControllerProvider;
    this.queueDownloadsProvider = queueDownloadsProvider;
    this.startDownloadProvider = startDownloadProvider;
    this.startPdfDownloadProvider = startPdfDownloadProvider;
    this.cancelAllDownloadsProvider = cancelAllDownloadsProvider;
    this.cancelDownloadProvider = cancelDownloadProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a fresh DownloadController and asks all seven providers again, so two calls
   * give two controllers even if the providers return shared objects.
   */
  @Override
  public final DownloadController get() {
    return provideInstance(
        notificationsControllerProvider,
        queueDownloadsProvider,
        startDownloadProvider,
        startPdfDownloadProvider,
        cancelAllDownloadsProvider,
        cancelDownloadProvider,
        contextProvider);
  }

  public static DownloadController provideInstance(
      Provider<NotificationsController> notificationsControllerProvider,
      Provider<QueueDownloadsPresenter> queueDownloadsProvider,
      Provider<StartDownloadPresenter> startDownloadProvider,
      Provider<StartPdfDownloadPresenter> startPdfDownloadProvider,
      Provider<CancelAllDownloadsPresenter> cancelAllDownloadsProvider,
      Provider<CancelDownloadPresenter> cancelDownloadProvider,
      Provider<Context> contextProvider) {
    // Arguments are evaluated left to right, so notificationsControllerProvider.get() runs first
    // and contextProvider.get() last. An exception from any provider aborts construction before
    // the constructor runs.
    return new DownloadController(
        notificationsControllerProvider.get(),
        queueDownloadsProvider.get(),
        startDownloadProvider.get(),
        startPdfDownloadProvider.get(),
        cancelAllDownloadsProvider.get(),
        cancelDownloadProvider.get(),
        contextProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers without resolving them, so nothing is
   * created until get() is called.
   */
  public static DownloadController_Factory create(
      Provider<NotificationsController> notificationsControllerProvider,
      Provider<QueueDownloadsPresenter> queueDownloadsProvider,
      Provider<StartDownloadPresenter> startDownloadProvider,
      Provider<StartPdfDownloadPresenter> startPdfDownloadProvider,
      Provider<CancelAllDownloadsPresenter> cancelAllDownloadsProvider,
      Provider<CancelDownloadPresenter> cancelDownloadProvider,
      Provider<Context> contextProvider) {
    return new DownloadController_Factory(
        notificationsControllerProvider,
        queueDownloadsProvider,
        startDownloadProvider,
        startPdfDownloadProvider,
        cancelAllDownloadsProvider,
        cancelDownloadProvider,
        contextProvider);
  }
}
