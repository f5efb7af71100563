/*
 * Builds FileDataUtils objects from a provider of a File, the files directory the constructor
 * receives. get resolves the provider through provideInstance on every call and wraps the result
 * in a new FileDataUtils.
 */
package de.codecentric.centerdevice.base.android.data.utils;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class FileDataUtils_Factory implements Factory<FileDataUtils> {
  private final Provider<File> filesDirProvider;

  public FileDataUtils_Factory(Provider<File> filesDirProvider) {
    this.filesDirProvider = filesDirProvider;
  }

  @Override
  public final FileDataUtils get() {
    return provideInstance(filesDirProvider);
  }

  public static FileDataUtils provideInstance(Provider<File> filesDirProvider) {
    // The directory comes from the provider at call time, not from when the factory was created.
    return new FileDataUtils(filesDirProvider.get());
  }

  public static FileDataUtils_Factory create(Provider<File> filesDirProvider) {
    return new FileDataUtils_Factory(filesDirProvider);
  }
}
