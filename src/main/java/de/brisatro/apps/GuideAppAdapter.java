/*
 * Adapts a list of GuideObject to one-line rows and reuses row views through a ViewHolder stored
 * in each view's tag. getView picks each row's text and colours its background by position,
 * alternating between the two entries of colors.
 */
package de.brisatro.apps;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row per GuideObject on alternating white and light grey backgrounds. A row shows the
 * selection, which stands for its group, or the file when the guide has no selection or the list
 * shows files only.
 */
public class GuideAppAdapter extends BaseAdapter {

    Context context;
    ArrayList<GuideObject> listData;
    /**
     * When true, every row shows the file and the selection is never read.
     */
    private boolean filesOnly;
    private int[] colors = new int[] {
            Color.parseColor("#ffffff"),
            Color.parseColor("#ececec") };

    public GuideAppAdapter(Context context, ArrayList<GuideObject> listData) {
        this(context, listData, false);
    }

    public GuideAppAdapter(Context context, ArrayList<GuideObject> listData, boolean filesOnly) {
        this.context = context;
        this.listData = listData;
        this.filesOnly = filesOnly;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) { return listData.get(position); }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if listData is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A row is inflated only when no recycled view is offered; recycled views already carry
        // the holder set in their tag here.
        if (convertView == null) {
            LayoutInflater laInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = laInflater.inflate(R.layout.applist_item, null);

            holder = new ViewHolder();
            holder.video_text = convertView.findViewById(R.id.video_text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GuideObject guide = listData.get(position);
        // With filesOnly false, the selection must be non-null; an empty selection falls back to
        // the file.
        if (filesOnly || guide.getSelection().equals("")) {
            holder.video_text.setText(guide.getFile());
        } else {
            holder.video_text.setText(guide.getSelection());
        }

        // Even positions get white and odd ones grey; position 3 gives 3 % 2 = 1, the second
        // colour.
        convertView.setBackgroundColor(colors[position % colors.length]);

        return convertView;
    }

    class ViewHolder {
        private TextView video_text;
    }

}
