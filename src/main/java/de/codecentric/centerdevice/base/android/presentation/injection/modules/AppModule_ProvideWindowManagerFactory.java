/*
 * Supplies the WindowManager straight from AppModule.provideWindowManager, which takes no
 * arguments, so this factory needs no Provider. get() and the static provideInstance both end in
 * the proxy, which turns a null result into a NullPointerException.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWindowManagerFactory implements Factory<WindowManager> {
  private final AppModule module;

  public AppModule_ProvideWindowManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WindowManager get() {
    return provideInstance(module);
  }

  public static WindowManager provideInstance(AppModule module) {
    return proxyProvideWindowManager(module);
  }

  public static AppModule_ProvideWindowManagerFactory create(AppModule module) {
    return new AppModule_ProvideWindowManagerFactory(module);
  }

  /**
   * Calls the module on every invocation, since nothing is cached; a null return throws with the
   * message below.
   */
  public static WindowManager proxyProvideWindowManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWindowManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
