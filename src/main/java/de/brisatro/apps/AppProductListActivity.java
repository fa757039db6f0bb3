/*
 * Lists the product ranges named by a SutterAppObject received under SUTTER_OBJECT, titled with
 * its application name. onCreate binds a ProductRangeAdapter to the empty aList. getData then
 * resolves each product id against the Room database on a worker thread, and upDateGui refills
 * aList on the main thread through mHandler. Tapping a row opens ProductImageActivity with that
 * row's ProductRangeObject. For product id 200, a long toast points to the product catalog.
 */
package de.brisatro.apps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class AppProductListActivity extends AppCompatActivity {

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

        productObject  = (SutterAppObject) getIntent().getSerializableExtra("SUTTER_OBJECT");

        setTitle(productObject.getAnwendung());

        videoList = findViewById(R.id.video_list);
        db = AppDatabase.getInstance(context);


        // Created on the main thread, so the refills that upDateGui posts from the worker thread
        // run there.
        mHandler = new Handler();
        aList = new ArrayList();
        adapter = new ProductRangeAdapter(context, aList);
        videoList.setAdapter(adapter);

        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The object comes from the adapter's row and shadows the activity's productObject
                // field inside this listener.
                ProductRangeObject productObject = (ProductRangeObject) parent.getAdapter().getItem(position);

                Intent intent = new Intent(getApplicationContext(), ProductImageActivity.class);
                intent.putExtra("PRODUCT_RANGE_OBJECT", productObject);
                startActivity(intent);

            }
        });

        // Loading Data from Room Database
        getData();

        // The toast is decided right after the background load starts and does not depend on
        // whether any products are found. Id 200 shows it; any other id shows nothing.
        String productID = productObject.getProductID();

        if(productID.equals("200")){
            showInfoToast();
        }else if(productID.equals("200")){
            showInfoToast();
        }

    }

    private void getData() {
        // Load the product objects in the background
        new Thread(new Runnable() {
            @Override
            public void run() {


               ArrayList<String> pl = (ArrayList<String>) productObject.getProducts();
               ArrayList<ProductRangeObject> pObjectList = new ArrayList<>();

               // Ids that have no stored row are dropped. The rows that remain follow the order of
               // getProducts().
               for(int i=0; i<pl.size();i++){
                   String infoid = pl.get(i);
                   ProductRangeObject rObject = db.productRangeObjectDao().getProd(infoid);
                   if(rObject!=null){
                        pObjectList.add(rObject);
                   }

               }

                // The adapter holds aList, so upDateGui refills it in place on the main thread instead
                // of replacing it.
                upDateGui(pObjectList);

            }
        }).start();


    }


    /**
     * aList is refilled and notifyDataSetChanged called on the main thread, in one step. mHandler
     * was created there.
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
     * Runs the full lookup again on a new thread; the result replaces the whole list once it is
     * posted.
     */
    public void startRefreshData() {
        getData();
    }


    public void showInfoToast(){

        // Uses the activity context stored in onCreate, and LENGTH_LONG keeps the message on
        // screen longer than a short toast.
        Toast.makeText(context, "Additional models can be found in our product catalog", Toast.LENGTH_LONG).show();
    }
}
