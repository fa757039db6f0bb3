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

/**
 * Lists the entries whose selection equals the SELECTION extra, below a parallax header image.
 * Tapping an entry opens AppDetailActivity.
 */
public class SutterAppList2Activity extends AppCompatActivity implements AbsListView.OnScrollListener {

    private ListView videoList;
    private ArrayList aList;
    private SutterApp2Adapter adapter;
    private Context context;
    private AppDatabase db;
    private Handler mHandler;
    private String selectionID;
    private ImageView backgroundImage;
    private int lastTopValue = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_main);

        context = this;

        // The key is compared with equals against each entry's selection, so only exact,
        // case-sensitive matches are listed.
        selectionID = getIntent().getStringExtra("SELECTION");
        String title = getIntent().getStringExtra("TITLE");
        setTitle(title);

        videoList = findViewById(R.id.video_list);
        db = AppDatabase.getInstance(context);
        mHandler = new Handler();

        aList = new ArrayList();

        // The adapter keeps this same list instance, so upDateGui fills it in place with clear and
        // addAll rather than assigning a new list.
        adapter = new SutterApp2Adapter(context, aList);
        videoList.setAdapter(adapter);

        // Add headerImage
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.header_image2, videoList, false);
        // Passing false for isSelectable makes the header unclickable. It still occupies position
        // 0 of the wrapping adapter.
        videoList.addHeaderView(header, null, false);
        backgroundImage = header.findViewById(R.id.listHeaderImage);

        videoList.setOnScrollListener(this);
        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                    final long id) {
                // parent.getAdapter() is the header-wrapping adapter, so a position that counts
                // the header still maps to the right item.
                SutterAppObject appObject = (SutterAppObject) parent.getAdapter().getItem(position);
                Intent intent = new Intent(getApplicationContext(), AppDetailActivity.class);
                intent.putExtra("APP_OBJECT", appObject);
                startActivity(intent);

            }
        });
        getData();
    }

    private void getData() {
        // Room rejects queries on the main thread by default, so the read runs on a worker thread.
        new Thread(new Runnable() {
            public void run() {
                ArrayList<SutterAppObject> productList = (ArrayList<SutterAppObject>) db
                        .sutterAppObjectDao().getAlProducts();

                ArrayList<SutterAppObject> tempList = new ArrayList();
                for (int i = 0; i < productList.size(); i++) {

                    SutterAppObject obj = productList.get(i);

                    if(obj.getSelection().equals(selectionID)) {
                        tempList.add(obj);
                    }
                }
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
                aList.clear();
                aList.addAll(rows);
                adapter.notifyDataSetChanged();
            }
        });

    }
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
        backgroundImage.getLocalVisibleRect(bounds);
        // Move the image only when the visible top changed. Setting it to half the hidden height
        // makes it scroll at half speed; with 200 px hidden, setY is 100.
        if (lastTopValue != bounds.top) {
            lastTopValue = bounds.top;
            // Change image position to simulate scroll
            backgroundImage.setY((float) (bounds.top / 2.0));
        }
    }

}
