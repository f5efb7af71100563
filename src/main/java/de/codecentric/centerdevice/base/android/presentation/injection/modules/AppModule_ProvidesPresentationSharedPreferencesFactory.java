/*
 * Supplies PresentationSharedPreferences by calling
 * AppModule.providesPresentationSharedPreferences, with get() forwarding through provideInstance
 * to the null-checking proxy method. Instances are built with the public constructor, which takes
 * the module directly.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences;

public final class AppModule_ProvidesPresentationSharedPreferencesFactory
    implements Factory<PresentationSharedPreferences> {
  /**
   * The module whose provides method is invoked on every get().
   */
  private AppModule module;

  public AppModule_ProvidesPresentationSharedPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PresentationSharedPreferences get() {
    return provideInstance(module);
  }

  public static PresentationSharedPreferences provideInstance(AppModule module) {
    return proxyProvidesPresentationSharedPreferences(module);
  }

  public static PresentationSharedPreferences proxyProvidesPresentationSharedPreferences(
      AppModule instance) {
    // A null from the module throws NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(
        instance.providesPresentationSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
