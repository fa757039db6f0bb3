package de.brisatro.apps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the gallery image names of the SutterAppObject. Tapping a row does nothing.
 */
public class AppImageListActivity extends AppCompatActivity {

    private Context context;
    private ArrayList aList;
    private ListView videoList;
    private AppDatabase db;
    private Handler mHandler;
    private AppImageAdapter adapter;
    private SutterAppObject productObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_main);
        context = this;

        productObject  = (SutterAppObject) getIntent().getSerializableExtra("SUTTER_OBJECT");

        setTitle(productObject.getAnwendung());

        videoList = findViewById(R.id.video_list);
        db = AppDatabase.getInstance(context);


        mHandler = new Handler();
        aList = new ArrayList();
        adapter = new AppImageAdapter(context, aList);
        videoList.setAdapter(adapter);

        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Loading Data from Room Database
        getData();

    }

    /**
     * Copies the gallery names into the adapter's list on a worker thread. No database lookup
     * happens here.
     */
    private void getData() {
        // Load the gallery images in the background
        new Thread(new Runnable() {
            @Override
            public void run() {


                ArrayList<String> pl = (ArrayList<String>) productObject.getGalerie();

                // aList is the list the adapter holds; upDateGui refills it in place on the main thread.
                upDateGui(pl);

            }
        }).start();


    }


    /**
     * Posts the refill of aList and the refresh to the main thread through the handler created in
     * onCreate.
     */
    public void upDateGui(final List rows) {

        /** Aktualisieren der ListView */
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                aList.clear();
                aList.addAll(rows);
                adapter.notifyDataSetChanged();

            }

        });
    }

    public void startRefreshData() {
        getData();
    }
}
