package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.CommentDataRepository;
import de.codecentric.centerdevice.base.android.domain.repository.CommentRepository;

import javax.inject.Provider;

/**
 * Supplies the CommentRepository interface by asking its provider for a CommentDataRepository and
 * passing it to AppModule.provideCommentRepository. Control runs from get through the static
 * provideInstance to proxyProvideCommentRepository, where the module call and the null check
 * happen together. The factory holds only the module and one provider, both set once in the
 * constructor.
 */
public final class AppModule_ProvideCommentRepositoryFactory
    implements Factory<CommentRepository> {
  private final AppModule module;

  private final Provider<CommentDataRepository> commentDataRepositoryProvider;

  public AppModule_ProvideCommentRepositoryFactory(
      AppModule module, Provider<CommentDataRepository> commentDataRepositoryProvider) {
    this.module = module;
    this.commentDataRepositoryProvider = commentDataRepositoryProvider;
  }

  @Override
  public CommentRepository get() {
    return provideInstance(module, commentDataRepositoryProvider);
  }

  public static CommentRepository provideInstance(
      AppModule module, Provider<CommentDataRepository> commentDataRepositoryProvider) {
    // The concrete data repository is resolved before the module runs, so any error in building it
    // is raised at this step.
    return proxyProvideCommentRepository(module, commentDataRepositoryProvider.get());
  }

  public static AppModule_ProvideCommentRepositoryFactory create(
      AppModule module, Provider<CommentDataRepository> commentDataRepositoryProvider) {
    return new AppModule_ProvideCommentRepositoryFactory(
        module, commentDataRepositoryProvider);
  }

  public static CommentRepository proxyProvideCommentRepository(
      AppModule instance, CommentDataRepository commentDataRepository) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of letting null reach a CommentRepository consumer.
    return Preconditions.checkNotNull(
        instance.provideCommentRepository(commentDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
