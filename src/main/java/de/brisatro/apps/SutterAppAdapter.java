/*
 * Binds a list of SutterAppObject entries to applist_item rows like SutterApp2Adapter, but shows
 * each entry's categorie instead of its anwendung. Rows are inflated only when no recycled view is
 * passed in, with the TextView cached in a ViewHolder tag, and backgrounds alternate by position
 * parity. The list is the caller's own instance, so the caller refills it and then calls
 * notifyDataSetChanged.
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

public class SutterAppAdapter extends BaseAdapter {

    Context context;
    ArrayList<SutterAppObject> listData;
    /**
     * Two entries, so even positions get "#ffffff" and odd positions get "#ececec".
     */
    private int[] colors = new int[] {
            Color.parseColor("#ffffff"),
            Color.parseColor("#ececec") };

    public SutterAppAdapter(Context context, ArrayList<SutterAppObject> imageData) {
        this.context = context;
        this.listData = imageData;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) { return listData.get(position); }

    @Override
    public long getItemId(int position) {
        // The id is just the position, not a value taken from the entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {

            LayoutInflater laInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = laInflater.inflate(R.layout.applist_item, null);

            holder = new ViewHolder();
            holder.video_text = convertView.findViewById(R.id.video_text);

            convertView.setTag(holder);
        } else {
                // A reused row was tagged with its holder when inflated, so the cast gets the same
                // TextView again.
                holder = (ViewHolder) convertView.getTag();
            }

        SutterAppObject picBean = listData.get(position);
        holder.video_text.setText(picBean.getCategorie());

        // For example, position 3 gives 3 % 2 = 1, the "#ececec" background.
        int colorPos = position % colors.length;
        convertView.setBackgroundColor(colors[colorPos]);

        return convertView;
    }

    class ViewHolder {
        private TextView video_text;
        private ImageView video_pic;
        private TextView video_text2;
    }

}
