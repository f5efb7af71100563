/*
 * Supplies StartUploadPresenter instances to dependency injection from a DocumentUploadModelMapper
 * provider and a StartAndMonitorUpload provider. The static provideInstance does the building, get
 * calls it with the stored providers, and create only pairs two providers into a factory without
 * resolving them. Each get resolves both providers and constructs a new presenter.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.upload;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.upload.StartAndMonitorUpload;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentUploadModelMapper;

import javax.inject.Provider;

public final class StartUploadPresenter_Factory implements Factory<StartUploadPresenter> {
  private final Provider<DocumentUploadModelMapper> documentUploadModelMapperProvider;

  private final Provider<StartAndMonitorUpload> startAndMonitorUploadProvider;

  public StartUploadPresenter_Factory(
      Provider<DocumentUploadModelMapper> documentUploadModelMapperProvider,
      Provider<StartAndMonitorUpload> startAndMonitorUploadProvider) {
    this.documentUploadModelMapperProvider = documentUploadModelMapperProvider;
    this.startAndMonitorUploadProvider = startAndMonitorUploadProvider;
  }

  @Override
  public final StartUploadPresenter get() {
    return provideInstance(documentUploadModelMapperProvider, startAndMonitorUploadProvider);
  }

  public static StartUploadPresenter provideInstance(
      Provider<DocumentUploadModelMapper> documentUploadModelMapperProvider,
      Provider<StartAndMonitorUpload> startAndMonitorUploadProvider) {
    // Argument order follows the constructor, mapper before interactor; nothing is memoized here,
    // so any reuse of the dependencies comes from how the providers are scoped.
    return new StartUploadPresenter(
        documentUploadModelMapperProvider.get(), startAndMonitorUploadProvider.get());
  }

  public static StartUploadPresenter_Factory create(
      Provider<DocumentUploadModelMapper> documentUploadModelMapperProvider,
      Provider<StartAndMonitorUpload> startAndMonitorUploadProvider) {
    return new StartUploadPresenter_Factory(
        documentUploadModelMapperProvider, startAndMonitorUploadProvider);
  }
}
