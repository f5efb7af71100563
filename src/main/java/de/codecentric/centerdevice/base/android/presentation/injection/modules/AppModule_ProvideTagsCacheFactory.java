/*
 * Supplies the TagCache by passing the TagCacheImpl from its Provider to
 * AppModule.provideTagsCache. get() routes through provideInstance, which resolves the
 * implementation before the module call, and the proxy turns a null result into a
 * NullPointerException. No value is kept, so every get() repeats the lookup and the module call.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.cache.tagcache.TagCache;
import de.codecentric.centerdevice.base.android.data.cache.tagcache.TagCacheImpl;

import javax.inject.Provider;

public final class AppModule_ProvideTagsCacheFactory implements Factory<TagCache> {
  private final AppModule module;

  /**
   * Not touched in the constructor; it is resolved only when get() or provideInstance runs.
   */
  private final Provider<TagCacheImpl> tagCacheProvider;

  public AppModule_ProvideTagsCacheFactory(AppModule module, Provider<TagCacheImpl> tagCacheProvider) {
    this.module = module;
    this.tagCacheProvider = tagCacheProvider;
  }

  @Override
  public TagCache get() {
    return provideInstance(module, tagCacheProvider);
  }

  public static TagCache provideInstance(
      AppModule module, Provider<TagCacheImpl> tagCacheProvider) {
    return proxyProvideTagsCache(module, tagCacheProvider.get());
  }

  public static AppModule_ProvideTagsCacheFactory create(
      AppModule module, Provider<TagCacheImpl> tagCacheProvider) {
    return new AppModule_ProvideTagsCacheFactory(module, tagCacheProvider);
  }

  /**
   * Only place the module method is invoked; both the instance and static paths end here.
   */
  public static TagCache proxyProvideTagsCache(AppModule instance, TagCacheImpl tagCache) {
    return Preconditions.checkNotNull(
        instance.provideTagsCache(tagCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
