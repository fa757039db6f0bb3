package de.brisatro.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the tests: the app runs in Robolectric against the backend stand-in that the build
 * starts. Background work is real, so tests wait for what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    // The build starts the backend stand-in just before the tests: wait until it answers.
    static {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            try (Socket backend = new Socket("backend.example", 443)) {
                break;
            } catch (IOException e) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException stop) {
                    break;
                }
            }
        }
    }

    /** Runs the main looper until the value is there (not null, not false), for at most 20 s. */
    static <T> T await(Callable<T> value) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.call();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Room refuses the main thread, which runs the test, so database work goes to a worker. */
    static <T> T inBackground(Callable<T> work) throws Exception {
        final Object[] result = new Object[1];
        final Exception[] failure = new Exception[1];
        Thread thread = new Thread(() -> {
            try {
                result[0] = work.call();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        thread.start();
        thread.join();
        if (failure[0] != null) {
            throw failure[0];
        }
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }

    static AppDatabase db() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the list screen, shown and laid out, and returns its list. */
    static ListView listOf(Class<? extends Activity> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get().findViewById(R.id.video_list);
    }

    /**
     * Opens the list screen and waits until its list holds this many rows, header rows counted,
     * and its fetcher is done.
     */
    static ListView list(Class<? extends Activity> screen, Intent intent, int rows) throws Exception {
        ListView list = listOf(screen, intent);
        await(() -> list.getAdapter().getCount() == rows);
        settle();
        return list;
    }

    /**
     * Empties the stored rows and reloads the list through the screen's startRefreshData, as its
     * fetcher does. Once the loader thread is done, and before the main thread runs what it
     * posted, the list is laid out, as a frame may be then: its adapter must not have changed
     * unnotified. Then the list shows no rows.
     */
    static void reloadsEmptyWhileLaidOut(ListView list) throws Exception {
        settle();
        inBackground(() -> {
            db().clearAllTables();
            return null;
        });
        list.getContext().getClass().getMethod("startRefreshData").invoke(list.getContext());
        joinLoaders();
        list.layout(0, 0, 0, 0);
        list.layout(0, 0, 480, 800);
        settle();
        assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount());
    }

    /** The text of the view with this id in the list's row at this position. */
    static String text(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Waits for the PDF at this path under external storage to be downloaded and handed to a viewer. */
    static void viewsPdf(String path) throws Exception {
        Intent view = await(AppTest::nextStarted);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("de.brisatro.apps.fileprovider", view.getData().getAuthority());
        assertEquals("/external/" + path, view.getData().getPath());
        File pdf = new File(Environment.getExternalStorageDirectory(), path);
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
    }

    /** Taps the row at this position of the list, header rows counted. */
    static void clickRow(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
    }

    /**
     * Lets the AsyncTasks queued so far and the screens' loader threads finish, and runs what they
     * posted to the main thread; twice, as a finished fetcher starts a loader.
     */
    static void settle() throws Exception {
        for (int round = 0; round < 2; round++) {
            CountDownLatch drained = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(drained::countDown);
            drained.await(20, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            joinLoaders();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the screens' loader threads to finish, without running the main thread. */
    static void joinLoaders() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Thread-")) {
                thread.join(20000);
            }
        }
    }

    /**
     * Drops the database so the next test starts empty, and FileProvider's cached roots, which
     * name this test's storage folder.
     */
    @After
    public void closeDatabase() throws Exception {
        settle();
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        AppDatabase db = (AppDatabase) instance.get(null);
        if (db != null) {
            db.close();
        }
        instance.set(null, null);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
}
