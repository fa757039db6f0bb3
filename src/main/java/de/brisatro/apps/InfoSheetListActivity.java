package de.brisatro.apps;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the info sheets of one category from the local database. Tapping a sheet downloads its PDF
 * to external storage and opens it in a PDF viewer.
 */
public class InfoSheetListActivity extends AppCompatActivity
{
    private InfoSheetAdapter adapter;
    private ListView videoList;
    private LinearLayout eventInfoView;
    private ArrayList aList;
    private Context context;
    private TextView eventDate, eventInfo;
    private Handler mHandler;
    private String catInfo;
    private String infoLink;
    MenuItem item;
    private AppDatabase db;
    private InfoSheetObject productObject;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_main);
        context = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The starting intent must carry extras. SELINFO becomes the LIKE pattern passed to
        // getSheetByCat, and TITLE becomes the screen title.
        catInfo = getIntent().getExtras().getString("SELINFO");
        setTitle(getIntent().getExtras().getString("TITLE"));

        new InfoSheetFetcher(this, this).execute();


        videoList = findViewById(R.id.video_list);
        db = AppDatabase.getInstance(context);
        mHandler = new Handler();
        aList = new ArrayList();
        // The adapter keeps this list instance. upDateGui clears and refills the same list instead
        // of replacing it, so the adapter sees the new rows once notified.
        adapter = new InfoSheetAdapter(context, aList);
        videoList.setAdapter(adapter);

        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
            {

                // Kept in a field so the permission callback can start the same download after the
                // user grants access.
                productObject = (InfoSheetObject)parent.getAdapter().getItem(position);
                // Sheets with an empty file name have no PDF, so taps on them do nothing.
                if(!productObject.getFile().equals("")) {

                    if(haveStoragePermission()) {

                        // The trademark and registered signs are removed only for the URL. The
                        // local file name below keeps them. For example, "Foo™ Bar®" is fetched as
                        // ".../<file_info>/Foo Bar.pdf" and saved as "Foo™ Bar®.pdf".
                        String urlName = productObject.getFile().replace("\u2122", "").replace("\u00ae", "");

                        String dlUrl= "https://files.example/backend/"+productObject.getFile_info()+"/"+urlName+".pdf";
                        String folderName = "AcmeData";
                        String fileName = productObject.getFile();
                        // Download the PDF (url, folder, file name) and open it
                        new DownloadFile().execute(dlUrl,folderName,fileName);
                    } else {
                        requestForStoragePermission();
                    }
                }
            }
        });


        getData();



    }

    /**
     * Room refuses queries on the main thread by default, so the load runs on a worker thread. The
     * list is refilled in place and the adapter notified, both through the main-thread handler.
     */
    private void getData(){
        new Thread(new Runnable() {
            public void run() {
                final List<InfoSheetObject> lSheets = db.infoSheetObjectDao().getSheetByCat(catInfo);
                upDateGui(lSheets);
            }
        }).start();
    }

    /**
     * The refill and notifyDataSetChanged must run on the main thread, hence the post to the
     * handler created in onCreate.
     */
    public void upDateGui(final List rows) {

        mHandler.post(new Runnable() {
            public void run() {
                aList.clear();
                aList.addAll(rows);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void startRefreshData(){
        getData();
    }



    // Add actions to the top navigation bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == android.R.id.home)  {
            finish();

        }

        return super.onOptionsItemSelected(item);
    }

    private void view(String path)
    {
        final File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        } else {
            Uri contentUri = FileProvider.getUriForFile(context,context.getPackageName()+ ".fileprovider", file);
            intent.setDataAndType(contentUri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // A missing PDF viewer gets its own hint, and any other failure gets a generic message.
        // The toasts go through runOnUiThread because this method is also called from the download
        // task's background thread.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(context, "Sie benötigen eine Applikation, welche PDFs darstellen kann", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(context, "Es ist leider ein Fehler aufgetreten", Toast.LENGTH_LONG).show();
                }
            });
        }

    }

    private boolean haveStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestForStoragePermission() {
        // Request code 1 is the one handled in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // On a grant, this starts the download for the sheet tapped last, with the same URL
            // and name rules as the click handler.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String urlName = productObject.getFile().replace("\u2122", "").replace("\u00ae", "");

                    String dlUrl= "https://files.example/backend/"+productObject.getFile_info()+"/"+urlName+".pdf";
                    String folderName = "AcmeData";
                    String fileName = productObject.getFile();
                    // Download the PDF (url, folder, file name) and open it
                    new DownloadFile().execute(dlUrl,folderName,fileName);

                } else {
                    Toast.makeText(this, "Berechtigungen werden benötigt, um die Pdfs zu speichern.", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Parameters are the URL, a folder name below the external storage root, and a file name
     * without ".pdf". A file that already exists is opened without downloading it again.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... strings) {
            // Download URL
            String urlString = strings[0];

            File file;


            // External storage root
            File externalStorageFile = Environment.getExternalStorageDirectory();
            String path = externalStorageFile.toString();


            // Target folder below the external storage root
            File rootFile = new File(path, strings[1]);
            // mkdir creates only this last level; the storage root itself is expected to exist.
            if (!rootFile.exists())
                // Make the directory if it doesn't exist
                rootFile.mkdir();


            // Target file: folder + file name + ".pdf"
            file = new File(rootFile, strings[2] + ".pdf");


            if (file.exists()) {
                // Already downloaded: open it directly
             view(file.getAbsolutePath());
            } else {
                try {
                    // Create the new file (if it doesn't exist)
                    file.createNewFile();
                    FileDownloader.downloadFile(urlString, file, context);
                    // Open the downloaded file
                    view(file.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }
    }

}
