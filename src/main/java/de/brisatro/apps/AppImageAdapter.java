/*
 * Turns a list of image file names into list rows. Each row shows the name without .jpg and the
 * image, which Glide downloads over HTTP. getView reuses recycled rows through a ViewHolder kept
 * in the row's tag and alternates the row background by position. The adapter reads the caller's
 * list directly, so callers change that list and then notify the adapter.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class AppImageAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> listData;
    /**
     * Rows cycle through these two colors by their position.
     */
    private int[] colors = new int[]{Color.parseColor("#ececec"), Color.TRANSPARENT};

    public AppImageAdapter(Context context, ArrayList<String> listData) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A row is inflated and its child views are looked up only when no recycled view is
        // offered; the holder caches those views for later rebinding.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.range_listentries, null);
            holder = new ViewHolder();
            holder.video_pic = convertView.findViewById(R.id.ran_image);
            holder.video_text = convertView.findViewById(R.id.subline);
            holder.video_text2 = convertView
                    .findViewById(R.id.headline);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        String imagePATH = listData.get(position);
       // replace removes every .jpg occurrence, not only the ending, so photo.jpg is shown as
       // photo.
       String imageNAME = imagePATH.replace(".jpg","");

        holder.video_text.setText(imageNAME);

        // These rows show only the subline text, so the headline is hidden on every bind,
        // including recycled rows.
        holder.video_text2.setVisibility(View.GONE);
        // The file name, including .jpg, is appended as it is to the backend's images path.
        String imageUrl = "https://backend.example/api/images/"+imagePATH;
        RequestOptions requestOptions = new RequestOptions();
        // The placeholder drawable shows while the download is running.
        requestOptions.placeholder(R.drawable.book_editw);
        Glide.with(context.getApplicationContext()).load(imageUrl).apply(requestOptions).into(holder.video_pic);

        // With two colors, position 0 gets #ececec, position 1 is transparent and position 2 is
        // grey again.
        int colorPos = position % colors.length;
        convertView.setBackgroundColor(colors[colorPos]);

        return convertView;
    }

    class ViewHolder {

        private ImageView video_pic;
        private TextView video_text, video_text2;

    }

}
