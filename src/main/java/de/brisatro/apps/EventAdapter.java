/*
 * Turns a list of EventObject items into rows of the event_item layout, each showing the event
 * text and the date text. Rows are recycled through a ViewHolder stored in the view's tag, and
 * backgrounds alternate between light grey and transparent by position. The adapter reads the list
 * it was given directly, so changes to that list show up after notifyDataSetChanged.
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

public class EventAdapter extends BaseAdapter {
    Context context;
    ArrayList<EventObject> listData;
    private int[] colors = new int[]{Color.parseColor("#ececec"), Color.TRANSPARENT};

    public EventAdapter(Context context, ArrayList<EventObject> listData) {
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
        // A new row is inflated and its text views are looked up only when no recycled view is
        // offered; a recycled row gets its holder back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.event_item, null);
            holder = new ViewHolder();

            holder.video_text = convertView.findViewById(R.id.video_text);
            holder.video_text2 = convertView
                    .findViewById(R.id.video_text2);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // getView looks positions up in the list directly, so the list must not shrink between
        // notifyDataSetChanged and the next layout.
        EventObject mObject = listData.get(position);

        holder.video_text.setText(mObject.getEvent_event());
        holder.video_text2.setText(mObject.getEvent_date());

        // With two colors, even positions get the grey #ececec and odd positions are transparent.
        int colorPos = position % colors.length;
        convertView.setBackgroundColor(colors[colorPos]);

        return convertView;
    }

    class ViewHolder {

        private ImageView video_pic;
        private TextView video_text, video_text2;

    }

}
