/*
 * Provides a java.io.File by fetching a Context from its Provider and passing it to
 * AppModule.provideFileDirectory, then refusing a null return. The module method alone decides
 * which directory results.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class AppModule_ProvideFileDirectoryFactory implements Factory<File> {
  private final AppModule module;
  
  private final Provider<Context> contextProvider;
  
  public AppModule_ProvideFileDirectoryFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final File get() {
    return provideInstance(module, contextProvider);
  }

  public static File provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The Context is resolved on each call, so the File reflects whatever Context the provider
    // yields at that moment.
    return proxyProvideFileDirectory(module, contextProvider.get());
  }

  public static AppModule_ProvideFileDirectoryFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideFileDirectoryFactory(module, contextProvider);
  }

  public static File proxyProvideFileDirectory(AppModule instance, Context context) {
    // A null File from the module stops injection with NullPointerException.
    return Preconditions.checkNotNull(instance.provideFileDirectory(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
