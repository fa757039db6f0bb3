/*
 * Lists products from the local database, collapsing each non-empty category into a single row.
 * onCreate starts a ProductFetcher, binds the ListView to a ProductAdapter over aList and calls
 * getData. getData reads all products on a plain thread, filters them and passes the result to
 * upDateGui. upDateGui posts to mHandler so that aList is replaced and the adapter notified on the
 * UI thread. Tapping an uncategorised row opens ProductDetailActivity, and tapping any other row
 * opens ProductCatListActivity.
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

public class ProductListActivity extends AppCompatActivity {

	private ListView videoList;

	/**
	 * Shared with the adapter. It is only cleared and refilled in place, so the adapter keeps
	 * seeing the same list object.
	 */
	private ArrayList aList;
	ProductAdapter adapter;

	/**
	 * Created in onCreate on the UI thread, so runnables posted to it run there.
	 */
	private Handler mHandler;
	private AppDatabase db;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_main);
		context = this;
		setTitle("Products");


		new ProductFetcher(this, this).execute();

		videoList = findViewById(R.id.video_list);


		db = AppDatabase.getInstance(context);

		mHandler = new Handler();

		aList = new ArrayList();
		adapter = new ProductAdapter(context, aList);
		videoList.setAdapter(adapter);


		videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

				// Products without a category open the detail view, others the category list
				ProductObject product = (ProductObject) parent.getAdapter().getItem(position);
				// An empty category marks a standalone product. Any other value stands for its
				// whole category, because getData keeps one row per category.
				if (product.getProduct_category().equals("")) {
					Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
					intent.putExtra("PRODUCT_OBJECT", product);
					startActivity(intent);
				} else {
					Intent intent = new Intent(getApplicationContext(), ProductCatListActivity.class);
					intent.putExtra("PRODUCT_OBJECT", product);
					startActivity(intent);
				}
			}
		});

		getData();
	}

	private void getData() {
		new Thread(new Runnable() {
			@Override
			public void run() {


				List<ProductObject> al = db.productObjectDao().getAlProducts();

				// Keep uncategorised products and only the first product of each category
				ArrayList tempArr = new ArrayList();
// Rows arrive sorted by product_group_sort, so the first row of each category wins. For example,
// A(""), B("x"), C("x"), D("y"), E("") becomes A, B, D, E.
for(int y = 0; y<al.size();y++)
{
	ProductObject product = al.get(y);
	if (product.getProduct_category().equals("")) {
		tempArr.add(product);
	} else {
		boolean inlist = false;
		// Scans every kept row, including uncategorised ones, whose "" never equals a non-empty
		// category. The cost grows quadratically with list size.
		for (int z = 0; z < tempArr.size(); z++) {
			ProductObject listed = (ProductObject) tempArr.get(z);
			if (listed.getProduct_category().equals(product.getProduct_category())) {
				inlist = true;
			}
		}
		if (!inlist) {
			tempArr.add(product);
		}
	}
}



				upDateGui(tempArr);

			}

		}).start();

	}


	/**
	 * Callable from any thread, because the list changes run only inside the posted runnable.
	 */
	public void upDateGui(final List rows) {
		// The list refill and notifyDataSetChanged must run on the UI thread, so they are posted to
		// the handler created in onCreate.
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
	 * Repeats the whole read, filter and replace cycle that getData performs.
	 */
	public void startRefreshData() {
		getData();

	}
}
