/*
 * Makes a new ConnectionManager from the Context supplied by the stored provider each time get()
 * is called. create() and the constructor only keep the provider, so the Context is not looked up
 * until then.
 */
package de.codecentric.centerdevice.base.android.data.net;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionManager_Factory implements Factory<ConnectionManager> {
  private final Provider<Context> contextProvider;

  public ConnectionManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionManager get() {
    return provideInstance(contextProvider);
  }

  public static ConnectionManager provideInstance(Provider<Context> contextProvider) {
    return new ConnectionManager(
        contextProvider.get());
  }

  public static ConnectionManager_Factory create(Provider<Context> contextProvider) {
    return new ConnectionManager_Factory(contextProvider);
  }
}
