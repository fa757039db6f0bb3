/*
 * Exercises the notes screen: it lists saved product ranges from the database, opens a tapped row
 * in the image screen and mails all notes as plain text through a chooser. The save helper writes
 * rows with the DAO off the main thread, and the activity is paused and resumed so it reloads
 * them. Its menu item stays hidden while the table is empty.
 */
package de.brisatro.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class NotesTest extends AppTest {

    /**
     * Every row gets range id "10"; ref, title and sort vary, and the sort value decides the list
     * order.
     */
    private static void save(String ref, String title, String sort) throws Exception {
        SavedProductRangeObject saved = new SavedProductRangeObject();
        saved.setRefID(ref);
        saved.setProductrange_title(title);
        saved.setProductrange_sort(sort);
        saved.setRange_id("10");
        inBackground(() -> {
            db().savedProductRangeObjectDao().insertProductObject(saved);
            return null;
        });
    }

    @Test
    public void notesListTheSavedRangesOpenTheImageAndMailTheText() throws Exception {
        ActivityController<SavedProductRangeListActivity> controller = Robolectric.buildActivity(SavedProductRangeListActivity.class).setup();
        SavedProductRangeListActivity activity = controller.get();
        settle();
        // With an empty table the mail menu item is hidden.
        assertFalse(activity.item.isVisible());

        // Sort "3" is saved before sort "1", so the expected order proves the list follows the
        // sort value and not insert order.
        save("78 31 93 SG_blind", "TEO forceps, tips 2.0 mm_blind", "3");
        save("78 31 91 SG", "TEO forceps, tips 0.5 mm", "1");
        // Pausing and resuming makes the screen reload; the adapter count of two is awaited, after
        // which the mail item is visible.
        controller.pause().resume();
        ListView list = activity.findViewById(R.id.video_list);
        await(() -> list.getAdapter().getCount() == 2);
        assertTrue(activity.item.isVisible());

        // Row 1 is the sort "3" entry, passed to the image screen as a serialized
        // ProductRangeObject.
        clickRow(list, 1);
        Intent image = nextStarted();
        assertEquals(ProductImageActivity.class.getName(), image.getComponent().getClassName());
        ProductRangeObject range = (ProductRangeObject) image.getSerializableExtra("PRODUCT_RANGE_OBJECT");
        assertEquals("78 31 93 SG_blind", range.getRefID());

        // The mail goes out as ACTION_SEND wrapped in a chooser, the inner intent read from
        // EXTRA_INTENT.
        activity.onOptionsItemSelected(activity.item);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/plain", mail.getType());
        // Lines follow the sort order, each ref then title and a blank line; the title's "_blind"
        // suffix is left out of the mail while the ref keeps it.
        assertEquals("Here is my request for participation:\n\n"
                + "78 31 91 SG TEO forceps, tips 0.5 mm\n\n"
                + "78 31 93 SG_blind TEO forceps, tips 2.0 mm\n\n", mail.getStringExtra(Intent.EXTRA_TEXT));
        reloadsEmptyWhileLaidOut(list);
    }
}
