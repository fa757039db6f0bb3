/*
 * Feeds a ListView from a list of InfoSheetObject rows, drawing header rows and sheet rows with
 * one layout. getView reuses recycled views through a ViewHolder stored in the view's tag. A
 * recycled view may have shown the other kind of row, so each branch sets text, text color, arrow
 * visibility and background anew.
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

public class InfoSheetAdapter extends BaseAdapter {
    Context context;
    ArrayList<InfoSheetObject> listData;
    /**
     * Sheet rows alternate between these two backgrounds by position.
     */
    private int[] colors = new int[] { Color.parseColor("#ffffff"), Color.parseColor("#ececec")};

    public InfoSheetAdapter(Context aContext, ArrayList<InfoSheetObject> aListData) {
        this.context = aContext;
        this.listData = aListData;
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
        // The position doubles as the id, so an id belongs to a slot, not to a sheet.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.sheetlist_item, null);
            holder = new ViewHolder();
            holder.arrow_pic = convertView.findViewById(R.id.arrow);
            holder.video_text = convertView.findViewById(R.id.video_text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        InfoSheetObject tempListObject = listData.get(position);
        // With two colors, position 5 gives 5 % 2 = 1, the second color.
        int colorPos = position % colors.length;

        // entries without a file are section headers
        if(tempListObject.getFile().equals("")){
            // A header shows its selection text, hides the arrow and uses fixed text and
            // background colors.
            holder.video_text.setText(tempListObject.getSelection());
            holder.arrow_pic.setVisibility(View.GONE);
            int color = Color.parseColor("#258585");
            holder.video_text.setTextColor(Color.parseColor("#ffffff"));
            convertView.setBackgroundColor(color);
        }else {
            holder.video_text.setText(tempListObject.getFile());
            holder.video_text.setTextColor(Color.parseColor("#000000"));
            holder.arrow_pic.setVisibility(View.VISIBLE);
            // The stripe follows the absolute position, so headers still count: with a header at
            // 0, sheets at 1 and 2 get colors[1] and colors[0].
            convertView.setBackgroundColor(colors[colorPos]);
        }
        return convertView;
    }

    /**
     * Caches the row's views found at inflation, so recycled rows skip findViewById.
     */
    class ViewHolder {
        private TextView video_text;
        private ImageView arrow_pic;
        private ImageView video_pic;
        private TextView video_text2;
    }
}
