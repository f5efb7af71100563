/*
 * Builds UploadController instances from five providers: a start-upload presenter, the
 * notifications controller, a queue-uploads presenter, a cancel-uploads presenter and an Android
 * Context. get() forwards the stored providers to the static provideInstance, which resolves each
 * and calls the constructor. create builds the factory from the same providers. No controller is
 * kept, so each get() returns a new one.
 */
package de.codecentric.centerdevice.base.android.presentation.infrastructure;

import android.content.Context;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.presentation.infrastructure.notifications.NotificationsController;
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.CancelUploadsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.QueueUploadsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.upload.StartUploadPresenter;

import javax.inject.Provider;

public final class UploadController_Factory implements Factory<UploadController> {
  /**
   * Despite the similar names, uploadPresenterProvider supplies the StartUploadPresenter and
   * uploadsPresenterProvider supplies the QueueUploadsPresenter. Their distinct types keep the two
   * from being swapped in the constructor call.
   */
  private final Provider<StartUploadPresenter> uploadPresenterProvider;

  private final Provider<NotificationsController> notificationsControllerProvider;

  private final Provider<QueueUploadsPresenter> uploadsPresenterProvider;

  private final Provider<CancelUploadsPresenter> cancelUploadsProvider;

  private final Provider<Context> contextProvider;

  public UploadController_Factory(
      Provider<StartUploadPresenter> uploadPresenterProvider,
      Provider<NotificationsController> notificationsControllerProvider,
      Provider<QueueUploadsPresenter> uploadsPresenterProvider,
      Provider<CancelUploadsPresenter> cancelUploadsProvider,
      Provider<Context> contextProvider) {
    this.uploadPresenterProvider = uploadPresenterProvider;
    this.notificationsControllerProvider = notificationsControllerProvider;
    this.uploadsPresenterProvider = uploadsPresenterProvider;
    this.cancelUploadsProvider = cancelUploadsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final UploadController get() {
    return provideInstance(
        uploadPresenterProvider,
        notificationsControllerProvider,
        uploadsPresenterProvider,
        cancelUploadsProvider,
        contextProvider);
  }

  /**
   * Resolves the providers left to right in constructor order, start presenter first and Context
   * last. A null provider or a failing get() stops construction with that exception.
   */
  public static UploadController provideInstance(
      Provider<StartUploadPresenter> uploadPresenterProvider,
      Provider<NotificationsController> notificationsControllerProvider,
      Provider<QueueUploadsPresenter> uploadsPresenterProvider,
      Provider<CancelUploadsPresenter> cancelUploadsProvider,
      Provider<Context> contextProvider) {
    return new UploadController(
        uploadPresenterProvider.get(),
        notificationsControllerProvider.get(),
        uploadsPresenterProvider.get(),
        cancelUploadsProvider.get(),
        contextProvider.get());
  }

  /**
   * Stores the providers without calling them, so building the factory defers every dependency
   * until get().
   */
  public static UploadController_Factory create(
      Provider<StartUploadPresenter> uploadPresenterProvider,
      Provider<NotificationsController> notificationsControllerProvider,
      Provider<QueueUploadsPresenter> uploadsPresenterProvider,
      Provider<CancelUploadsPresenter> cancelUploadsProvider,
      Provider<Context> contextProvider) {
    return new UploadController_Factory(
        uploadPresenterProvider,
        notificationsControllerProvider,
        uploadsPresenterProvider,
        cancelUploadsProvider,
        contextProvider);
  }
}
