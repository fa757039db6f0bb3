/*
 * Runs one download-and-store cycle for the guides on an AsyncTask. doInBackground reads the whole
 * response body into result line by line. If anything arrived and it parses as a GuideObject
 * array, the guide table is cleared and every parsed guide inserted. onPostExecute then calls the
 * activity's startRefreshData on the UI thread, whether or not anything was stored.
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
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the guides JSON, replaces the stored guides with its contents, then asks the activity
 * to refresh.
 */
public class GuideFetcher extends AsyncTask<Void, Void, Void> {

    private String GUIDES_URL = "https://files.example/backend/guides.json";

    private HttpURLConnection urlConnection;
    private Context mContext;
    GuideListActivity activity;

    private StringBuilder result;

    public GuideFetcher(Context c, GuideListActivity m) {
        mContext = c;
        activity = m;
    }

    @Override
    protected Void doInBackground(Void... params) {
        result = new StringBuilder();
        try {
            URL url = new URL(GUIDES_URL);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            // Only a 200 answer is read; any other code shows the server error toast and leaves
            // result empty.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line;
                // readLine drops the line breaks, so the lines are joined without them; JSON
                // parsing does not need them.
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }

            } else {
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
            // Any failure is only logged, and whatever was appended before it stays in result and
            // still goes on to parsing.
            e.printStackTrace();
        } finally {
            urlConnection.disconnect();
        }
        // Nothing downloaded keeps the stored guides.
        if (result.length() > 0) {
            AppDatabase db = AppDatabase.getInstance(mContext);

            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            // A body that is no guide list (cut short, an error page) keeps the stored guides.
            GuideObject[] guides = null;
            try {
                guides = gson.fromJson(result.toString(), GuideObject[].class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

            if (guides != null) {
                // The delete and each insert are separate DAO calls, so a failure partway leaves
                // only the guides inserted up to that point.
                db.guideObjectDao().deleteAllGuides();
                for (GuideObject item : guides) {
                    db.guideObjectDao().insertGuideObject(item);
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void s) {
        super.onPostExecute(s);
        // Runs on the UI thread after doInBackground, also after a failed download, so the list
        // shows whatever is stored.
        activity.startRefreshData();
    }
}
