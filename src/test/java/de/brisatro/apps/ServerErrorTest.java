package de.brisatro.apps;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Each fetcher keeps the stored rows when the backend answers with an error or a body cut short. */
public class ServerErrorTest extends AppTest {

    /**
     * Loads the rows, makes the backend answer 404 for the data file, loads again and checks that
     * the error toast shows and the same number of rows stays; then the same rows stay when the
     * data file is cut in half.
     */
    private void keepsRows(String dataFile, int rows, Callable<Integer> load) throws Exception {
        assertEquals(rows, (int) load.call());
        File file = new File(System.getProperty("backend.data"), dataFile);
        File aside = new File(file.getPath() + ".aside");
        if (!file.renameTo(aside)) {
            throw new AssertionError("cannot move " + file);
        }
        try {
            ShadowToast.reset();
            assertEquals(rows, (int) load.call());
            assertEquals("Serverfehler: 404-Not Found", ShadowToast.getTextOfLatestToast());
            byte[] body = Files.readAllBytes(aside.toPath());
            Files.write(file.toPath(), Arrays.copyOf(body, body.length / 2));
            load.call();
            // A screen shows the stored rows as it opens: the next one shows what that load left.
            assertEquals(rows, (int) load.call());
        } finally {
            aside.renameTo(file);
        }
    }

    /** Opens the screen and returns its list's row count, header rows counted, once loaded. */
    private static Callable<Integer> screen(Class<? extends Activity> screen, Intent intent) {
        return () -> {
            ListView list = listOf(screen, intent);
            settle();
            return list.getAdapter().getCount();
        };
    }

    @Test
    public void aFailedDownloadShowsTheServerErrorAndKeepsTheStoredRows() throws Exception {
        keepsRows("backend/productsv4.json", 5, screen(ProductListActivity.class, new Intent()));
        keepsRows("appbackend/app_range.json", 4, screen(SutterAppListActivity.class, new Intent()));
        keepsRows("api/events.json", 3, screen(EventListActivity.class, new Intent()));
        keepsRows("appbackend/video_k.json", 2, screen(VideoKatActivity.class, new Intent()));
        keepsRows("backend/101.json", 4, screen(InfoSheetListActivity.class, new Intent().putExtra("SELINFO", "1").putExtra("TITLE", "")));
        keepsRows("backend/guides.json", 3, screen(GuideListActivity.class, new Intent().putExtra("CATINFO", "GU")));
        keepsRows("backend/productrange.json", 6, () -> {
            new ProductStartFetcher(RuntimeEnvironment.getApplication()).execute();
            settle();
            return inBackground(() -> db().productRangeObjectDao().getRange("10").size() + db().productRangeObjectDao().getRange("11").size()
                    + db().productRangeObjectDao().getRange("13").size());
        });
    }
}
