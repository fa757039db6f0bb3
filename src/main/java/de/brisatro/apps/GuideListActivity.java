/*
 * Shows one category of guide rows from the local database and opens or downloads the PDF behind a
 * tapped row. onCreate reads the category code from the intent, starts a GuideFetcher, wires aList
 * to the adapter and calls getData. getData queries on a worker thread and hands the rows to
 * upDateGui, which redraws on the main thread. A tap on a row with an empty selection asks for
 * write permission if needed, then fetches the file with DownloadFile, and view passes it to a PDF
 * viewer; any other tap opens GuideList2Activity for that selection.
 */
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
import android.view.MenuInflater;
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

public class GuideListActivity extends AppCompatActivity {

    /**
     * Room database from AppDatabase.getInstance, read by getData on its worker thread.
     */
    private AppDatabase db;

    /**
     * Last tapped row. onRequestPermissionsResult reads it to start the download once permission
     * is granted, so it must be set before requestForStoragePermission runs.
     */
    private GuideObject productObject;

    /**
     * Category code from the CATINFO extra; it picks the title, the query filter, the dedup rule
     * in getData and a path segment of the download URL.
     */
    private String catInfo;
    private String infoLink;
    private Context context;

    private LinearLayout eventInfoView;
    private ListView videoList;

    private GuideAppAdapter adapter;
    /**
     * Rows shown by the list; they are changed only inside upDateGui's posted runnable, so they
     * change on the main thread.
     */
    private ArrayList aList;
    /**
     * Created in onCreate, so it posts to the main thread's looper.
     */
    private Handler mHandler;

    MenuItem item;

