/*
 * Answers whether the device has a network that is connected or coming up. It asks Android's
 * ConnectivityManager through the injected Context on every call.
 */
package de.codecentric.centerdevice.base.android.data.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

/**
 * Tells the data store factories whether the cloud can be reached. Java, so that callers may use
 * both isNetworkAvailable() and the property form.
 */
public class ConnectionManager {
  private final Context context;

  @Inject
  public ConnectionManager(Context context) {
    this.context = context;
  }

  public boolean isNetworkAvailable() {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo network = manager.getActiveNetworkInfo();
    // With no active network the info is null, which gives false. True also covers a network that
    // is still connecting, so a request may still fail.
    return network != null && network.isConnectedOrConnecting();
  }
}
