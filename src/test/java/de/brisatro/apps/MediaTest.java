/*
 * Checks the media screens: the event list and its links, the video categories leading to one
 * category's videos and on to the player, the player and website web views, and the messaging
 * service turning a pushed message into a notification. List screens open through the list helper
 * with the row count they must reach, rows are tapped with clickRow and the next started intent is
 * read with nextStarted. Each list test ends with reloadsEmptyWhileLaidOut on every list it
 * opened.
 */
package de.brisatro.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Events, videos, the web screens and push messages. */
public class MediaTest extends AppTest {

    /**
     * Builds the given screen with one string extra and returns its R.id.webview, whose shadow
     * reports the last URL the screen loaded.
     */
    private static WebView web(Class<? extends Activity> screen, String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, value);
        return Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.webview);
    }

    @Test
    public void eventsShowTextAndDateAndOpenTheirLinks() throws Exception {
        // The events list must reach three rows; row 0 shows the event name in one text view and
        // its date range in the other.
        ListView list = list(EventListActivity.class, new Intent(), 3);
        assertEquals("Medica Düsseldorf", text(list, 0, R.id.video_text));
        assertEquals("16.11.2026 - 19.11.2026", text(list, 0, R.id.video_text2));

        clickRow(list, 0);
        Intent website = nextStarted();
        assertEquals(WebsiteActivity.class.getName(), website.getComponent().getClassName());
        assertEquals("https://www.acme-medical.example/en/Events/Medica/", website.getStringExtra("LINK"));
        // Row 1 starts nothing, so nextStarted yields null for it.
        clickRow(list, 1);
        assertNull(nextStarted());
        reloadsEmptyWhileLaidOut(list);
    }

    @Test
    public void videosAreListedByDescriptionThenOpenThePlayer() throws Exception {
        ListView categories = list(VideoKatActivity.class, new Intent(), 2);
        assertEquals("Bipolar", text(categories, 0, R.id.video_text));
        assertEquals("Monopolar", text(categories, 1, R.id.video_text));
        // Tapping a category passes its name in the CATE extra.
        clickRow(categories, 0);
        Intent videos = nextStarted();
        assertEquals("Bipolar", videos.getStringExtra("CATE"));

        // The intent the category screen started is reused to build the video list, so it sees
        // exactly the extras that screen set.
        ListView list = list(VideoMainActivity.class, videos, 2);
        assertEquals("Handling the forceps", text(list, 1, R.id.video_text));
        clickRow(list, 1);
        Intent player = nextStarted();
        assertEquals(QuickPlayActivity.class.getName(), player.getComponent().getClassName());
        // The player receives the tapped row's video id in VIDEOID.
        assertEquals("Bip0lar0002", player.getStringExtra("VIDEOID"));
        reloadsEmptyWhileLaidOut(list);
        reloadsEmptyWhileLaidOut(categories);
    }

    @Test
    public void playerLoadsTheVideoEmbedPage() {
        WebView webView = web(QuickPlayActivity.class, "VIDEOID", "Bip0lar0002");
        // The player loads an embed URL made of the embed path plus the VIDEOID value.
        assertEquals("https://www.youtube.com/embed/Bip0lar0002", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void websiteLoadsTheLinkAndKeepsFollowedLinksInside() {
        WebView webView = web(WebsiteActivity.class, "LINK", "https://www.acme-medical.example/en/");
        assertEquals("https://www.acme-medical.example/en/", shadowOf(webView).getLastLoadedUrl());
        // The client returns true for a followed link and the same web view then loads it, so
        // links stay inside the website screen.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://www.acme-medical.example/en/Imprint/"));
        assertEquals("https://www.acme-medical.example/en/Imprint/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pushMessageShowsANotificationWithItsBodyInAChannel() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A message built with null posts nothing and the manager still holds zero notifications;
        // one with a body posts a notification whose content text is that body and whose channel
        // is registered with the manager.
        service.onMessageReceived(new RemoteMessage(null));
        assertEquals(0, shadowOf(notifications).size());

        service.onMessageReceived(new RemoteMessage("New catalog online"));
        Notification notification = shadowOf(notifications).getNotification(0);
        assertEquals("New catalog online", shadowOf(notification).getContentText());
        assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
    }
}
