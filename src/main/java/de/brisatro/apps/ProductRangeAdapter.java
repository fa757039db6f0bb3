/*
 * Feeds a ListView with ProductRangeObject rows. Each row shows the refID as headline, the title
 * as subline and a bundled image loaded by Glide, on alternating background colours. getView
 * reuses recycled row views through a ViewHolder stored in the view's tag, so findViewById runs
 * only when a row is first inflated. listData is the caller's list, so the count and items follow
 * whatever that list holds.
 */
package de.brisatro.apps;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

public class ProductRangeAdapter extends BaseAdapter {
	Context context;
	ArrayList<ProductRangeObject> listData;

	/**
	 * Even positions get light grey and odd positions transparent, indexed by position modulo 2.
	 */
	private int[] colors = new int[]{Color.parseColor("#ececec"), Color.TRANSPARENT};

	public ProductRangeAdapter(Context context, ArrayList<ProductRangeObject> listData) {
		this.context = context;
		this.listData = listData;
	}

	@Override
	public int getCount() {
		return listData.size();
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position itself serves as id, so ids change whenever rows shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, so layout parameters on the row's root element in XML are
			// not applied.
			convertView = mInflater.inflate(R.layout.range_listentries, null);
			holder = new ViewHolder();
			holder.video_pic = convertView.findViewById(R.id.ran_image);
			holder.video_text = convertView.findViewById(R.id.headline);
			holder.video_text2 = convertView.findViewById(R.id.subline);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ProductRangeObject object = listData.get(position);


		// A refID containing "_blind" hides the headline with GONE, so it takes no space. Both
		// branches set visibility because a recycled view may still carry the other state.
		if(!object.getRefID().contains("_blind")) {
			holder.video_text.setText(object.getRefID());
			holder.video_text.setVisibility(View.VISIBLE);
		}else
		{
			holder.video_text.setVisibility(View.GONE);
		}
		holder.video_text2.setText(object.getProductrange_title());

		String imageUrl = object.getProductrange_image();
		// A null image name becomes "", giving the path android_asset/.jpg, and the placeholder
		// then stays visible.
		if(imageUrl != null) {
			imageUrl = imageUrl.replace(" ", "");
		}else
		{
			imageUrl="";
		}
		Uri uri = Uri.fromFile(new File("android_asset/" + imageUrl + ".jpg"));
		RequestOptions options = new RequestOptions();
			options.placeholder(R.drawable.book_editw);

			// Disk caching is off, so images are read from the asset path again and are not stored
			// on disk.
			options.diskCacheStrategy(DiskCacheStrategy.NONE);
			 Glide.with(context.getApplicationContext())
				.load(uri)
				.apply(options)
				.into(holder.video_pic);
		// Set on every call because recycled views keep their old background. Position 0 is
		// #ececec, 1 is transparent, 2 is #ececec again.
		convertView.setBackgroundColor(colors[position % colors.length]);

		return convertView;
	}

	/**
	 * Caches the three child views of one row so recycled rows skip findViewById.
	 */
	class ViewHolder {
		private ImageView video_pic;
		private TextView video_text;
		private TextView video_text2;
	}

}
