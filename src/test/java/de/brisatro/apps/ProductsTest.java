/*
 * Covers the product screens fed by the downloaded product data: the list with one row per
 * category and per uncategorised product, the category list, the detail screen with its info panel
 * and website, set info, range and catalog PDF buttons, the set info text, the range list for a
 * range id and the image screen that adds to and removes from notes. Helpers reach each screen as
 * a user would, tapping rows and building the next activity from the intent that was started, so
 * extras are exactly what the app set. The catalog tests follow the storage permission path and a
 * PDF name that points outside ProductData.
 */
package de.brisatro.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

public class ProductsTest extends AppTest {

    /** Opens the products list, waits for the download and taps the row. */
    private Intent tapProduct(int row) throws Exception {
        // The products list must reach five rows before a row is tapped.
        ListView list = list(ProductListActivity.class, new Intent(), 5);
        clickRow(list, row);
        return nextStarted();
    }

    /** Opens a product's detail as the lists do: a category row leads through its category list. */
    private ProductDetailActivity detail(int row) throws Exception {
        Intent intent = tapProduct(row);
        // Category rows start ProductCatListActivity instead of the detail; the helper then waits
        // for that list's three rows and takes row 1, so detail(0) lands on the first category's
        // second product.
        if (intent.getComponent().getClassName().equals(ProductCatListActivity.class.getName())) {
            clickRow(list(ProductCatListActivity.class, intent, 3), 1);
            intent = nextStarted();
        }
        return Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
    }

    private Intent tapRange(int row) throws Exception {
        // Running ProductStartFetcher and settling first puts the product ranges in the database,
        // which the range list for RANGEID "10" then shows as three rows.
        new ProductStartFetcher(RuntimeEnvironment.getApplication()).execute();
        settle();
        ListView list = list(ProductRangeListActivity.class, new Intent().putExtra("RANGEID", "10"), 3);
        clickRow(list, row);
        return nextStarted();
    }

