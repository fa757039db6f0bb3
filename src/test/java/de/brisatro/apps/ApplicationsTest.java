/*
 * Drives the application screens in Robolectric with real downloads: the category list, a
 * category's group list, the detail screen, and the product, document and gallery lists.
 * applications() opens the category list and waits until it has four rows, which means the
 * download is stored. application() looks up a stored object by name, and detail() opens the
 * detail screen with it. Each click is checked through the next started intent, and each list test
 * ends by reloading the list empty while it is laid out.
 */
package de.brisatro.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ApplicationsTest extends AppTest {

    /** Opens the applications list (header row first) once its download is stored. */
    private ListView applications() throws Exception {
        // Four rows are the header plus the three categories the first test checks.
        return list(SutterAppListActivity.class, new Intent(), 4);
    }

    /** The stored application, as the list screens hand it on. */
    private SutterAppObject application(String name) throws Exception {
        // Opening the list triggers the download that stores the applications; the lookup below
        // needs those rows.
        applications();
        // Reads all stored applications on a worker and returns the first whose Anwendung equals
        // the name.
        for (SutterAppObject app : inBackground(() -> db().sutterAppObjectDao().getAlProducts())) {
            if (app.getAnwendung().equals(name)) {
                return app;
            }
        }
        // An unknown name fails with that name as the message.
        throw new AssertionError(name);
    }

    private AppDetailActivity detail(String name) throws Exception {
        // The object goes under "APP_OBJECT", the key the list screens use when they start the
        // detail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDetailActivity.class).putExtra("APP_OBJECT", application(name));
        return Robolectric.buildActivity(AppDetailActivity.class, intent).setup().get();
    }

    @Test
    public void applicationsShowOneRowPerCategoryAndOpenTheGroupOrTheDetail() throws Exception {
        ListView list = applications();
        // Position 0 is the header row, so categories start at position 1.
        assertEquals("Neurosurgery", text(list, 1, R.id.video_text));
        assertEquals("Dermatology", text(list, 2, R.id.video_text));
        assertEquals("ENT", text(list, 3, R.id.video_text));

        clickRow(list, 1);
        // nextStarted takes the intent off the queue, so each check sees only the intent its own
        // click started.
        Intent group = nextStarted();
        assertEquals(SutterAppList2Activity.class.getName(), group.getComponent().getClassName());
        assertEquals("neuro", group.getStringExtra("SELECTION"));
        assertEquals("Neurosurgery", group.getStringExtra("TITLE"));

        // The second category opens a detail directly instead of a group, here the application
        // with productID 200.
        clickRow(list, 2);
        Intent detail = nextStarted();
        assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("200", ((SutterAppObject) detail.getSerializableExtra("APP_OBJECT")).getProductID());
        reloadsEmptyWhileLaidOut(list);
    }

    @Test
    public void applicationGroupListsItsEntriesAndOpensTheDetail() throws Exception {
        // The applications download is stored first, before the group screen opens.
        applications();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SutterAppList2Activity.class)
                .putExtra("SELECTION", "neuro").putExtra("TITLE", "Neurosurgery");
        // Three rows are the header plus the category's two entries.
        ListView list = list(SutterAppList2Activity.class, intent, 3);
        assertEquals("Neurosurgery", ((Activity) list.getContext()).getTitle());
        assertEquals("Tumour resection", text(list, 1, R.id.video_text));
        assertEquals("Spine surgery", text(list, 2, R.id.video_text));
        clickRow(list, 2);
        Intent detail = nextStarted();
        assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Spine surgery", ((SutterAppObject) detail.getSerializableExtra("APP_OBJECT")).getAnwendung());
        reloadsEmptyWhileLaidOut(list);
    }

    @Test
    public void detailShowsTheApplicationAndOpensItsScreens() throws Exception {
        AppDetailActivity activity = detail("Tumour resection");
        assertEquals("Tumour resection", activity.getTitle());
        assertEquals("Precise coagulation close to delicate structures.", ((TextView) activity.findViewById(R.id.app_zitat)).getText().toString());
        // The video layer is visible for an application that has a video.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_layer).getVisibility());

        activity.findViewById(R.id.app_products_bt).performClick();
        assertEquals(AppProductListActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.app_image_bt).performClick();
        assertEquals(AppImageListActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.app_sheets_bt).performClick();
        Intent sheets = nextStarted();
        assertEquals(InfoSheetListActivity.class.getName(), sheets.getComponent().getClassName());
        // The sheets screen gets SELINFO "1" and the application's name as its title.
        assertEquals("1", sheets.getStringExtra("SELINFO"));
        assertEquals("Tumour resection", sheets.getStringExtra("TITLE"));
        activity.findViewById(R.id.video_image).performClick();
        Intent video = nextStarted();
        assertEquals(QuickPlayActivity.class.getName(), video.getComponent().getClassName());
        // The video id goes on to QuickPlayActivity as its "VIDEOID" extra.
        assertEquals("Tum0urRes01", video.getStringExtra("VIDEOID"));
    }

    @Test
    public void detailWithoutVideoProductsOrGalleryHidesAndDisablesThem() throws Exception {
        AppDetailActivity activity = detail("Spine surgery");
        assertEquals(View.GONE, activity.findViewById(R.id.video_layer).getVisibility());
        // Products and gallery buttons are disabled, while the sheets button stays enabled.
        assertFalse(activity.findViewById(R.id.app_products_bt).isEnabled());
        assertFalse(activity.findViewById(R.id.app_image_bt).isEnabled());
        assertTrue(activity.findViewById(R.id.app_sheets_bt).isEnabled());
    }

    @Test
    public void applicationProductsListTheStoredRangesOfItsIds() throws Exception {
        SutterAppObject tumour = application("Tumour resection");
        // Both screens take the application under "SUTTER_OBJECT" and must show the same two
        // ranges.
        for (Class<? extends Activity> screen : new Class[]{AppProductListActivity.class, AppDocListActivity.class}) {
            // The ranges are fetched again in each round because the previous round's reload
            // cleared all tables; settle waits for the fetch to be stored.
            new ProductStartFetcher(RuntimeEnvironment.getApplication()).execute();
            settle();
            // These lists have no header, so the two ranges sit at positions 0 and 1.
            ListView list = list(screen, new Intent().putExtra("SUTTER_OBJECT", tumour), 2);
            assertEquals("78 31 92 SG", text(list, 0, R.id.headline));
            assertEquals("78 31 91 SG", text(list, 1, R.id.headline));
            clickRow(list, 1);
            Intent image = nextStarted();
            assertEquals(ProductImageActivity.class.getName(), image.getComponent().getClassName());
            assertEquals("102", ((ProductRangeObject) image.getSerializableExtra("PRODUCT_RANGE_OBJECT")).getPrID());
            reloadsEmptyWhileLaidOut(list);
        }
        // No toast is expected while the ranges are listed.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // listOf is used here because no rows are awaited; the screen's toast is the outcome being
        // checked.
        listOf(AppProductListActivity.class, new Intent().putExtra("SUTTER_OBJECT", application("Skin lesions")));
        assertEquals("Additional models can be found in our product catalog", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryShowsOneRowPerImageName() throws Exception {
        ListView list = list(AppImageListActivity.class, new Intent().putExtra("SUTTER_OBJECT", application("Tumour resection")), 2);
        assertEquals("tumour1", text(list, 0, R.id.subline));
        assertEquals("tumour2", text(list, 1, R.id.subline));
        // Gallery rows hide the headline and show only the image name as the subline.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.headline).getVisibility());
    }
}
