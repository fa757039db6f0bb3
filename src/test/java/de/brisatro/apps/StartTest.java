/*
 * Checks where the splash screen leads and what it does on the way, driven by the UPDATE1 value in
 * the default shared preferences. An empty value sends a first start to the preview screen, whose
 * startMain opens the main screen while the product ranges load into the database. Marker values
 * go straight to the main screen; "DONE28" empties the SutterData folder on external storage and
 * "DONE29" leaves it.
 */
package de.brisatro.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

    /**
     * Creates an empty old.pdf in SutterData on external storage so a test can see whether startup
     * deletes it.
     */
    private File oldFile() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "SutterData");
        folder.mkdirs();
        File file = new File(folder, "old.pdf");
        file.createNewFile();
        return file;
    }

    private String startAs(String updateMarker) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("UPDATE1", updateMarker).commit();
        Robolectric.buildActivity(SplashScreen.class).setup();
        // The splash screen's next screen is awaited rather than read at once.
        return await(AppTest::nextStarted).getComponent().getClassName();
    }

    @Test
    public void firstStartOpensThePreviewAndLoadsProductRanges() throws Exception {
        assertEquals(PreviewActivity.class.getName(), startAs(""));
        Robolectric.buildActivity(PreviewActivity.class).setup().get().startMain(null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Polls until range "10" holds three rows, returning null until then so await keeps
        // waiting.
        assertEquals(3, (int) await(() -> inBackground(() -> db().productRangeObjectDao().getRange("10").size() == 3 ? 3 : null)));
    }

    @Test
    public void sutterDataIsEmptiedOncePerUpdateMarker() throws Exception {
        File old = oldFile();
        assertEquals(MainActivity.class.getName(), startAs("DONE28"));
        assertFalse(old.exists());

        // A file made again under "DONE29" survives startup.
        old = oldFile();
        assertEquals(MainActivity.class.getName(), startAs("DONE29"));
        assertTrue(old.exists());
    }
}
