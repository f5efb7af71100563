/*
 * Supplies QueueUploadsPresenter instances to dependency injection from two providers, a
 * DocumentUploadModelMapper and a QueueFilesForUpload. get forwards the stored providers to the
 * static provideInstance, which resolves each one and calls the constructor; create only wraps the
 * providers in a new factory. No presenter is kept, so each get yields a new one.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.upload;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.upload.QueueFilesForUpload;
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentUploadModelMapper;

import javax.inject.Provider;

public final class QueueUploadsPresenter_Factory implements Factory<QueueUploadsPresenter> {
  private final Provider<DocumentUploadModelMapper> documentUploadModelMapperProvider;

  private final Provider<QueueFilesForUpload> queueFilesForUploadProvider;

  public QueueUploadsPresenter_Factory(
      Provider<DocumentUploadModelMapper> documentUploadModelMapperProvider,
      Provider<QueueFilesForUpload> queueFilesForUploadProvider) {
    this.documentUploadModelMapperProvider = documentUploadModelMapperProvider;
    this.queueFilesForUploadProvider = queueFilesForUploadProvider;
  }

  @Override
  public final QueueUploadsPresenter get() {
    return provideInstance(documentUploadModelMapperProvider, queueFilesForUploadProvider);
  }

  public static QueueUploadsPresenter provideInstance(
      Provider<DocumentUploadModelMapper> documentUploadModelMapperProvider,
      Provider<QueueFilesForUpload> queueFilesForUploadProvider) {
    // Mapper first, then the queueing interactor, matching the constructor order; each provider is
    // asked afresh on every call, so sharing depends on its own scoping.
    return new QueueUploadsPresenter(
        documentUploadModelMapperProvider.get(), queueFilesForUploadProvider.get());
  }

  public static QueueUploadsPresenter_Factory create(
      Provider<DocumentUploadModelMapper> documentUploadModelMapperProvider,
      Provider<QueueFilesForUpload> queueFilesForUploadProvider) {
    return new QueueUploadsPresenter_Factory(
        documentUploadModelMapperProvider, queueFilesForUploadProvider);
  }
}
