/*
 * Drives the main screen with Robolectric: the first-start disclaimer dialog and the preference it
 * writes, the bottom navigation that swaps content fragments and titles, the action bar and
 * info-tab links that start the website screen, and the notes badge fed from saved rows in the
 * database. Every test except the disclaimer one starts through startMain, which marks the
 * disclaimer as done in the default shared preferences before the activity is built, so no dialog
 * covers the screen. Waiting, settling, reading the next started intent and running database work
 * off the main thread go through helpers inherited from AppTest.
 */
package de.brisatro.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {

    /**
     * All tests read and write the same default shared preferences of the Robolectric application,
     * so a value set here is what the activity sees when it is created.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private MainActivity startMain() throws Exception {
        // Storing "DONE" under INITDIALOG before building the activity skips the disclaimer, as
        // the first test proves; commit rather than apply makes the write land before setup runs.
        prefs().edit().putString("INITDIALOG", "DONE").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the badge view can be found, so callers start with the layout in place.
        await(() -> activity.findViewById(R.id.count_view));
        return activity;
    }

    @Test
    public void disclaimerAgreeIsStoredAndCloseFinishes() throws Exception {
        // Fresh preferences hold no INITDIALOG value, so setup shows the disclaimer dialog, read
        // back as the latest dialog from the shadow.
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("DONE", prefs().getString("INITDIALOG", ""));

        // Resetting clears the recorded dialog, so null after the second start proves the stored
        // "DONE" suppressed it.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        // Clearing the preferences brings the dialog back; declining it finishes the activity and
        // leaves the key unset, read back as the empty default.
        prefs().edit().clear().commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());
        assertEquals("", prefs().getString("INITDIALOG", ""));
    }

    @Test
    public void tabsSwapFragmentsAndTitlesAndNewsIsSubscribed() throws Exception {
        MainActivity activity = startMain();
        // Starting the main screen subscribes to the "news" topic, recorded in the messaging
        // client's subscribedTopics set.
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains("news"));
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);

        // Each tab sets the title at once, while the fragment in R.id.content is awaited rather
        // than read directly; the home tab comes last to prove switching back also works.
        navigation.setSelectedItemId(R.id.navigation_dashboard);
        assertEquals("Media Center", activity.getTitle());
        assertTrue(await(() -> activity.getFragmentManager().findFragmentById(R.id.content)) instanceof MainFragment_Media);

        navigation.setSelectedItemId(R.id.navigation_notifications);
        assertEquals("Info", activity.getTitle());
        assertTrue(await(() -> activity.getFragmentManager().findFragmentById(R.id.content)) instanceof MainFragment_Info);

        navigation.setSelectedItemId(R.id.navigation_home);
        assertEquals("Acme App", activity.getTitle());
        assertTrue(await(() -> activity.getFragmentManager().findFragmentById(R.id.content)) instanceof MainFragment_Sutter);
    }

    @Test
    public void actionBarItemAndInfoLinksOpenTheWebsite() throws Exception {
        MainActivity activity = startMain();
        // A bare RoboMenuItem carrying the action id is enough to reach the menu handler; the
        // website screen gets its address in the LINK extra.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_name));
        Intent intent = nextStarted();
        assertEquals(WebsiteActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://www.acme-medical.example/Service/Anfahrt/", intent.getStringExtra("LINK"));

        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_notifications);
        // The info fragment's view is awaited before its tagged views are looked up in it.
        View info = await(() -> activity.getFragmentManager().findFragmentById(R.id.content).getView());
        String[] links = {
                "https://www.acme-medical.example/en/Company/Contact-Persons/",
                "https://www.acme-medical.example/en/Company/Philosophy/",
                "https://www.acme-medical.example/en/",
                "https://www.facebook.com/acmemedical",
                "https://www.acme-medical.example/en/Imprint/",
                "https://www.acme-medical.example/en/Privacy-Statement/"};
        // Tags run as strings "1" to "6" and map to links[tag - 1], so tag 4 must open the fourth
        // address; each click is checked against exactly one started intent.
        for (int tag = 1; tag <= 6; tag++) {
            info.findViewWithTag(String.valueOf(tag)).performClick();
            intent = nextStarted();
            assertEquals(WebsiteActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(links[tag - 1], intent.getStringExtra("LINK"));
        }
    }

    @Test
    public void notesBadgeShowsTheSavedCountAndHidesAtZero() throws Exception {
        MainActivity activity = startMain();
        View badge = activity.findViewById(R.id.count_view);
        // With no saved notes, and any pending load given time by settle, the badge is GONE.
        settle();
        assertEquals(View.GONE, badge.getVisibility());

        // Inserts two notes through the DAO off the main thread; the lambda returns null only
        // because inBackground takes a task with a result.
        inBackground(() -> {
            for (String ref : new String[]{"36 02 18", "36 02 22"}) {
                SavedProductRangeObject saved = new SavedProductRangeObject();
                saved.setRefID(ref);
                db().savedProductRangeObjectDao().insertProductObject(saved);
            }
            return null;
        });
        // Calling onResume by hand makes the activity count the notes again; the badge turns
        // visible and reads "2", one per inserted row.
        activity.onResume();
        await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", ((TextView) activity.findViewById(R.id.count_text)).getText().toString());
    }
}
