/*
 * Supplies ApplicationInfo by calling AppModule.providesApplicationInfo, which takes no arguments;
 * get() forwards through provideInstance to the null-checking proxy method, and create wraps the
 * constructor.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.utils.ApplicationInfo;

public final class AppModule_ProvidesApplicationInfoFactory implements Factory<ApplicationInfo> {
  private final AppModule module;

  public AppModule_ProvidesApplicationInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApplicationInfo get() {
    // Calls the module afresh on each request, so any reuse of one ApplicationInfo depends on the
    // module, not this factory.
    return provideInstance(module);
  }

  public static ApplicationInfo provideInstance(AppModule module) {
    return proxyProvidesApplicationInfo(module);
  }

  public static AppModule_ProvidesApplicationInfoFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationInfoFactory(module);
  }

  public static ApplicationInfo proxyProvidesApplicationInfo(AppModule instance) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesApplicationInfo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
