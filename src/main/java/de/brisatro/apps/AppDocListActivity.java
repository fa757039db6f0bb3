/*
 * Lists the product ranges referenced by a SutterAppObject received under SUTTER_OBJECT, under the
 * title Products. onCreate binds a ProductRangeAdapter to the empty aList and then calls getData.
 * getData looks up each referenced id in the Room database on a new thread and hands the rows it
 * finds to upDateGui. Tapping a row opens ProductImageActivity with that row's ProductRangeObject.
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

public class AppDocListActivity extends AppCompatActivity {

    private Context context;
    private ArrayList aList;
    private ListView videoList;
    private AppDatabase db;
    private Handler mHandler;
    private ProductRangeAdapter adapter;
    private SutterAppObject productObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_main);
        context = this;

        setTitle("Products");

        productObject  = (SutterAppObject) getIntent().getSerializableExtra("SUTTER_OBJECT");
        videoList = findViewById(R.id.video_list);
        db = AppDatabase.getInstance(context);


        // The handler is created here on the main thread, so the runnables that upDateGui posts
        // from the worker thread run on it. The adapter wraps aList itself, so any refill must
        // change this same list.
        mHandler = new Handler();
        aList = new ArrayList();
        adapter = new ProductRangeAdapter(context, aList);
        videoList.setAdapter(adapter);

        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // This local takes the row's object from the adapter and shadows the activity's
                // productObject field inside the listener.
                ProductRangeObject productObject = (ProductRangeObject) parent.getAdapter().getItem(position);

                Intent intent = new Intent(getApplicationContext(), ProductImageActivity.class);
                intent.putExtra("PRODUCT_RANGE_OBJECT", productObject);
                startActivity(intent);
            }
        });


        // Loading Data from Room Database
        getData();

    }

    private void getData() {
        // Load the product objects in the background
        new Thread(new Runnable() {
            @Override
            public void run() {

                ArrayList<String> pl = (ArrayList<String>) productObject.getProducts();
                ArrayList<ProductRangeObject> pObjectList = new ArrayList<>();

                // Ids without a stored row are skipped, so the list can be shorter than
                // getProducts(): for ids a, b and c with only b stored, one row is shown. The rows
                // that remain keep the order of the ids.
                for(int i=0; i<pl.size();i++){
                    String infoid = pl.get(i);
                    ProductRangeObject rObject = db.productRangeObjectDao().getProd(infoid);
                    if(rObject!=null){
                        pObjectList.add(rObject);
                    }

                }

                // aList is the list the adapter holds; upDateGui refills it in place on the main thread.
                upDateGui(pObjectList);

            }
        }).start();


    }


    /**
     * aList is refilled and notifyDataSetChanged called on the main thread, in one step. mHandler
     * was created there in onCreate.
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

    /**
     * Each call starts another lookup thread. When calls overlap, each result replaces the whole
     * list, in the order their posts arrive.
     */
    public void startRefreshData() {
        getData();
    }
}
