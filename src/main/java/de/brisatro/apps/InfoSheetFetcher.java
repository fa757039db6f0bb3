/*
 * Downloads a JSON array of info sheets, replaces the stored sheets with it, then asks
 * InfoSheetListActivity to reload. doInBackground reads the body of a 200 response into result,
 * posts a server-error toast to the main thread for any other code, and disconnects in finally. A
 * non-empty body that parses clears the sheet table and inserts each sheet; onPostExecute then
 * calls startRefreshData on the main thread, whatever the outcome.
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

public class InfoSheetFetcher extends AsyncTask<Void, Void, Void> {

    private Context mContext;
    private String INFO_SHEETS_URL = "https://files.example/backend/101.json";
    /**
     * Response body built up in doInBackground; an empty result afterwards means nothing is
     * stored.
     */
    private StringBuilder result;
    /**
     * Kept as a field so both the posted toast runnable and the finally block can reach it.
     */
    private HttpURLConnection urlConnection;
    InfoSheetListActivity activity;

    public InfoSheetFetcher(Context mContext, InfoSheetListActivity activity) {
        this.mContext = mContext;
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected Void doInBackground(Void... voids) {

        // establish connection for get request
        result = new StringBuilder();

        try {
            URL url = new URL(INFO_SHEETS_URL);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Content-Type", "application/json");

            int responseCode;
            responseCode = urlConnection.getResponseCode();
            // Only a 200 response has its body read.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // fetch data
                BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                String line;
                // readLine drops line breaks, which JSON treats as whitespace, so parsing is
                // unchanged.
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
            } else {
                // A toast must be shown from the main thread, hence the handler on the main
                // looper.
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // UI-related task here using Toast.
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
            // The connection is closed whether the read succeeded or not.
            urlConnection.disconnect();
        }

        // A failed request or an exception leaves result empty and the stored sheets untouched.
        if(result.length() > 0) {

            // create the db instance
            AppDatabase db = AppDatabase.getInstance(mContext);
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            // A body that is no sheet list (cut short, an error page) keeps the stored sheets.
            InfoSheetObject[] infoSheetObjects = null;
            try {
                infoSheetObjects = gson.fromJson(result.toString(), InfoSheetObject[].class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

            // The JSON "[]" parses to a zero-length array, not null, so it clears every stored
            // sheet and inserts none.
            if (infoSheetObjects != null) {
                // The table is cleared before the downloaded sheets are stored.
                db.infoSheetObjectDao().deleteAllSheetObject();
                for (InfoSheetObject infoSheetObject : infoSheetObjects) {
                    // store sheet object to db
                    db.infoSheetObjectDao().insertInfoSheetObject(infoSheetObject);
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // onPostExecute runs on the main thread; the refresh runs even after a failure, so the
        // list shows whatever the database holds.
        super.onPostExecute(aVoid);

        // update the list view with the local data
        activity.startRefreshData();
    }
}
