/*
 * Creates StartPdfDownloadPresenter instances from a StartAndMonitorPdfDownload provider and a
 * DocumentModelMapper provider. The constructor keeps both providers untouched, and get() passes
 * them to the static provideInstance, which resolves both and builds a new presenter per call.
 * create returns a new factory around given providers.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.download.StartAndMonitorPdfDownload;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper;

import javax.inject.Provider;

public final class StartPdfDownloadPresenter_Factory implements Factory<StartPdfDownloadPresenter> {
  private final Provider<StartAndMonitorPdfDownload> startAndMonitorPdfDownloadProvider;

  private final Provider<DocumentModelMapper> documentModelMapperProvider;

  /**
   * Interactor provider first, mapper second. create and provideInstance use the same order, which
   * must follow the presenter constructor.
   */
  public StartPdfDownloadPresenter_Factory(
      Provider<StartAndMonitorPdfDownload> startAndMonitorPdfDownloadProvider,
      Provider<DocumentModelMapper> documentModelMapperProvider) {
    this.startAndMonitorPdfDownloadProvider = startAndMonitorPdfDownloadProvider;
    this.documentModelMapperProvider = documentModelMapperProvider;
  }

  @Override
  public final StartPdfDownloadPresenter get() {
    return provideInstance(
        startAndMonitorPdfDownloadProvider, documentModelMapperProvider);
  }

  public static StartPdfDownloadPresenter provideInstance(
      Provider<StartAndMonitorPdfDownload> startAndMonitorPdfDownloadProvider,
      Provider<DocumentModelMapper> documentModelMapperProvider) {
    // Both providers are queried only here, once each per presenter.
    return new StartPdfDownloadPresenter(
        startAndMonitorPdfDownloadProvider.get(), documentModelMapperProvider.get());
  }

  public static StartPdfDownloadPresenter_Factory create(
      Provider<StartAndMonitorPdfDownload> startAndMonitorPdfDownloadProvider,
      Provider<DocumentModelMapper> documentModelMapperProvider) {
    return new StartPdfDownloadPresenter_Factory(
        startAndMonitorPdfDownloadProvider, documentModelMapperProvider);
  }
}
