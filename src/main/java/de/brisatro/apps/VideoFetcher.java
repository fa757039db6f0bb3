/*
 * Downloads the JSON video list on a background thread, replaces the stored VideoObject rows with
 * it and then asks the given VideoKatActivity to refresh. doInBackground reads the HTTP body into
 * result. It parses the body with Gson only if something was read, and writes the parsed videos
 * through the video DAO. onPostExecute then runs on the main thread and calls startRefreshData in
 * every case, so the activity rereads the table after each attempt.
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

// video categories
public class VideoFetcher extends AsyncTask<Void, Void, Void> {
    private Context mContext;
    private StringBuilder result;
    private HttpURLConnection urlConnection;
    private String VIDEO_URL = "https://backend.example/appbackend/video_k.json";

    VideoKatActivity activity;

    /**
     * activity receives the startRefreshData call; mContext serves the toast and the database
     * lookup.
     */
    public VideoFetcher(Context mContext, VideoKatActivity activity) {
        this.mContext = mContext;
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {

        // A fresh builder on each run; it stays empty when nothing is downloaded.
        result = new StringBuilder();

        try {

            URL url = new URL(VIDEO_URL);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Content-Type", "application/json");

            // Only a 200 response is read; on any other code, result stays empty and the stored
            // videos are kept.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;

                // Lines are appended without their line breaks, which the JSON parser does not
                // need.
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }

            } else {
                // The toast is posted to the main looper because this method runs on a background
                // thread.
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

        // An empty result, whether from an exception, a non-200 code or an empty body, skips
        // parsing and writing.
        if (result.length() > 0) {
            AppDatabase db = AppDatabase.getInstance(mContext);

            VideoObject[] videos = null;

            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            // A body that is no video list (cut short, an error page) keeps the stored videos.
            try {
                videos = gson.fromJson(result.toString(), VideoObject[].class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

            if (videos != null) {
                // Cleared before the downloaded videos are stored.
                db.videoObjectDao().deleteAllVideos();
                // Each insert commits on its own, as does the delete before them; a "[]" body
                // leaves no videos stored.
                for (VideoObject video : videos) {
                    db.videoObjectDao().insertVideoObject(video);
                }
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Called on the main thread, and VideoKatActivity then reloads its category list from the
        // table.
        activity.startRefreshData();

    }
}
