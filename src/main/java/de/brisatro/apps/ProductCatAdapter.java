/*
 * Binds products to plain ListView rows that show the product name, the product ID and a
 * background alternating between light gray and transparent; no picture is loaded. Row views are
 * recycled through convertView, and a ViewHolder stored in each row's tag keeps the row's child
 * views so they are looked up only once.
 */
package de.brisatro.apps;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ProductCatAdapter extends BaseAdapter {

    ArrayList<ProductObject> listData;
    Context context;
    private int[] colors = new int[]{Color.parseColor("#ececec"), Color.TRANSPARENT};

    public ProductCatAdapter(Context context, ArrayList<ProductObject> listData) {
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
        // Position serves as the id, so an id belongs to a row slot and not to a product.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Built with a null parent, the row's root loses its layout_ attributes.
            convertView = inflater.inflate(R.layout.normallist_item, null);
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

        holder.video_text.setText(product.getProduct_name());
        holder.video_text2.setText(product.getProductID());

        // Even positions get light gray and odd ones transparent, e.g. position 4 gives 4 % 2 = 0,
        // which is gray.
        int colorPos = position % colors.length;
        convertView.setBackgroundColor(colors[colorPos]);

        return convertView;
    }

    /**
     * Holds the row's child views once they are found, so recycled rows skip findViewById.
     */
    class ViewHolder {

        private ImageView video_pic;
        private TextView video_text;
        private TextView video_text2;

    }
}
