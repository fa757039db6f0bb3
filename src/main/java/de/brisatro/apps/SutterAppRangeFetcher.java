/*
 * Downloads the JSON application list on a background thread, replaces the stored SutterAppObject
 * rows with it and then asks the given SutterAppListActivity to refresh. doInBackground fills the
 * result builder from the HTTP body. It parses the body with Gson only if something was read, and
 * writes the parsed objects through the DAO. onPostExecute then runs on the main thread and calls
 * startRefreshData whether or not the download worked.
 */
package de.brisatro.apps;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class SutterAppRangeFetcher extends AsyncTask<Void, Void, Void> {

    private Context mContext;
    private String APPS_URL = "https://backend.example/appbackend/app_range.json";
    private StringBuilder result;
    private HttpURLConnection urlConnection;

    SutterAppListActivity activity;

    /**
     * mContext is used for the toast and the database lookup; activity receives the refresh call
     * when the task ends.
     */
    public SutterAppRangeFetcher(Context mContext, SutterAppListActivity activity) {
        this.mContext = mContext;
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {

        result = new StringBuilder();

        try {

            URL url = new URL(APPS_URL);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Content-Type", "application/json");

            // Only a 200 response is read; any other code leaves result empty, so the stored rows
            // stay as they are.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;

                // Lines are joined without their line breaks, which the JSON parser does not need
                // between tokens.
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }

            } else {
                // A Toast has to be shown from the main thread, so the message is posted to a
                // handler on the main looper from this background thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Toast.makeText(mContext, "Serverfehler: " + urlConnection.getResponseCode() + "-" + urlConnection.getResponseMessage(), Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            urlConnection.disconnect();
        }

        // A failed request or an empty body skips parsing and writing entirely.
        if (result.length() > 0) {
            AppDatabase db = AppDatabase.getInstance(mContext);

            SutterAppObject[] appObjects = null;

            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            // A body that is no application list (cut short, an error page) keeps the stored ones.
            try {
                appObjects = gson.fromJson(result.toString(), SutterAppObject[].class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

            if (appObjects != null) {
                // The table is cleared before the downloaded applications are stored.
                db.sutterAppObjectDao().deleteAllAppObject();
                // Each insert commits as its own transaction, and so does the delete before them;
                // a "[]" body leaves the table empty.
                for (SutterAppObject appObject : appObjects) {
                    db.sutterAppObjectDao().insertSutterAppObject(appObject);
                }
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs on the main thread after doInBackground, also when nothing was stored, so the
        // activity rereads whatever the table holds.
        activity.startRefreshData();

    }
}
