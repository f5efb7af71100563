/*
 * Sets the five injected dependencies of a CDApplication by assigning its fields directly, with
 * one static method per field. The methods are independent, so they may run in any order. Each
 * call overwrites the field with whatever it receives, null included.
 */
package de.codecentric.centerdevice.base.android.presentation;

import android.view.WindowManager;

import de.codecentric.centerdevice.base.android.presentation.infrastructure.DownloadController;
import de.codecentric.centerdevice.base.android.presentation.infrastructure.UploadController;
import de.codecentric.centerdevice.base.android.presentation.infrastructure.notifications.NotificationsController;
import de.codecentric.centerdevice.base.android.presentation.presenter.core.CoreAppPresenter;

/**
 * Direct assignment works only because the target fields are not private and this class shares
 * CDApplication's package. Making a field private breaks the matching method.
 */
public final class CDApplication_MembersInjector {
  public static void injectCoreAppPresenter(
      CDApplication instance, CoreAppPresenter coreAppPresenter) {
    instance.coreAppPresenter = coreAppPresenter;
  }

  public static void injectUploadController(
      CDApplication instance, UploadController uploadController) {
    instance.uploadController = uploadController;
  }

  public static void injectDownloadsController(
      CDApplication instance, DownloadController downloadsController) {
    instance.downloadsController = downloadsController;
  }

  public static void injectNotificationsController(
      CDApplication instance, NotificationsController notificationsController) {
    instance.notificationsController = notificationsController;
  }

  public static void injectWindowManager(CDApplication instance, WindowManager windowManager) {
    instance.windowManager = windowManager;
  }
}
