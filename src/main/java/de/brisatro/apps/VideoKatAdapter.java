/*
 * Binds each video row to a list item: it takes the video id from the end of the stored URL and
 * shows it with the description, loads a YouTube thumbnail with Glide, and gives alternate rows a
 * light grey background. The adapter reads the list it was given directly, so changes to that list
 * show up after the adapter is notified.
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

public class VideoKatAdapter extends BaseAdapter {

    /**
     * Row backgrounds alternate through this array by position, grey for even rows and transparent
     * for odd ones.
     */
    private int[] colors = new int[] { Color.parseColor("#ececec"), Color.TRANSPARENT };

    Context context;
    ArrayList<VideoObject>listData;

    public VideoKatAdapter(Context context_, ArrayList<VideoObject> list){
        this.context =context_;
        this.listData = list;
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
        ViewHolder holder;
        // A null convertView means there is no recycled row, so one is inflated and its views are
        // cached in a ViewHolder tag. Otherwise the cached holder is reused and no new lookups are
        // needed.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.videolist_item, null);

            holder = new ViewHolder();
            holder.video_pic = convertView.findViewById(R.id.video_pic);
            holder.video_text = convertView.findViewById(R.id.video_text);
            holder.video_text2 = convertView.findViewById(R.id.video_text2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VideoObject o = listData.get(position);
        String youtubeURL = o.getVideoUrl();
        String subString = youtubeURL.substring(youtubeURL.lastIndexOf("?v=")+3);
        String imageURL = "https://img.youtube.com/vi/"+subString+"/hqdefault.jpg";

        holder.video_text.setText(o.getVideoBeschreibung());
        // The second text view shows the extracted id.
        holder.video_text2.setText(subString);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.ic_launcher);
        requestOptions.circleCrop();
        Glide.with(context)
                .load(imageURL)
                .apply(requestOptions)
                .into(holder.video_pic);

        // For example, position 3 gives 3 % 2 = 1, so the row is transparent.
        int colorPos = position % colors.length;
        convertView.setBackgroundColor(colors[colorPos]);
        return convertView;
    }

    class ViewHolder {

        private TextView video_text;
        private TextView video_text2;
        private ImageView video_pic;
    }
}
