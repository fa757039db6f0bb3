/*
 * Shows one VideoObject per ListView row: the video name, the id cut from its URL and a round
 * thumbnail that Glide loads from YouTube's image server. Rows alternate between two background
 * colors and reuse recycled views through a ViewHolder kept in the view's tag.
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

public class VideoAdapter extends BaseAdapter {

    Context context;
    ArrayList<VideoObject> listData;

    /**
     * Chosen by position % 2: even rows get the parsed color, and odd rows get 0, which leaves the
     * background transparent.
     */
    private int[] colors = new int[]{
            Color.parseColor("#ececec"), 0
    };

    public VideoAdapter(Context context, ArrayList<VideoObject> listData) {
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
        ViewHolder holder;
        // A new row is inflated only when no recycled view is passed in. Its child views are found
        // once and kept in the holder, so later reuses skip findViewById.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.videolist_item, null);
            holder = new ViewHolder();
            holder.video_pic = convertView.findViewById(R.id.video_pic);
            holder.video_text = convertView.findViewById(R.id.video_text);
            holder.video_text2 = convertView.findViewById(R.id.video_text2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        VideoObject video = listData.get(position);

        String video_url = video.getVideoUrl();
        // The id is everything after the last "?v=": for a URL ending in "watch?v=abc123" it is
        // "abc123", which the next line builds the thumbnail address from.
        String video_id = video_url.substring(video_url.lastIndexOf("?v=") + 3);

        final String thumb_url = "https://img.youtube.com/vi/" + video_id + "/hqdefault.jpg";

        holder.video_text.setText(video.getVideoName());
        holder.video_text2.setText(video_id);

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.ic_launcher);
        requestOptions.circleCrop();

        Glide.with(context).load(thumb_url).apply(requestOptions).into(holder.video_pic);

        int colorPos = position % colors.length;
        // Set on every call because a recycled row still carries the color of the position it
        // showed before; position 3 gives 3 % 2 = 1, the transparent 0.
        convertView.setBackgroundColor(colors[colorPos]);

        return convertView;
    }

    class ViewHolder {
        private ImageView video_pic;
        private TextView video_text, video_text2;
    }

}
