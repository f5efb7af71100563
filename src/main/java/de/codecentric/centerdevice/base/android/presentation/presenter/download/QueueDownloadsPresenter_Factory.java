/*
 * Builds QueueDownloadsPresenter instances from providers for a DocumentDownloadModelMapper, the
 * QueueDocumentsDownload interactor and a DocumentModelMapper. The constructor only stores the
 * providers. get() forwards them to provideInstance, which resolves each one and creates the
 * presenter, so every request gets a new presenter. create offers a static way to wrap providers
 * in a factory.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.download.QueueDocumentsDownload;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentDownloadModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper;

import javax.inject.Provider;

public final class QueueDownloadsPresenter_Factory implements Factory<QueueDownloadsPresenter> {
  private final Provider<DocumentDownloadModelMapper> downloadModelMapperProvider;

  private final Provider<QueueDocumentsDownload> queueDocumentsDownloadProvider;

  private final Provider<DocumentModelMapper> documentModelMapperProvider;

  /**
   * Takes two mapper providers of different types, with the download mapper first and the document
   * mapper last. This order must match create and the presenter constructor.
   */
  public QueueDownloadsPresenter_Factory(
      Provider<DocumentDownloadModelMapper> downloadModelMapperProvider,
      Provider<QueueDocumentsDownload> queueDocumentsDownloadProvider,
      Provider<DocumentModelMapper> documentModelMapperProvider) {
    this.downloadModelMapperProvider = downloadModelMapperProvider;
    this.queueDocumentsDownloadProvider = queueDocumentsDownloadProvider;
    this.documentModelMapperProvider = documentModelMapperProvider;
  }

  @Override
  public final QueueDownloadsPresenter get() {
    return provideInstance(
        downloadModelMapperProvider,
        queueDocumentsDownloadProvider,
        documentModelMapperProvider);
  }

  public static QueueDownloadsPresenter provideInstance(
      Provider<DocumentDownloadModelMapper> downloadModelMapperProvider,
      Provider<QueueDocumentsDownload> queueDocumentsDownloadProvider,
      Provider<DocumentModelMapper> documentModelMapperProvider) {
    // Calls get() once per provider at call time, left to right, and an exception from any of them
    // stops construction.
    return new QueueDownloadsPresenter(
        downloadModelMapperProvider.get(),
        queueDocumentsDownloadProvider.get(),
        documentModelMapperProvider.get());
  }

  public static QueueDownloadsPresenter_Factory create(
      Provider<DocumentDownloadModelMapper> downloadModelMapperProvider,
      Provider<QueueDocumentsDownload> queueDocumentsDownloadProvider,
      Provider<DocumentModelMapper> documentModelMapperProvider) {
    return new QueueDownloadsPresenter_Factory(
        downloadModelMapperProvider,
        queueDocumentsDownloadProvider,
        documentModelMapperProvider);
  }
}
