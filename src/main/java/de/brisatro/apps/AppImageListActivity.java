package de.brisatro.apps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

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

                // aList is the list the adapter holds, so it is refilled in place.
                if (aList == null) {
                    aList = new ArrayList<>();
                } else {
                    aList.clear();
                }
                aList.addAll(pl);
                upDateGui();

            }
        }).start();


    }


    /**
     * Posts the refresh to the main thread through the handler created in onCreate.
     */
    public void upDateGui() {

        /** Aktualisieren der ListView */
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();

            }

        });
    }

    public void startRefreshData() {
        getData();
    }
}
