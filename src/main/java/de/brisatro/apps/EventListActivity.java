/*
 * Shows the stored events in a list and reloads them from the database on request. onCreate starts
 * an EventFetcher, attaches an EventAdapter over the empty aList, and calls getData. getData reads
 * all events on a new thread and hands them to upDateGui, which posts the refill of aList to the
 * UI thread. aList is shared by the adapter and upDateGui and only changes on the UI thread.
 * startRefreshData runs the same read again.
 */
package de.brisatro.apps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored events while EventFetcher loads new ones. A tapped event with a link opens it in
 * WebsiteActivity.
 */
public class EventListActivity extends AppCompatActivity {

    private Context context;
    private ListView videoList;
    EventAdapter adapter;
    private AppDatabase db;
    private Handler mHandler;
    private ArrayList aList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_main);
        context = this;
        setTitle("Events");

        new EventFetcher(this, this).execute();

        videoList = findViewById(R.id.video_list);
        db = AppDatabase.getInstance(context);
        mHandler = new Handler();

        aList = new ArrayList();
        // aList is handed to the adapter once and later refilled in place rather than replaced, so
        // it stays the list the adapter was built with.
        adapter = new EventAdapter(context, aList);
        videoList.setAdapter(adapter);

        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because getData only ever loads EventObjects into aList.
                EventObject event = (EventObject) parent.getAdapter().getItem(position);
                String link = event.getEvent_link();
                // A null or empty link makes the tap do nothing; any other value is passed on as
                // the LINK extra.
                if (link != null && !link.equals("")) {
                    Intent intent = new Intent(getApplicationContext(), WebsiteActivity.class);
                    intent.putExtra("LINK", link);
                    startActivity(intent);
                }
            }
        });

        getData();
    }

    private void getData() {
        // Database access runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<EventObject> list = db.eventObjectDao().getAllEvents();
                upDateGui(list);
            }
        }).start();
    }

    public void upDateGui(final List rows) {
        // mHandler was created on the UI thread in onCreate, so aList is refilled and
        // notifyDataSetChanged runs there.
        mHandler.post(new Runnable() {
            public void run() {
                aList.clear();
                aList.addAll(rows);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void startRefreshData() {
        // Each call starts another background read, and the last one to post replaces the list
        // shown.
        getData();
    }
}
