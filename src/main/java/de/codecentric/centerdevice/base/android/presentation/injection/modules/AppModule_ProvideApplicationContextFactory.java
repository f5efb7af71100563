/*
 * Adapts AppModule.provideApplicationContext to the Factory interface. Each get asks the held
 * module again, going through the static provideInstance and proxyProvideApplicationContext, and
 * passes the answer through a null check before returning it. Nothing is cached, so every get
 * repeats the module call.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the application Context with no inputs from the graph. Only
 * AppModule.provideApplicationContext is called.
 */
public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(AppModule module) {
    return proxyProvideApplicationContext(module);
  }

  /**
   * Returns a new factory on each call, unlike a stateless factory's shared instance, because each
   * one must hold its module.
   */
  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  /**
   * A null from provideApplicationContext throws NullPointerException with this message.
   */
  public static Context proxyProvideApplicationContext(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
