/*
 * Provides the PostExecutionThread binding by fetching a UIThread from its Provider and passing it
 * to AppModule.providePostExecutionThread. The chain from get() to provideInstance to
 * proxyProvidePostExecutionThread keeps the provider lookup and the module call in one place and
 * ends in a null check.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.presentation.UIThread;

import javax.inject.Provider;

public final class AppModule_ProvidePostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final AppModule module;
  
  private final Provider<UIThread> uiThreadProvider;
  
  public AppModule_ProvidePostExecutionThreadFactory(AppModule module, Provider<UIThread> uiThreadProvider) {
    this.module = module;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public final PostExecutionThread get() {
    return provideInstance(module, uiThreadProvider);
  }

  public static PostExecutionThread provideInstance(AppModule module, Provider<UIThread> uiThreadProvider) {
    // The UIThread is requested on every call, and this factory keeps no reference to it between
    // calls.
    return proxyProvidePostExecutionThread(module, uiThreadProvider.get());
  }

  public static AppModule_ProvidePostExecutionThreadFactory create(AppModule module, Provider<UIThread> uiThreadProvider) {
    return new AppModule_ProvidePostExecutionThreadFactory(module, uiThreadProvider);
  }

  public static PostExecutionThread proxyProvidePostExecutionThread(AppModule instance, UIThread uiThread) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.providePostExecutionThread(uiThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
