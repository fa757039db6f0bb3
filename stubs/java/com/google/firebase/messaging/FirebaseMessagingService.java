/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: an Android service whose
 * onMessageReceived a subclass overrides. Without Google's push server nothing delivers messages;
 * a caller hands them to onMessageReceived itself.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
