/*
 * Supplies the UsersCache by passing the UsersCacheImpl from its Provider to
 * AppModule.provideUsersCache. get() routes through provideInstance, which resolves the
 * implementation before the module call. The static proxy turns a null return into a
 * NullPointerException. No cache instance is stored here, so every get() repeats the lookup and
 * the module call.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.cache.userscache.UsersCache;
import de.codecentric.centerdevice.base.android.data.cache.userscache.UsersCacheImpl;

import javax.inject.Provider;

public final class AppModule_ProvideUsersCacheFactory implements Factory<UsersCache> {
  private final AppModule module;

  /**
   * Resolved once per get() call, before the module method runs.
   */
  private final Provider<UsersCacheImpl> usersCacheProvider;

  public AppModule_ProvideUsersCacheFactory(
      AppModule module, Provider<UsersCacheImpl> usersCacheProvider) {
    this.module = module;
    this.usersCacheProvider = usersCacheProvider;
  }

  @Override
  public UsersCache get() {
    return provideInstance(module, usersCacheProvider);
  }

  public static UsersCache provideInstance(
      AppModule module, Provider<UsersCacheImpl> usersCacheProvider) {
    return proxyProvideUsersCache(module, usersCacheProvider.get());
  }

  public static AppModule_ProvideUsersCacheFactory create(
      AppModule module, Provider<UsersCacheImpl> usersCacheProvider) {
    return new AppModule_ProvideUsersCacheFactory(module, usersCacheProvider);
  }

  /**
   * Only place the module method is called; a null result throws a NullPointerException with the
   * message below.
   */
  public static UsersCache proxyProvideUsersCache(
      AppModule instance, UsersCacheImpl usersCache) {
    return Preconditions.checkNotNull(
        instance.provideUsersCache(usersCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
