/*
 * Supplies TagDataRepository instances by asking the stored TagDataStoreFactory provider for its
 * value on each get call and passing it to the repository constructor.
 */
package de.codecentric.centerdevice.base.android.data.repository;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.repository.tagsdatasource.TagDataStoreFactory;

import javax.inject.Provider;

public final class TagDataRepository_Factory implements Factory<TagDataRepository> {
  private final Provider<TagDataStoreFactory> factoryProvider;

  public TagDataRepository_Factory(Provider<TagDataStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public final TagDataRepository get() {
    return provideInstance(factoryProvider);
  }

  public static TagDataRepository provideInstance(Provider<TagDataStoreFactory> factoryProvider) {
    // Nothing is cached here, so two get calls give two repositories; they share a factory only if
    // the provider returns the same one.
    return new TagDataRepository(factoryProvider.get());
  }

  public static TagDataRepository_Factory create(Provider<TagDataStoreFactory> factoryProvider) {
    return new TagDataRepository_Factory(factoryProvider);
  }
}
