// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging is not usable here).
// A plain Service: no push transport delivers messages or tokens; a caller (e.g. a test) may call the hooks.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called when a push message arrives. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when a new push token was made for this install. */
    public void onNewToken(String token) {
    }
}
