/*
 * Binds the CommentCache interface to a CommentCacheImpl supplied through the groupCacheProvider
 * field. get passes that provider to provideInstance, which resolves it and calls
 * AppModule.provideCommentCache through proxyProvideCommentCache, where the result is checked for
 * null.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.cache.commentcache.CommentCache;
import de.codecentric.centerdevice.base.android.data.cache.commentcache.CommentCacheImpl;

import javax.inject.Provider;

public final class AppModule_ProvideCommentCacheFactory implements Factory<CommentCache> {
  private final AppModule module;

  /**
   * Despite its name, this provider yields CommentCacheImpl objects, the only dependency this
   * factory needs.
   */
  private final Provider<CommentCacheImpl> groupCacheProvider;

  public AppModule_ProvideCommentCacheFactory(
      AppModule module, Provider<CommentCacheImpl> groupCacheProvider) {
    this.module = module;
    this.groupCacheProvider = groupCacheProvider;
  }

  @Override
  public CommentCache get() {
    return provideInstance(module, groupCacheProvider);
  }

  public static CommentCache provideInstance(
      AppModule module, Provider<CommentCacheImpl> groupCacheProvider) {
    // One lookup per call; sharing across calls depends on how CommentCacheImpl is bound.
    return proxyProvideCommentCache(module, groupCacheProvider.get());
  }

  public static AppModule_ProvideCommentCacheFactory create(
      AppModule module, Provider<CommentCacheImpl> groupCacheProvider) {
    return new AppModule_ProvideCommentCacheFactory(module, groupCacheProvider);
  }

  public static CommentCache proxyProvideCommentCache(
      AppModule instance, CommentCacheImpl groupCache) {
    // A null from provideCommentCache throws NullPointerException here with the message below.
    return Preconditions.checkNotNull(
        instance.provideCommentCache(groupCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
