/*
 * Checks the document lists (info sheets, guides, catalogs and reports) whose rows open PDFs
 * downloaded to external storage. Storage permission is granted before each test. opensPdf taps a
 * row and waits for the PDF viewer intent. The tests cover header rows that open nothing, group
 * rows that open a second list, a download answered with 404, and a file already on disk that
 * opens without being downloaded again.
 */
package de.brisatro.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Info sheets, guides, catalogs and reports: lists whose rows open downloaded PDFs. */
public class DocumentsTest extends AppTest {

    /**
     * Runs before each test, so the screens may write their PDFs under external storage.
     */
    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Every row checked here shows its label in video_text.
     */
    private static String text(ListView list, int position) {
        return text(list, position, R.id.video_text);
    }

    /**
     * CATINFO picks the kind of list: "GU" for guides, "CA" for catalogs and "AR" for reports, as
     * the tests use them.
     */
    private static ListView guides(String catInfo, int rows) throws Exception {
        return list(GuideListActivity.class, new Intent().putExtra("CATINFO", catInfo), rows);
    }

    private static void opensPdf(ListView list, int position, String path) throws Exception {
        clickRow(list, position);
        viewsPdf(path);
    }

    @Test
    public void infoSheetsShowHeadersAndOpenTheirPdfs() throws Exception {
        // Four rows: the "Instructions for use" header at position 0, then its sheets.
        ListView list = list(InfoSheetListActivity.class, new Intent().putExtra("SELINFO", "1").putExtra("TITLE", "Tumour resection"), 4);
        assertEquals("Instructions for use", text(list, 0));
        // The header row hides its arrow.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.arrow).getVisibility());
        assertEquals("BISON™-Manual", text(list, 1));
        assertEquals("Reprocessing", text(list, 2));

        // Tapping the header starts nothing, even after background work has had time to finish.
        clickRow(list, 0);
        settle();
        assertNull(nextStarted());
        opensPdf(list, 1, "AcmeData/BISON™-Manual.pdf");
        reloadsEmptyWhileLaidOut(list);
    }

    @Test
    public void guidesGroupBySelectionKeepEachEntryWithoutOneAndOpenPdfs() throws Exception {
        // Three rows: one group row, then two guides that have no selection.
        ListView list = guides("GU", 3);
        assertEquals("Neurosurgery", text(list, 0));
        assertEquals("Guide-General", text(list, 1));
        assertEquals("Guide-ENT", text(list, 2));

        clickRow(list, 0);
        Intent group = nextStarted();
        assertEquals(GuideList2Activity.class.getName(), group.getComponent().getClassName());
        // The group screen gets the group's name as SELINFO.
        assertEquals("Neurosurgery", group.getStringExtra("SELINFO"));

        opensPdf(list, 1, "SutterData/Guide-General_03.pdf");

        // This guide's download is answered with 404, so the toast shows the code and message, no
        // viewer opens and no file is left behind.
        clickRow(list, 2);
        await(() -> "Serverfehler: 404-Not Found".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertNull(nextStarted());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "SutterData/Guide-ENT_04.pdf").exists());
        reloadsEmptyWhileLaidOut(list);
    }

    @Test
    public void aStoredPdfOpensWithoutDownloadingAgain() throws Exception {
        ListView list = guides("GU", 3);
        File stored = new File(Environment.getExternalStorageDirectory(), "SutterData/Guide-ENT_04.pdf");
        stored.getParentFile().mkdirs();
        // A file already at the target path must open unchanged and raise no toast, which shows it
        // was not downloaded again.
        Files.write(stored.toPath(), "%PDF-1.4 stored".getBytes());
        opensPdf(list, 2, "SutterData/Guide-ENT_04.pdf");
        assertEquals("%PDF-1.4 stored", new String(Files.readAllBytes(stored.toPath())));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void catalogsAreNotGroupedAndReportsAre() throws Exception {
        // Catalogs show each entry as its own row, so the second row opens its PDF directly.
        ListView catalogs = guides("CA", 2);
        assertEquals("Catalog-2027", text(catalogs, 0));
        assertEquals("Forceps", text(catalogs, 1));
        opensPdf(catalogs, 1, "SutterData/Forceps_06.pdf");

        // Reports put "Spine" first, as a group, before an ungrouped report.
        ListView reports = guides("AR", 2);
        assertEquals("Spine", text(reports, 0));
        assertEquals("Report-Skin", text(reports, 1));
    }

    @Test
    public void guideGroupListsItsFilesAndOpensTheirPdfs() throws Exception {
        // The guides list is opened first, so the guide rows are stored before the group screen
        // lists them.
        guides("GU", 3);
        Intent intent = new Intent().putExtra("SELINFO", "Neurosurgery").putExtra("TITLE", "Neurosurgery");
        ListView list = list(GuideList2Activity.class, intent, 2);
        assertEquals("Guide-Neuro-1", text(list, 0));
        assertEquals("Guide-Neuro-2", text(list, 1));
        opensPdf(list, 1, "SutterData/Guide-Neuro-2_02.pdf");
    }
}
