/*
 * Lists the stored products in the category of the product handed in through the PRODUCT_OBJECT
 * extra, below a header picture that shifts while the list scrolls. getData queries the database
 * on a new thread. upDateGui then posts the rows back to the main thread, where they replace the
 * contents of aList, the same list ProductCatAdapter holds, and the adapter is told to redraw.
 * Tapping a row opens ProductDetailActivity for that product.
 */
package de.brisatro.apps;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProductCatListActivity extends AppCompatActivity implements AbsListView.OnScrollListener {

    private ListView videoList;

    ProductCatAdapter adapter;
    private Context context;
    private AppDatabase db;
    private Handler mHandler;
    /**
     * Shared with the adapter and changed only on the main thread, inside upDateGui's posted
     * Runnable.
     */
    private ArrayList aList;
    private String catInfo;
    private ImageView backgroundImage;
    private int lastTopValue = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_main);
        context = this;
        // The PRODUCT_OBJECT extra is required; without it the next line throws.
        ProductObject product = (ProductObject)getIntent().getSerializableExtra("PRODUCT_OBJECT");
        setTitle(product.getProduct_category());
        catInfo = product.getProduct_category();
        videoList = findViewById(R.id.video_list);

        db = AppDatabase.getInstance(context);
        // Created on the main thread, so Runnables posted to it run there.
        mHandler = new Handler();
        aList = new ArrayList();

        adapter = new ProductCatAdapter(context, aList);

        videoList.setAdapter(adapter);

        ViewGroup headerView = (ViewGroup)getLayoutInflater().inflate(R.layout.header_image,videoList,false);
        // With a header added, the ListView wraps the adapter, and positions count the header as
        // row 0. Passing false makes the header unselectable.
        videoList.addHeaderView(headerView,null,false);

        backgroundImage = headerView.findViewById(R.id.listHeaderImage);

        videoList.setOnScrollListener(this);

        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Going through the wrapped adapter maps the position past the header, e.g. a tap
                // on the first product gives position 1 and returns element 0 of aList.
                ProductObject product = (ProductObject) parent.getAdapter().getItem(position);

                Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
                intent.putExtra("PRODUCT_OBJECT", product);
                startActivity(intent);
            }
        });



        String url = product.getProduct_group().replace(" ", "");
        Uri imageuri = Uri.fromFile(new File("android_asset/" + url));

        RequestOptions myOptions2 = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher);

        Glide.with(this.context)
                .load(imageuri)
                .apply(myOptions2)
                .into(backgroundImage);

        getData();
    }

    private void getData() {

        Thread t = new Thread() {

            @Override
            public void run() {

                // The query runs on this worker thread so the main thread is not blocked.
                List<ProductObject> result = db.productObjectDao().getCategory(catInfo);
                upDateGui(result);
            }
        };
        t.start();
    }

    public void upDateGui(final List rows) {

        mHandler.post(new Runnable() {

            @Override
            public void run() {

                // Clearing first means a repeated refresh replaces the rows instead of appending
                // duplicates.
                aList.clear();
                aList.addAll(rows);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void startRefreshData() {
        getData();
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Rect r =new Rect();
        backgroundImage.getLocalVisibleRect(r);
        // Only a changed top moves the image. The image is placed at half the hidden height of its
        // visible rectangle, e.g. a top of 200 pixels sets its y to 100.
        if (lastTopValue != r.top){
            lastTopValue = r.top;
            backgroundImage.setY((float) (r.top/2.0));
        }
    }
}
