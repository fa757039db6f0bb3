/*
 * Shows a splash layout for about two seconds, then opens either a first-start screen or the main
 * screen. onCreate starts a ProductStartFetcher and reads an update marker from the default
 * SharedPreferences. That marker decides which screen follows and whether a data folder on
 * external storage is wiped. A timer thread then finishes this activity and launches the next one.
 */
package de.brisatro.apps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.Date;
import java.util.Stack;

public class SplashScreen extends Activity {

    private Context mContext = null;
    /**
     * In milliseconds; the timer thread polls every 100 ms, so the wait ends at the first check at
     * or past 2000 ms.
     */
    private final int SPLASH_TIME = 2000;

    private boolean showIni = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);

        ProductStartFetcher fetcher = new ProductStartFetcher(this);
        fetcher.execute();

        // some toasty settings...
        int color = Color.parseColor("#E97A4C");
        Toasty.Config.getInstance().setInfoColor(color).apply(); // optional

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Read before the marker is written below, so an empty value still means no marker was
        // ever stored.
        String updateProcedure = prefs.getString("UPDATE1", "");

        String path = Environment.getExternalStorageDirectory().toString();
        File data = new File(path, "SutterData");

        if(!data.exists())
            data.mkdir();

        // no stored update marker means first start
        if(updateProcedure.isEmpty()) {
            showIni = true;
        }

        // clear the data folder once for this update marker
        if(!"DONE29".equals(prefs.getString("UPDATE1", ""))) {
            clearDataFolder();
            SharedPreferences.Editor ed = prefs.edit();
            ed.putString("UPDATE1", "DONE29");
            ed.apply();
        }

        mContext = this;

        Thread splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    long aktuelleZeit = new Date().getTime();

                    Date now = new Date();
                    while ((now.getTime() - aktuelleZeit) < SPLASH_TIME) {
                        sleep(100);
                        now = new Date();
                    }
                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    // The finally block runs even if the sleep is interrupted, so the next screen
                    // is still started.
                    finish();
                    if(showIni) {

                        Intent mainIntent = new Intent(mContext,
                                PreviewActivity.class);
                        startActivity(mainIntent);

                    } else {

                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                    }
                }
            }
        };

        splashTread.start();

    }

    public void clearDataFolder() {
        File path = Environment.getExternalStorageDirectory();
        File file = new File(path, "SutterData");
        deleteDirectory(file);
    }

    /**
     * Children are deleted depth-first, but only the final delete of path itself sets the result,
     * which is false if the path does not exist or anything remains inside it.
     */
    public boolean deleteDirectory(File path) {
        if( path.exists() ){
            File[] files = path.listFiles();
            // An unlistable directory returns true at once without being deleted.
            if(files == null){
                return true;
            }
            for(int i=0; i<files.length; i++) {
                if(files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                }
                else {
                    files[i].delete();
                }
            }
        }
        return( path.delete() );
    }

    // Returns the number of entries directly inside the given directory, or 0 if it can't be listed
    public long checkDirSize (File f) {
        Stack stack = new Stack();
        stack.clear();
        // Nothing is pushed inside the loop, so it runs once, on f alone.
        stack.push(f);

        long count = 0L;
        while (!stack.isEmpty()) {
            File fi = (File)stack.pop();
            File[] tt = fi.listFiles();
            if (tt==null) {
                count = 0L;
                continue;
            }
            count = tt.length;
        }
        return count;
    }
}
