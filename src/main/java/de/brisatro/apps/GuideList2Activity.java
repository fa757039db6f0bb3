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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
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
 * Lists the guides whose selection is the "SELINFO" extra, each row its file, under the "TITLE"
 * extra. Tapping a guide downloads its PDF as GuideListActivity does and opens it.
 */
public class GuideList2Activity extends AppCompatActivity {

    private AppDatabase db;
    private GuideObject productObject;
    private String selInfo;
    private Context context;
    private ListView videoList;
    private GuideAppAdapter adapter;
    private ArrayList aList;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_main);
        context = this;

        selInfo = getIntent().getStringExtra("SELINFO");
        setTitle(getIntent().getStringExtra("TITLE"));

        videoList = findViewById(R.id.video_list);
        db = AppDatabase.getInstance(context);
        mHandler = new Handler();

        aList = new ArrayList();
        adapter = new GuideAppAdapter(context, aList, true);
        videoList.setAdapter(adapter);
        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Kept in a field so the permission callback can start the same download.
                productObject = (GuideObject) parent.getAdapter().getItem(position);
                if (haveStoragePermission()) {
                    startDownload();
                } else {
                    requestForStoragePermission();
                }
            }
        });
        getData();
    }

    /**
     * The guide's category names the folder of its PDF on the server; the sortid suffix gives
     * guides that share a file name separate local copies.
     */
    private void startDownload() {
        String file = productObject.getFile().replace("™", "").replace("®", "");
        String url = "https://files.example/backend/" + productObject.getCat() + "/" + file + ".pdf";
        String fileName = productObject.getFile() + "_" + productObject.getSortid();
        new DownloadFile().execute(url, "SutterData", fileName);
    }

    /**
     * Parameters are URL, folder and base name. A file that already exists is opened without
     * downloading it again.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... strings) {
            File folder = new File(Environment.getExternalStorageDirectory(), strings[1]);
            if (!folder.exists())
                folder.mkdir();

            File pdfFile = new File(folder, strings[2] + ".pdf");
            if (!pdfFile.exists()) {
                try {
                    pdfFile.createNewFile();
                    FileDownloader.downloadFile(strings[0], pdfFile, context);
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }
            view(pdfFile);
            return null;
        }
    }

    private void getData() {
        // Database access runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<GuideObject> list = db.guideObjectDao().getFileBySel(selInfo);
                upDateGui(list);
            }
        }).start();
    }

    public void upDateGui(final List rows) {
        // mHandler was created on the UI thread in onCreate, so aList is refilled and
        // notifyDataSetChanged runs there.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                aList.clear();
                aList.addAll(rows);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * From Android N on, a file Uri handed to another app throws, so a FileProvider content Uri
     * with a read grant is used there.
     */
    private void view(File pdfFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(pdfFile), "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        } else {
            Uri path = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", pdfFile);
            intent.setDataAndType(path, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("Sie benötigen eine Applikation, welche PDFs darstellen kann");
        } catch (Exception e) {
            showToast("Es ist leider ein Fehler aufgetreten");
        }
    }

    // view runs on the download task's worker thread, so toasts go through runOnUiThread.
    private void showToast(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            }
        });
    }

    private boolean haveStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestForStoragePermission() {
        // Request code 1 must match the case in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            } else {
                Toast.makeText(this, "Berechtigungen werden benötigt, um die Pdfs zu speichern.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
