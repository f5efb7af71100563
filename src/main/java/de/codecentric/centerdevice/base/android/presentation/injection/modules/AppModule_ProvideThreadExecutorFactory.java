/*
 * Supplies the ThreadExecutor by passing the JobExecutor from its Provider to
 * AppModule.provideThreadExecutor. get() goes through provideInstance, which resolves the
 * JobExecutor before calling the module via the static proxy. A null from the module becomes an
 * immediate NullPointerException. No executor is kept here, so each get() repeats the lookup and
 * the module call.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.executor.JobExecutor;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;

import javax.inject.Provider;

public final class AppModule_ProvideThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final AppModule module;

  /**
   * Resolved inside provideInstance on each get() call.
   */
  private final Provider<JobExecutor> jobExecutorProvider;

  public AppModule_ProvideThreadExecutorFactory(
      AppModule module, Provider<JobExecutor> jobExecutorProvider) {
    this.module = module;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    return provideInstance(module, jobExecutorProvider);
  }

  public static ThreadExecutor provideInstance(
      AppModule module, Provider<JobExecutor> jobExecutorProvider) {
    return proxyProvideThreadExecutor(module, jobExecutorProvider.get());
  }

  public static AppModule_ProvideThreadExecutorFactory create(
      AppModule module, Provider<JobExecutor> jobExecutorProvider) {
    return new AppModule_ProvideThreadExecutorFactory(module, jobExecutorProvider);
  }

  /**
   * Fails fast with a NullPointerException carrying the message below if the module returns null.
   */
  public static ThreadExecutor proxyProvideThreadExecutor(
      AppModule instance, JobExecutor jobExecutor) {
    return Preconditions.checkNotNull(
        instance.provideThreadExecutor(jobExecutor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
