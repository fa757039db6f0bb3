/*
 * Shows the product ranges stored for one range id, in sort order. onCreate reads RANGEID from the
 * Intent, attaches a ProductRangeAdapter over aList and calls getData. getData queries the
 * database on a new thread and passes the rows to upDateGui. upDateGui posts the refill of aList
 * to the UI thread, the only place where aList changes.
 */
package de.brisatro.apps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored product ranges whose range_id is the "RANGEID" extra. A tapped row opens
 * ProductImageActivity.
 */
public class ProductRangeListActivity extends AppCompatActivity {

    private Context context;
    private String rangeID;
    private ListView videoList;
    private ProductRangeAdapter adapter;
    private AppDatabase db;
    private Handler mHandler;
    private ArrayList aList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_main);
        context = this;
        setTitle("Product range");

        // A missing extra leaves rangeID null, which getRange binds as NULL, so the list stays
        // empty.
        rangeID = getIntent().getStringExtra("RANGEID");

        videoList = findViewById(R.id.video_list);
        db = AppDatabase.getInstance(context);
        mHandler = new Handler();

        aList = new ArrayList();
        adapter = new ProductRangeAdapter(context, aList);
        videoList.setAdapter(adapter);

        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProductRangeObject productObject = (ProductRangeObject) parent.getAdapter().getItem(position);

                Intent intent = new Intent(getApplicationContext(), ProductImageActivity.class);
                // The row object itself goes along as a Serializable extra, which
                // ProductRangeObject implements.
                intent.putExtra("PRODUCT_RANGE_OBJECT", productObject);
                startActivity(intent);
            }
        });

        getData();
    }

    private void getData() {
        // Database access runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Rows come back ordered by sort compared as text.
                List<ProductRangeObject> list = db.productRangeObjectDao().getRange(rangeID);
                upDateGui(list);
            }
        }).start();
    }

    public void upDateGui(final List rows) {
        // mHandler was created on the UI thread in onCreate, so aList is refilled and
        // notifyDataSetChanged runs there.
        mHandler.post(new Runnable() {
            public void run() {
                aList.clear();
                // rows replaces the old contents entirely; an empty result clears the list.
                aList.addAll(rows);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
