/*
 * Downloads the product ranges JSON on an AsyncTask worker thread and, if the download and parse
 * succeed, replaces every stored range with the downloaded ones. A GET whose status is 200 has its
 * body read line by line into result. Any other status posts a toast with the status code and
 * message to the main thread. The stored ranges change only when some body text arrived and Gson
 * turned it into an array, so any failure leaves the table as it was.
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
 * Run at the start: downloads the product ranges JSON and replaces the stored ranges with it. No
 * screen waits for it, so there is no activity to call back.
 */
public class ProductStartFetcher extends AsyncTask<Void, Void, Void> {

    /**
     * The address is read once per run to open the connection.
     */
    private String PRODUCT_URL = "https://catalog.example/backend/productrange.json";

    /**
     * Kept in a field because the toast runnable reads the status from it later, on the main
     * thread.
     */
    private HttpURLConnection urlConnection;
    private Context mContext;

    /**
     * Created fresh at the start of each run, so text from an earlier execution never leaks in.
     */
    private StringBuilder result;

    public ProductStartFetcher(Context c) {
        mContext = c;
    }

    @Override
    protected Void doInBackground(Void... params) {
        result = new StringBuilder();
        try {
            URL url = new URL(PRODUCT_URL);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            // Only a 200 reads the body; any other code leaves result empty, which keeps the
            // stored ranges.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line;
                // readLine drops line breaks, so the lines are joined without them; JSON parses
                // the same either way.
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }

            } else {
                // A toast must be shown from the main thread, so it is posted to the main looper
                // instead of shown here.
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
            // Failures are only printed; a read cut off midway leaves partial text, which the
            // parse below rejects.
            e.printStackTrace();
        } finally {
            urlConnection.disconnect();
        }
        // Nothing downloaded keeps the stored ranges.
        if (result.length() > 0) {
            AppDatabase db = AppDatabase.getInstance(mContext);

            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            // A body that is no range list (cut short, an error page) keeps the stored ranges.
            ProductRangeObject[] ranges = null;
            try {
                ranges = gson.fromJson(result.toString(), ProductRangeObject[].class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

            if (ranges != null) {
                // Old rows are deleted only after parsing succeeded, so a failed download never
                // empties the table; a body of [] does empty it and inserts nothing.
                db.productRangeObjectDao().deleteAllRangeProducts();
                for (ProductRangeObject item : ranges) {
                    db.productRangeObjectDao().insertRangeProduct(item);
                }
            }
        }
        return null;
    }
}
