/*
 * Turns incoming push messages into a status-bar notification. onMessageReceived takes the body of
 * a message's notification part, puts it under a fixed title with the default notification sound,
 * makes sure the "news" channel exists and posts the result. Two helpers sit beside it:
 * sendNotification builds a big-picture notification that opens MainActivity with an id extra when
 * tapped, and getBitmapfromUrl fetches and decodes an image over HTTP. Both notification paths
 * post under id 0, so a new notification replaces the one shown before.
 */
package de.brisatro.apps;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseMessageService";
    private static final String CHANNEL_ID = "news";
    Bitmap bitmap;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // A data-only message has no notification part, and so nothing to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        // Resolves to the user's default notification sound. From Android 8 on, the channel's own
        // sound decides what plays, and this builder setting is ignored.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        NotificationCompat.Builder noti = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("myIHK")
                .setSound(soundUri)
                .setContentText(remoteMessage.getNotification().getBody());

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 on, a notification shows only in a channel that exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset it, so calling this for
            // every message is allowed, and user changes to the channel's sound or importance stay
            // in place.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "News", NotificationManager.IMPORTANCE_DEFAULT));
        }

        // The constant id 0 makes each message replace the previous notification instead of adding
        // another one.
        notificationManager.notify(0, noti.build());


    }

    private void sendNotification(String title, Bitmap image, String id) {

        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AnotherActivity", id);

        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setLargeIcon(image)/*Notification icon image*/
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(image))/*Notification with Image*/
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Blocks on the network, so it must run off the main thread, where Android raises
     * NetworkOnMainThreadException. Returns null when any exception occurs, and also when the
     * response is no decodable image, since decodeStream then yields null.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
