/*
 * Supplies the settings SharedPreferences by resolving a Context from its provider and passing it
 * to AppModule.providesSettingsSharedPreference. get() forwards to provideInstance, which fetches
 * the Context and hands it to the null-checking proxy method; create wraps the constructor.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSettingsSharedPreferenceFactory
    implements Factory<SharedPreferences> {
  private final AppModule module;

  /**
   * Held as a Provider so the Context is fetched at request time rather than when the factory is
   * built.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesSettingsSharedPreferenceFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }

  public static SharedPreferences provideInstance(
      AppModule module, Provider<Context> contextProvider) {
    // The Context is resolved before the module is called, once per get().
    return proxyProvidesSettingsSharedPreference(module, contextProvider.get());
  }

  public static AppModule_ProvidesSettingsSharedPreferenceFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesSettingsSharedPreferenceFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvidesSettingsSharedPreference(
      AppModule instance, Context context) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesSettingsSharedPreference(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
