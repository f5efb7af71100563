/*
 * Supplies a WorkManager by calling AppModule.provideWorkManager with no other dependencies; get()
 * and provideInstance both forward to the null-checking proxyProvideWorkManager, and create wraps
 * the constructor.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final AppModule module;

  public AppModule_ProvideWorkManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WorkManager get() {
    return provideInstance(module);
  }

  public static WorkManager provideInstance(AppModule module) {
    return proxyProvideWorkManager(module);
  }

  public static AppModule_ProvideWorkManagerFactory create(AppModule module) {
    return new AppModule_ProvideWorkManagerFactory(module);
  }

  public static WorkManager proxyProvideWorkManager(AppModule instance) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        instance.provideWorkManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
