/*
 * Shows one product range entry passed in through the launching intent, with its title, a bundled
 * image and an action-bar toggle that stores the entry in the local database or removes it.
 * onCreate reads the ProductRangeObject extra and loads the image with Glide. onCreateOptionsMenu
 * inflates the add and remove items, then starts TestProduktTask, which swaps them if a saved row
 * with the same refID exists. Each of the three AsyncTask inner classes does its database work in
 * the background and then flips the shared item and item2 fields in onPostExecute. Those fields
 * are assigned only when the menu is built, so every task depends on that step having run first.
 */
package de.brisatro.apps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

public class ProductImageActivity extends AppCompatActivity {


	/**
	 * Range entry received from the intent. Every task copies from it or looks it up by its refID.
	 */
	private ProductRangeObject productObject;
	/**
	 * Kept so the inner tasks can pass it to AppDatabase.getInstance from their background
	 * threads.
	 */
	Context context;
	/**
	 * The add action (item) and the remove action (item2). The tasks keep exactly one of the two
	 * visible.
	 */
	MenuItem item;
	MenuItem item2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_image);

		context = this;

		// The extra must have been stored under "PRODUCT_RANGE_OBJECT" as a ProductRangeObject,
		// because any other type fails this cast.
		productObject = (ProductRangeObject) getIntent().getSerializableExtra("PRODUCT_RANGE_OBJECT");

		setTitle("Product");

		ImageView video_pic = findViewById(R.id.header_image);

			TextView textview = findViewById(R.id.image_text);
			textview.setText(productObject.getProductrange_title());


			String url_image = productObject.getProductrange_image();
			// Spaces are stripped so the stored name becomes an asset file name: "a b" turns into
			// the path android_asset/ab.jpg.
			url_image = url_image.replace(" ", "");

			Uri uri = Uri.fromFile(new File("android_asset/" + url_image + ".jpg"));
			RequestOptions options = new RequestOptions();
			// The launcher icon is shown while Glide is still loading the image.
			options.placeholder(R.mipmap.ic_launcher);

			Glide.with(context)
					.load(uri)
					.apply(options)
					.into(video_pic);


	}

	/**
	 * Add starts visible and remove hidden. The database check runs here and not in onCreate
	 * because it needs item and item2 to be assigned already.
	 */
	@SuppressLint("StaticFieldLeak")
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu and add it to the Action Bar
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.add, menu);
		item = menu.findItem(R.id.action_add);
		item.setVisible(true);
		item2 = menu.findItem(R.id.action_remove);
		item2.setVisible(false);
		new TestProduktTask().execute();
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			case R.id.action_add:
				addProductInfo();
				break;
			case R.id.action_remove:
				removeProductInfo();
				break;
			default:
				break;
		}
		// The selection has already been handled above, so the return value is left to the
		// superclass.
		return super.onOptionsItemSelected(item);
	}

	public void addProductInfo() {
		new SaveProduktTask().execute();
	}

	public void removeProductInfo() {
		new RemoveProduktTask().execute();
	}

	/**
	 * Copies the same five fields of productObject into a SavedProductRangeObject and inserts it.
	 * It always returns true, so the menu always switches to remove afterwards.
	 */
	@SuppressLint("StaticFieldLeak")
	public class SaveProduktTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Void... urls) {
			AppDatabase db = AppDatabase.getInstance(context);

			SavedProductRangeObject productRangeObject = new SavedProductRangeObject();
			productRangeObject.setProductrange_image(productObject.getProductrange_image());
			productRangeObject.setProductrange_sort(productObject.getProductrange_sort());
			productRangeObject.setProductrange_title(productObject.getProductrange_title());
			productRangeObject.setRefID(productObject.getRefID());
			productRangeObject.setRange_id(productObject.getRange_id());
			db.savedProductRangeObjectDao().insertProductObject(productRangeObject);

			return true;
		}

		@Override
		protected void onPostExecute(Boolean items) {
			super.onPostExecute(items);
			if(items)
			{
				item.setVisible(false);
				item2.setVisible(true);
			}
		}
	}
	/**
	 * Returns true when at least one saved row has this entry's refID. On false the menu stays as
	 * onCreateOptionsMenu left it, with add shown.
	 */
	@SuppressLint("StaticFieldLeak")
	public class TestProduktTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Void... urls) {
			AppDatabase db = AppDatabase.getInstance(context);
			boolean isInDB = false;
			// The DAO returns a List, which is cast to ArrayList here; the size check below only
			// needs the size.
			ArrayList<SavedProductRangeObject> al = (ArrayList<SavedProductRangeObject>) db.savedProductRangeObjectDao().getCategory(productObject.getRefID());
			if(al.size()>0)
			{
				isInDB = true;
			}else
			{
				isInDB = false;
			}
			return isInDB;
		}

		@Override
		protected void onPostExecute(Boolean items) {
			super.onPostExecute(items);
			if(items)
			{
				item.setVisible(false);
				item2.setVisible(true);
			}
		}
	}
	/**
	 * Rebuilds the same object that SaveProduktTask stores and hands it to deleteProduct. It
	 * always returns true, so the menu switches back to add.
	 */
	@SuppressLint("StaticFieldLeak")
	public class RemoveProduktTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Void... urls) {
			AppDatabase db = AppDatabase.getInstance(context);

			SavedProductRangeObject productRangeObject = new SavedProductRangeObject();
			productRangeObject.setProductrange_image(productObject.getProductrange_image());
			productRangeObject.setProductrange_sort(productObject.getProductrange_sort());
			productRangeObject.setProductrange_title(productObject.getProductrange_title());
			productRangeObject.setRefID(productObject.getRefID());
			productRangeObject.setRange_id(productObject.getRange_id());
			db.savedProductRangeObjectDao().deleteProduct(productRangeObject);

			return true;
		}

		@Override
		protected void onPostExecute(Boolean items) {
			super.onPostExecute(items);
			if(items)
			{
				// Shows add again and hides remove, the reverse of what the save and test tasks
				// do.
				item.setVisible(true);
				item2.setVisible(false);
			}
		}
	}
}
