/*
 * Shows the top-level list of app entries under a header image that scrolls at half speed.
 * onCreate sets up the list and adapter, then getData reads every row from Room on a new thread,
 * keeps the first entry of each non-empty categorie plus every entry with an empty categorie, and
 * hands the result to upDateGui. upDateGui posts the refill to the main thread through mHandler. A
 * tap opens AppDetailActivity for an entry with an empty selection; otherwise it opens
 * SutterAppList2Activity filtered by that selection and titled with the categorie.
 */
package de.brisatro.apps;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class SutterAppListActivity extends AppCompatActivity implements AbsListView.OnScrollListener {

    private ListView videoList;
    private ArrayList aList;
    private SutterAppAdapter adapter;
    private Context context;
    private AppDatabase db;
    private Handler mHandler;
    private String rangeID;
    private ImageView backgroundImage;
    /**
     * Last seen top of the header's visible rect, so onScroll repositions the image only when that
     * value changes.
     */
    private int lastTopValue = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_main);

        context = this;

        setTitle("Applications");

        rangeID = getIntent().getStringExtra("RANGEID");

        new SutterAppRangeFetcher(this, this).execute();

        videoList = findViewById(R.id.video_list);
        db = AppDatabase.getInstance(context);
        mHandler = new Handler();

        aList = new ArrayList();

        // The adapter keeps this same list instance, so upDateGui must refill it in place rather
        // than replace it.
        adapter = new SutterAppAdapter(context, aList);
        videoList.setAdapter(adapter);

        // Add headerImage
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.header_image2, videoList, false);
        videoList.addHeaderView(header, null, false);
        backgroundImage = header.findViewById(R.id.listHeaderImage);

        videoList.setOnScrollListener(this);
        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                    final long id) {
                // parent.getAdapter() is the ListView's header-wrapping adapter, whose positions
                // count the header row, so its getItem maps past the header; calling
                // adapter.getItem(position) directly would be off by one.
                SutterAppObject appObject = (SutterAppObject) parent.getAdapter().getItem(position);

                Intent intent;
                // An empty selection marks a single entry that opens directly; any other value
                // names a group that the second list filters on.
                if(appObject.getSelection().equals("")) {
                    intent = new Intent(getApplicationContext(), AppDetailActivity.class);
                    intent.putExtra("APP_OBJECT", appObject);
                } else {
                    intent = new Intent(getApplicationContext(), SutterAppList2Activity.class);
                    intent.putExtra("SELECTION", appObject.getSelection());
                    intent.putExtra("TITLE", appObject.getCategorie());
                }
                startActivity(intent);
            }
        });
        // This must run after mHandler, aList and adapter are set, because the background thread
        // ends in upDateGui, which uses all three.
        getData();
    }

    private void getData() {
        new Thread(new Runnable() {
            public void run() {
                ArrayList<SutterAppObject> productList = (ArrayList<SutterAppObject>) db
                        .sutterAppObjectDao().getAlProducts();

                ArrayList<SutterAppObject> tempList = new ArrayList();
                for (int i = 0; i < productList.size(); i++) {

                    SutterAppObject obj = productList.get(i);

                    // Entries with an empty categorie are all kept; for categories A, "", A, B, ""
                    // the result is A, "", B, "", which is four rows.
                    if(obj.getCategorie().equals("")) {
                        tempList.add(obj);
                    } else {
                        // Only the first entry of each category is listed
                        boolean isInList = false;
                        // Linear scan of what has been kept so far, so a later entry of a
                        // categorie already kept is dropped.
                        for (int j = 0; j < tempList.size(); j++) {
                            if(tempList.get(j).getCategorie().equals(obj.getCategorie())) {
                                isInList = true;
                            }
                        }
                        if(isInList == false) {
                            tempList.add(obj);
                        }
                    }
                }
                // Still on the worker thread here, so upDateGui posts the change rather than
                // touching the list directly.
                upDateGui(tempList);
            }
        }).start();
    }

    /**
     * For update the GUI need to run this on the UI Thread
     */
    public void upDateGui(final List rows) {
        // mHandler was created in onCreate on the main thread, so the list refill and
        // notifyDataSetChanged run on the UI thread as the list requires.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The list is cleared and refilled on the main thread only, so the adapter never
                // sees a half-filled list while drawing.
                aList.clear();
                aList.addAll(rows);
                adapter.notifyDataSetChanged();
            }
        });

    }
		/**
		 * Starts a new load thread each time, so a call from any thread ends in the same posted
		 * refill.
		 */
		public void startRefreshData() {
           getData();
}

// From here the code for scrolling the picture

   @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Check that the headerImage is still visible
        Rect bounds = new Rect();
        // bounds.top is how far the top of the header image is clipped by scrolling, and it is 0
        // while the image is fully visible.
        backgroundImage.getLocalVisibleRect(bounds);
        if (lastTopValue != bounds.top) {
            lastTopValue = bounds.top;
            // Change image position to simulate scroll
            backgroundImage.setY((float) (bounds.top / 2.0));
        }
    }

}
