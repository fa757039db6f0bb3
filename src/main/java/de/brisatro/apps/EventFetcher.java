/*
 * Downloads the event list as JSON on the AsyncTask worker thread, replaces the stored events in
 * the Room database with it, and then asks EventListActivity to reload. doInBackground collects
 * the response body into result and shows a toast on the main looper for a non-200 answer. It
 * touches the database only when something was read and parsed into an event array. onPostExecute
 * then runs on the main thread and always calls startRefreshData, so the list reloads even when
 * the download failed and the old events were kept.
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

public class EventFetcher extends AsyncTask<Void, Void, Void> {
    private String EVENTS_URL = "https://backend.example/api/events.json";
    private HttpURLConnection urlConnection;
    /**
     * Recreated at the start of each doInBackground and read after the connection has been closed.
     */
    private StringBuilder result;
    EventListActivity activity;
    private Context mContext;

    public EventFetcher(Context context, EventListActivity activity) {
        this.mContext = context;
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
            URL url = new URL(EVENTS_URL);
            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            // getResponseCode sends the request; any code other than 200 leaves result empty.
            int code = urlConnection.getResponseCode();


            if (code == HttpURLConnection.HTTP_OK) {

                InputStream in = new BufferedInputStream(urlConnection.getInputStream());

                BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                String jsonContent;
                // readLine drops the line breaks, so the lines are joined without them; parsing
                // the JSON does not need them.
                while ((jsonContent = reader.readLine()) != null) {
                    result.append(jsonContent);
                }

            } else {
                // A Toast has to be shown on the main thread, so the message is posted to a
                // handler on the main looper. The runnable reads the code and the message from the
                // connection again when it runs.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {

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
            // An exception is only printed. Whatever was read before the failure stays in result
            // and still goes to the parse below.
            e.printStackTrace();

        } finally {
            urlConnection.disconnect();
        }


        // Nothing downloaded (an error answer or no connection) keeps the stored events.
        if (result.length() > 0) {
            //Save data to database
            AppDatabase db = AppDatabase.getInstance(mContext);

            String input = result.toString();
            Gson gson = new GsonBuilder().setPrettyPrinting().create();


            // A body that is no event list (cut short, an error page) keeps the stored events.
            EventObject[] events = null;
            try {
                // A body holding the JSON literal null yields null rather than an exception, so it
                // also keeps the stored events.
                events = gson.fromJson(input, EventObject[].class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

            if (events != null) {
                // The old events are deleted only after a successful parse, and then each parsed
                // event is inserted in array order.
                db.eventObjectDao().deleteAllEvents();
                for (EventObject e : events) {
                    db.eventObjectDao().insertProductObject(e);
                }


            }


        }


        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);


        // Runs on the main thread whether or not new data arrived, so the activity shows whatever
        // the database now holds.
        activity.startRefreshData();
    }


}