    @Test
    public void productsShowOneRowPerCategoryAndEachUncategorisedProduct() throws Exception {
        ListView list = list(ProductListActivity.class, new Intent(), 5);
        // Rows 0 and 3 are categories and the rest single products; tapping row 0 opens a category
        // list while row 1 opens a detail directly.
        String[] rows = {"Bipolar Forceps", "CURIS® 4 MHz", "BM-780 II", "Electrodes", "Patient Plate"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], text(list, i, R.id.video_text));
        }
        clickRow(list, 0);
        assertEquals(ProductCatListActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickRow(list, 1);
        assertEquals(ProductDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        reloadsEmptyWhileLaidOut(list);
    }

    @Test
    public void categoryListsItsProductsAndOpensTheDetail() throws Exception {
        // tapProduct(3) taps the Electrodes category, whose list takes the category name as title;
        // row 1 hands the detail its ProductObject as a serialized extra.
        ListView list = list(ProductCatListActivity.class, tapProduct(3), 3);
        assertEquals("Electrodes", ((Activity) list.getContext()).getTitle());
        assertEquals("Ball Electrode", text(list, 2, R.id.video_text));
        clickRow(list, 1);
        Intent intent = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Needle Electrode", ((ProductObject) intent.getSerializableExtra("PRODUCT_OBJECT")).getProduct_name());
        reloadsEmptyWhileLaidOut(list);
    }

    @Test
    public void detailShowsTheProductTogglesInfoAndOpensWebsiteAndSetInfo() throws Exception {
        ProductDetailActivity activity = detail(1);
        assertEquals("CURIS® 4 MHz", ((TextView) activity.findViewById(R.id.producttitle)).getText().toString());
        assertEquals("4 MHz radiofrequency generator.", ((TextView) activity.findViewById(R.id.p_info_text)).getText().toString());
        View info = activity.findViewById(R.id.p_info_view);
        // The info button shows the panel and the menu item together; selecting that item hides
        // both again, so the item closes the panel.
        activity.findViewById(R.id.info_bt).performClick();
        assertEquals(View.VISIBLE, info.getVisibility());
        assertTrue(activity.item.isVisible());
        activity.onOptionsItemSelected(activity.item);
        assertEquals(View.GONE, info.getVisibility());
        assertFalse(activity.item.isVisible());

        // startWebsite takes a View like an onClick handler, but null is enough here; the
        // product's page goes out in LINK.
        activity.startWebsite(null);
        Intent intent = nextStarted();
        assertEquals(WebsiteActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://www.acme-medical.example/en/Products/CURIS/", intent.getStringExtra("LINK"));

        // For this product the range button opens set info with the product name as TITLE instead
        // of a range list.
        activity.findViewById(R.id.range_bt).performClick();
        intent = nextStarted();
        assertEquals(SetInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("CURIS® 4 MHz", intent.getStringExtra("TITLE"));
    }

    @Test
    public void detailDisablesButtonsWithoutRangePdfOrInfoAndOpensTheRange() throws Exception {
        // detail(2) has neither a catalog PDF nor info text, so both buttons are disabled, yet its
        // range button still opens set info.
        ProductDetailActivity bm780 = detail(2);
        assertFalse(bm780.findViewById(R.id.catalog_bt).isEnabled());
        assertFalse(bm780.findViewById(R.id.info_bt).isEnabled());
        bm780.findViewById(R.id.range_bt).performClick();
        Intent intent = nextStarted();
        assertEquals(SetInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("BM-780 II", intent.getStringExtra("TITLE"));
        // detail(4), the last uncategorised product, has its range button disabled.
        assertFalse(detail(4).findViewById(R.id.range_bt).isEnabled());

        // The first category's second product carries range id "10" and passes it on in RANGEID.
        detail(0).findViewById(R.id.range_bt).performClick();
        intent = nextStarted();
        assertEquals(ProductRangeListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("10", intent.getStringExtra("RANGEID"));
    }

    @Test
    public void catalogPdfIsDownloadedAndViewedWithPermission() throws Exception {
        // With the permission granted up front, the catalog button goes straight to downloading;
        // viewsPdf then checks ProductData/Forceps.pdf.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail(0).findViewById(R.id.catalog_bt).performClick();
        viewsPdf("ProductData/Forceps.pdf");
    }

    @Test
    public void catalogAsksForStoragePermissionAndDownloadsOnceGranted() throws Exception {
        ProductDetailActivity activity = detail(0);
        activity.findViewById(R.id.catalog_bt).performClick();
        // Any intent the click started is discarded; the permission request is read back from the
        // activity's shadow.
        nextStarted();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);

        // Request code 1 with a denial only shows the German toast; the same code with a grant
        // downloads and shows the PDF.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Berechtigungen werden benötigt, um die Pdfs zu speichern.", ShadowToast.getTextOfLatestToast());

        // The permission is granted on the application as well as reported in the result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        viewsPdf("ProductData/Forceps.pdf");
    }

    @Test
    public void catalogNameLeadingOutOfProductDataIsNotDownloaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = tapProduct(1);
        ((ProductObject) intent.getSerializableExtra("PRODUCT_OBJECT")).setProduct_pdf("../Forceps");
        Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get().findViewById(R.id.catalog_bt).performClick();
        // Settling lets any download finish before checking that no viewer started and no
        // Forceps.pdf sits at the external storage root.
        settle();
        assertNull(nextStarted());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Forceps.pdf").exists());
    }

    @Test
    public void setInfoShowsTheFixedTextOfTheTitle() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetInfoActivity.class);
        // Each title has a fixed text; only the start of the shown text is compared.
        String[][] cases = {
                {"CURIS® 4 MHz", "CURIS® 4 MHz radiofrequency generator basic set (REF 87 00 10):"},
                {"BM-780 II", "BM-780 II radiofrequency generator basic set with single-use patient plates"},
                {"88 00 05", "SuperGliss® non-stick TEO bipolar forceps set"},
                {"BISON", "BISON™-Sets:"}};
        for (String[] c : cases) {
            intent.putExtra("TITLE", c[0]);
            // The same intent is reused with TITLE overwritten each round, and the title also
            // becomes the screen title.
            SetInfoActivity activity = Robolectric.buildActivity(SetInfoActivity.class, intent).setup().get();
            assertEquals(c[0], activity.getTitle());
            assertTrue(((TextView) activity.findViewById(R.id.p_info_text)).getText().toString().startsWith(c[1]));
        }
    }

    @Test
    public void rangesOfTheRangeIdAreListedBySortAndOpenTheImage() throws Exception {
        Intent intent = tapRange(0);
        assertEquals(ProductImageActivity.class.getName(), intent.getComponent().getClassName());
        // Row 0 of range "10" carries PrID "102".
        assertEquals("102", ((ProductRangeObject) intent.getSerializableExtra("PRODUCT_RANGE_OBJECT")).getPrID());

        ListView rows = list(ProductRangeListActivity.class, new Intent().putExtra("RANGEID", "10"), 3);
        // Row 2 hides its headline but still shows its subline text, while row 1 shows the ref as
        // headline.
        assertEquals(View.GONE, rows.getAdapter().getView(2, null, rows).findViewById(R.id.headline).getVisibility());
        assertEquals("TEO forceps, tips 2.0 mm_blind", text(rows, 2, R.id.subline));
        assertEquals("78 31 92 SG", text(rows, 1, R.id.headline));
    }

    @Test
    public void imageScreenSavesToAndRemovesFromNotes() throws Exception {
        Intent intent = tapRange(0);
        ProductImageActivity activity = Robolectric.buildActivity(ProductImageActivity.class, intent).setup().get();
        settle();
        // The image screen shows the range title; before saving, item (add) is visible and item2
        // (remove) hidden.
        assertEquals("TEO forceps, tips 0.5 mm", ((TextView) activity.findViewById(R.id.image_text)).getText().toString());
        assertTrue(activity.item.isVisible());
        assertFalse(activity.item2.isVisible());

        // Adding stores the range with its ref and range id "10" and swaps which item is visible.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_add));
        settle();
        assertFalse(activity.item.isVisible());
        assertTrue(activity.item2.isVisible());
        SavedProductRangeObject saved = inBackground(() -> db().savedProductRangeObjectDao().getAlProducts().get(0));
        assertEquals("78 31 91 SG", saved.getRefID());
        assertEquals("10", saved.getRange_id());

        // A fresh screen for the same range starts with the remove item, so the saved state comes
        // from the database rather than the first activity.
        ProductImageActivity again = Robolectric.buildActivity(ProductImageActivity.class, intent).setup().get();
        settle();
        assertFalse(again.item.isVisible());
        assertTrue(again.item2.isVisible());

        // Removing brings the add item back and leaves the table empty.
        again.onOptionsItemSelected(new RoboMenuItem(R.id.action_remove));
        settle();
        assertTrue(again.item.isVisible());
        assertEquals(0, (int) inBackground(() -> db().savedProductRangeObjectDao().getAlProducts().size()));
    }
}
