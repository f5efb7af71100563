/*
 * Supplies CancelUploadsPresenter instances to dependency injection, built from one Provider per
 * constructor argument. The instance method get and the static provideInstance share one
 * construction path, and create wraps the two providers in a new factory. Nothing is cached, so
 * every get builds a fresh presenter.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.upload;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.upload.CancelAllUploads;
import de.codecentric.centerdevice.base.android.domain.interactor.upload.CancelUpload;

import javax.inject.Provider;

public final class CancelUploadsPresenter_Factory implements Factory<CancelUploadsPresenter> {
  private final Provider<CancelAllUploads> cancelAllUploadsProvider;

  private final Provider<CancelUpload> cancelUploadProvider;

  public CancelUploadsPresenter_Factory(Provider<CancelAllUploads> cancelAllUploadsProvider,
      Provider<CancelUpload> cancelUploadProvider) {
    this.cancelAllUploadsProvider = cancelAllUploadsProvider;
    this.cancelUploadProvider = cancelUploadProvider;
  }

  @Override
  public final CancelUploadsPresenter get() {
    return provideInstance(cancelAllUploadsProvider, cancelUploadProvider);
  }

  public static CancelUploadsPresenter provideInstance(
      Provider<CancelAllUploads> cancelAllUploadsProvider,
      Provider<CancelUpload> cancelUploadProvider) {
    // Each provider is queried on every call, in constructor order, so whether dependencies are
    // shared rests on the providers' own scoping.
    return new CancelUploadsPresenter(cancelAllUploadsProvider.get(), cancelUploadProvider.get());
  }

  public static CancelUploadsPresenter_Factory create(
      Provider<CancelAllUploads> cancelAllUploadsProvider,
      Provider<CancelUpload> cancelUploadProvider) {
    return new CancelUploadsPresenter_Factory(cancelAllUploadsProvider, cancelUploadProvider);
  }
}
