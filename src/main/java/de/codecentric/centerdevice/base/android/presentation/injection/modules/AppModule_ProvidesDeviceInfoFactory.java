/*
 * Supplies DeviceInfo by calling AppModule.providesDeviceInfo without arguments; get() forwards
 * through provideInstance to the null-checking proxy method, and create wraps the constructor.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.utils.DeviceInfo;

public final class AppModule_ProvidesDeviceInfoFactory implements Factory<DeviceInfo> {
  private final AppModule module;

  public AppModule_ProvidesDeviceInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DeviceInfo get() {
    // Each call reaches the module again, since the factory keeps no instance.
    return provideInstance(module);
  }

  public static DeviceInfo provideInstance(AppModule module) {
    return proxyProvidesDeviceInfo(module);
  }

  public static AppModule_ProvidesDeviceInfoFactory create(AppModule module) {
    return new AppModule_ProvidesDeviceInfoFactory(module);
  }

  public static DeviceInfo proxyProvidesDeviceInfo(AppModule instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