    private TextView eventDate;
    private TextView eventInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_main);

        context = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The launching intent must carry a CATINFO string extra, since catInfo.equals below needs
        // it non-null.
        catInfo = getIntent().getExtras().getString("CATINFO");

        // "GU" and "CA" get their own titles; every other code, "AR" included, gets the last one.
        if(catInfo.equals("GU")){
            setTitle("Procedure Guidelines");
        }else if(catInfo.equals("CA")){ setTitle("Catalogs"); }
        else{ setTitle("Application Reports"); }

        new GuideFetcher(this, this).execute();

        videoList = findViewById(R.id.video_list);
        eventInfo = findViewById(R.id.event_info);
        eventDate = findViewById(R.id.event_date);
        eventInfoView = findViewById(R.id.event_info_view);

        db = AppDatabase.getInstance(context);

        mHandler = new Handler();

        aList = new ArrayList();

        // upDateGui later refills aList and calls notifyDataSetChanged on this adapter to redraw.
        adapter = new GuideAppAdapter(context, aList);
        videoList.setAdapter(adapter);
        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                productObject = (GuideObject) parent.getAdapter().getItem(position);

                // An empty selection marks a row that stands for one PDF; a non-empty selection
                // marks a group with its own list screen.
                if(productObject.getSelection().equals("")){

                    if (haveStoragePermission()) {
                        // Call an asynctask to perform network operation on separate thread
                        String file = productObject.getFile().replace("™", "");
                        // The trademark signs are stripped only for the URL; the local name below
                        // keeps them. A file "A™" with sortid "7" is fetched as A.pdf under the
                        // category path and saved as A™_7.pdf.
                        file=file.replace("®","");
                        String url = "https://files.example/backend/"+catInfo+"/" + file + ".pdf";
                        String fileName = productObject.getFile() + "_" + productObject.getSortid();
                        // Arguments are the URL, the folder name under the external storage root,
                        // and the file name without ".pdf".
                        new DownloadFile().execute(url, "SutterData", fileName);
                    } else {
                        // Request code 1 is answered in onRequestPermissionsResult, which repeats
                        // the download steps above.
                        requestForStoragePermission();
                    }
                }else{
                    // GuideList2Activity receives the selection twice, as SELINFO and as TITLE.
                    Intent intent = new Intent(getApplicationContext(), GuideList2Activity.class);
                    intent.putExtra("SELINFO", productObject.getSelection());
                    intent.putExtra("TITLE", productObject.getSelection());

                    startActivity(intent);
                }
            }
        });
        // Runs after the adapter exists, because the runnable that upDateGui posts uses both
        // adapter and aList.
        getData();
    }

    /**
     * Runs on an AsyncTask worker thread and returns nothing. strings holds the URL, a folder name
     * and a file base name; a PDF already on disk under that name is opened without fetching it
     * again.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            // strings[1], held in fileName, is the folder name; mkdir creates just that one level
            // under the storage root on first use.
            File folder = new File(extStorageDirectory, fileName);
            if (!folder.exists())
                folder.mkdir();

            File pdfFile = new File(folder, strings[2] + ".pdf");
            // Because the local name ends in the sortid, the same file listed under two sortids is
            // saved and fetched twice.
            if (pdfFile.exists()){
                view(pdfFile.getAbsolutePath());
            }else {
                try {
                    // An empty file is created first and FileDownloader then fills it; an
                    // IOException from either is printed and no viewer opens.
                    pdfFile.createNewFile();
                    FileDownloader.downloadFile(fileUrl, pdfFile, context);
                    // view is called from this worker thread, so it shows its toasts through
                    // runOnUiThread.
                    view(pdfFile.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }

    /**
     * Reads the local table on a new thread, then posts the refill of aList and the redraw to the
     * main thread.
     */
    private void getData(){
        new Thread(new Runnable(){
            @Override
            public void run() {

                // getFileByCat returns an ArrayList ordered by sortid, which the cast and the
                // first-wins rule below rely on.
                ArrayList<GuideObject>tempList = (ArrayList<GuideObject>)db.guideObjectDao().getFileByCat(catInfo);

                ArrayList rows = new ArrayList();

                // For AR and GU, only the first row of each selection is kept, in sortid order.
                // Rows with an empty selection each stay. Selections "", "", "X", "X" become
                // "", "", "X".
                if(catInfo.equals("AR") || catInfo.equals("GU")) {
                    ArrayList<GuideObject> list = new ArrayList<>();

                    for (int i = 0; i < tempList.size(); i++) {
                        GuideObject obj = tempList.get(i);
                        boolean isInList = false;
                        // Each row is checked against the rows already kept, so the first row by
                        // sortid wins; the work grows with the square of the row count.
                        for (int l = 0; l < list.size(); l++) {
                            if (!obj.getSelection().equals("") && list.get(l).getSelection().equals(obj.getSelection())) {
                                isInList = true;
                            }
                        }
                        if (isInList == false) {
                            list.add(obj);
                        }
                    }

                    rows.addAll(list);
                }else{
                    // Other categories, such as "CA", keep every row.
                    rows.addAll(tempList);
                }

                // refresh the list once the data is loaded
                upDateGui(rows);
            }
        }).start();
    }

    /**
     * mHandler was created in onCreate, so this refill and notify run on the main thread.
     */
    public void upDateGui(final List rows) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Clearing and refilling inside one runnable means the adapter never draws a
                // half-filled list.
                aList.clear();
                aList.addAll(rows);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Public entry for reloading the list from the database; it only runs getData again.
     */
    public void startRefreshData(){
        getData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in onCreate closes this screen; the result still comes from super.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the PDF at filePath with an ACTION_VIEW intent. Below Android N a plain file Uri is
     * used; from N on the file goes through a FileProvider at authority package name +
     * ".fileprovider" with a read grant, because file Uris can no longer be handed to other apps.
     * A missing viewer gets its own long toast; any other exception gets a general one.
     */
    private void view(String filePath){
        File pdfFile = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.N){

            intent.setDataAndType(Uri.fromFile(pdfFile),"application/pdf");
            // setFlags replaces all flags, and NO_HISTORY is set only on this branch.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        } else{

            Uri path= FileProvider.getUriForFile(context,context.getPackageName()+".fileprovider",pdfFile);
            intent.setDataAndType(path,"application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        try{

            context.startActivity(intent);
        }catch (ActivityNotFoundException e){
            // Posted to the UI thread because view runs on DownloadFile's worker thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"Sie benötigen eine Applikation, welche PDFs darstellen kann",Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"Es ist leider ein Fehler aufgetreten",Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    private boolean haveStoragePermission() {
        // True only when WRITE_EXTERNAL_STORAGE is already granted.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestForStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty grantResults, as when the request is interrupted, is treated as a
                // denial and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Call an asynctask to perform network operation on separate thread
                    String file = productObject.getFile().replace("™", "");
                    file=file.replace("®","");
                    String url = "https://files.example/backend/"+catInfo+"/" + file + ".pdf";
                    String fileName = productObject.getFile() + "_" + productObject.getSortid();
                    new DownloadFile().execute(url, "SutterData", fileName);
                } else {
                    Toast.makeText(this, "Berechtigungen werden benötigt, um die Pdfs zu speichern.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
