/*
 * Supplies a WorkflowRepository by resolving a WorkflowDataRepository from its provider and
 * passing it to AppModule.provideWorfklowRepository. get() forwards to the static provideInstance,
 * which pulls the dependency and hands it to proxyProvideWorfklowRepository, where the module's
 * result is null-checked. create builds the factory from a module and a provider.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.WorkflowDataRepository;
import de.codecentric.centerdevice.base.android.domain.repository.WorkflowRepository;

import javax.inject.Provider;

public final class AppModule_ProvideWorfklowRepositoryFactory implements Factory<WorkflowRepository> {
  private final AppModule module;

  /**
   * Queried at each get() rather than at construction, so the data repository is resolved only
   * when a WorkflowRepository is requested.
   */
  private final Provider<WorkflowDataRepository> workflowRepositoryProvider;

  public AppModule_ProvideWorfklowRepositoryFactory(
      AppModule module,
      Provider<WorkflowDataRepository> workflowRepositoryProvider) {
    this.module = module;
    this.workflowRepositoryProvider = workflowRepositoryProvider;
  }

  @Override
  public WorkflowRepository get() {
    return provideInstance(module, workflowRepositoryProvider);
  }

  public static WorkflowRepository provideInstance(
      AppModule module,
      Provider<WorkflowDataRepository> workflowRepositoryProvider) {
    // The provider is asked on every call, so repeated get() calls can return different
    // repositories unless the provider or module reuses one.
    return proxyProvideWorfklowRepository(module, workflowRepositoryProvider.get());
  }

  public static AppModule_ProvideWorfklowRepositoryFactory create(
      AppModule module,
      Provider<WorkflowDataRepository> workflowRepositoryProvider) {
    return new AppModule_ProvideWorfklowRepositoryFactory(module, workflowRepositoryProvider);
  }

  public static WorkflowRepository proxyProvideWorfklowRepository(
      AppModule instance, WorkflowDataRepository workflowRepository) {
    return Preconditions.checkNotNull(
        instance.provideWorfklowRepository(workflowRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
