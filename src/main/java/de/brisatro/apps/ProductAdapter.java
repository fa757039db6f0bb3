/*
 * Binds a list of products to the rows of a ListView. Each row shows a circle-cropped picture read
 * from the app's android_asset folder, the product's category (or its name when the category is
 * empty), its product ID, and a background that alternates between light gray and transparent.
 * Rows are recycled through convertView, and a ViewHolder kept in each row's tag means its child
 * views are looked up only once.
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

public class ProductAdapter extends BaseAdapter {

    ArrayList<ProductObject> listData;
    Context context;
    /**
     * Index 0 colors even rows light gray, and index 1 leaves odd rows transparent.
     */
    private int[] colors = new int[]{Color.parseColor("#ececec"), Color.TRANSPARENT};

    public ProductAdapter(Context context, ArrayList<ProductObject> listData) {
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
        // The row's position doubles as its id, so an id belongs to a row slot and not to a
        // product.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent drops the layout_ attributes on the row's root element.
            convertView = inflater.inflate(R.layout.videolist_item, null);
            holder = new ViewHolder();
            // holder is having the reference of your layout file


            holder.video_pic = convertView
                    .findViewById(R.id.video_pic);
            holder.video_text = convertView
                    .findViewById(R.id.video_text);
            holder.video_text2 = convertView
                    .findViewById(R.id.video_text2);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Setting all values in listview
        ProductObject product = listData.get(position);

        // An empty category falls back to the product name. The category must not be null, or
        // equals throws.
        if (product.getProduct_category().equals(""))
            holder.video_text.setText(product.getProduct_name());
        else
            holder.video_text.setText(product.getProduct_category());
        holder.video_text2.setText(product.getProductID());

        // Spaces are stripped from the product group to form the file name, e.g. "Foo Bar.png"
        // becomes android_asset/FooBar.png.
        String url = product.getProduct_group().replace(" ", "");
        Uri imageuri = Uri.fromFile(new File("android_asset/" + url));

        // The launcher icon shows until the image loads. DiskCacheStrategy.NONE keeps no copy on
        // disk, so a scrolled-away image is decoded again unless it is still in Glide's memory
        // cache.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Loading into a recycled ImageView cancels the request still running for its previous
        // row, so a fast scroll does not leave a stale picture in this row.
        Glide.with(this.context)
                .load(imageuri)
                .apply(myOptions)
                .into(holder.video_pic);

        // For example, position 3 gives 3 % 2 = 1, which is a transparent background.
        int colorPos = position % colors.length;
        convertView.setBackgroundColor(colors[colorPos]);

        return convertView;
    }

    class ViewHolder {

        private ImageView video_pic;
        private TextView video_text;
        private TextView video_text2;

    }
}
