package de.brisatro.apps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file on the calling thread, which must not be the main thread.
 */
public class FileDownloader {

    private static final int BUFFER_SIZE = 8192;

    /**
     * Writes the body of the URL into the file. Any answer other than 200 shows the server error
     * toast. A failed download deletes the file and throws, so that no empty or partial file is
     * later taken for the download.
     */
    public static void downloadFile(String fileUrl, File file, final Context context) throws IOException {
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(fileUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            final int code = urlConnection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream in = urlConnection.getInputStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int length;
                    while ((length = in.read(buffer)) > 0) {
                        out.write(buffer, 0, length);
                    }
                } finally {
                    out.close();
                    in.close();
                }
            } else {
                final String message = urlConnection.getResponseMessage();
                // Toasts can only be shown on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "Serverfehler: " + code + "-" + message, Toast.LENGTH_SHORT).show();
                    }
                });
                throw new IOException("Serverfehler: " + code + "-" + message);
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}
