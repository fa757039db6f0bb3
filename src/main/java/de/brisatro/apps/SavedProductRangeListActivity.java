package de.brisatro.apps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved product ranges from the local database, opens one in ProductImageActivity on
 * tap, and offers the list by email from the menu.
 */
public class SavedProductRangeListActivity extends AppCompatActivity {
    private ListView videoList;
    private ArrayList aList;
    private SavedProductRangeAdapter adapter;
    private Context context;
    private Handler mHandler;
    private AppDatabase db;
    private String rangeID;
    MenuItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_main);
        context = this;
        setTitle("Notes");

        videoList = findViewById(R.id.video_list);
        db = AppDatabase.getInstance(context);

        mHandler = new Handler();
        aList = new ArrayList();

        // The adapter is given aList itself; upDateGui clears and refills this same list, so
        // notifyDataSetChanged is enough to show new rows.
        adapter = new SavedProductRangeAdapter(context, aList);
        videoList.setAdapter(adapter);

        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // Get the selected item from ListView
                SavedProductRangeObject selectedItem = (SavedProductRangeObject) parent.getAdapter().getItem(position);

                // ProductImageActivity is handed a ProductRangeObject under
                // "PRODUCT_RANGE_OBJECT", so the five fields of the saved row are copied over one
                // by one.
                ProductRangeObject p = new ProductRangeObject();
                p.setProductrange_image(selectedItem.getProductrange_image());
                p.setProductrange_sort(selectedItem.getProductrange_sort());
                p.setProductrange_title(selectedItem.getProductrange_title());
                p.setRefID(selectedItem.getRefID());
                p.setRange_id(selectedItem.getRange_id());

                Intent i = new Intent(getApplicationContext(), ProductImageActivity.class);
                i.putExtra("PRODUCT_RANGE_OBJECT", p);
                startActivity(i);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mail, menu);
        item = menu.findItem(R.id.action_email);
        // Hidden until at least one saved row is loaded. The menu can be built before or after
        // getData's rows reach upDateGui, so visibility is set both here and there.
        item.setVisible(false);


        try {
            if (aList.size() > 0)
                item.setVisible(true);
            else
                item.setVisible(false);
        } catch(Exception e){
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if(id == R.id.action_email) {
            eMailNotes();
        }
        // The email item still falls through to the superclass, so this returns the superclass
        // result for every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so rows saved or removed on other screens show up when the user
        // comes back.
        getData();
    }

    /**
     * Builds one entry per saved row as "REF title" with "_blind" removed, e.g. REF "36 02 22" and
     * title "plate_blind" give "36 02 22 plate", each followed by a blank line.
     */
    public void eMailNotes() {
        // your request goes below in message

        String message ="Here is my request for participation:" + "\n\n";
        SavedProductRangeObject p;

        for(int i = 0; i<aList.size();i++) {
            p = (SavedProductRangeObject) aList.get(i);
            String words = p.getProductrange_title();
            String searchthis = "_blind";

            if (words.contains(searchthis)) {
                words = words.replace("_blind", "");
            }

            message += p.getRefID() + " " + words + "\n\n";
        }

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_EMAIL, new String[] { "orders@vendor.example" });
        i.putExtra(Intent.EXTRA_SUBJECT, "Reminder");
        i.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(i, "Send mail..."));

    }



    private void getData(){

        new Thread(new Runnable() {

            @Override
            public void run() {
                // Runs on a worker thread because Room by default rejects queries on the main
                // thread.
                ArrayList<SavedProductRangeObject> products = (ArrayList) db.savedProductRangeObjectDao().getAlProducts();
                // The list, the menu item and the adapter are updated through mHandler, which was
                // created on the UI thread in onCreate, so the list view is touched only there.
                upDateGui(products);

            }
        }).start();
    }

    public void upDateGui(final List rows){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                aList.clear();
                aList.addAll(rows);

                // item is only assigned in onCreateOptionsMenu; if the menu does not exist yet it
                // is null, and the catch absorbs the exception. onCreateOptionsMenu then sets it.
                try {
                    if (aList.size() > 0)
                        item.setVisible(true);
                    else
                        item.setVisible(false);
                } catch(Exception e){
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void startRefreshData(){
        getData();
    }
}
