/*
 * Supplies a SearchHistoryResponseValidator by passing the validator implementation from its
 * Provider to AppModule.provideSearchHistoryValidator. The result is null-checked before it is
 * returned. get() delegates to the static provideInstance, which resolves the provider first and
 * then calls the static proxy method. Instance and static callers therefore share one path. The
 * factory keeps no result, so every get() resolves the provider and calls the module method again.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.data.repository.searchHistory.SearchHistoryResponseValidator;
import de.codecentric.centerdevice.base.android.data.repository.searchHistory.SearchHistoryResponseValidatorImpl;

import javax.inject.Provider;

public final class AppModule_ProvideSearchHistoryValidatorFactory implements Factory<SearchHistoryResponseValidator> {
  /**
   * Module whose provide method builds the result; it is stored as given, with no null check here.
   */
  private final AppModule module;

  private final Provider<SearchHistoryResponseValidatorImpl> validatorProvider;

  public AppModule_ProvideSearchHistoryValidatorFactory(
      AppModule module, Provider<SearchHistoryResponseValidatorImpl> validatorProvider) {
    this.module = module;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public SearchHistoryResponseValidator get() {
    return provideInstance(module, validatorProvider);
  }

  public static SearchHistoryResponseValidator provideInstance(
      AppModule module, Provider<SearchHistoryResponseValidatorImpl> validatorProvider) {
    return proxyProvideSearchHistoryValidator(module, validatorProvider.get());
  }

  public static AppModule_ProvideSearchHistoryValidatorFactory create(
      AppModule module, Provider<SearchHistoryResponseValidatorImpl> validatorProvider) {
    return new AppModule_ProvideSearchHistoryValidatorFactory(module, validatorProvider);
  }

  /**
   * Turns a null from the module method into an immediate NullPointerException with the message
   * below, so the null never reaches the injected code.
   */
  public static SearchHistoryResponseValidator proxyProvideSearchHistoryValidator(
      AppModule instance, SearchHistoryResponseValidatorImpl validator) {
    return Preconditions.checkNotNull(
        instance.provideSearchHistoryValidator(validator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
