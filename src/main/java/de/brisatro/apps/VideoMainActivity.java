/*
 * Shows the videos of one category, named by the launching intent, in a list. The Room query runs
 * on a background thread, and its rows are handed back to the UI thread through a Handler, where
 * they replace the list shared with the adapter. Tapping a row reads the video id from that row's
 * view and opens QuickPlayActivity with it.
 */
package de.brisatro.apps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoMainActivity extends AppCompatActivity {

    private Context context;
    private String cat;
    private ListView videoList;
    VideoAdapter adapter;
    private AppDatabase db;
    private Handler mHandler;
    private ArrayList aList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_main);
        this.context = this;
        videoList = findViewById(R.id.video_list);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent mIntent = getIntent();
        // The "CATE" extra is used both as the screen title and as the category used to filter the
        // database query.
        String title = mIntent.getStringExtra("CATE");
        this.cat = title;
        setTitle(title);

        db = AppDatabase.getInstance(context);
        mHandler = new Handler();

        aList = new ArrayList();
        // The adapter holds this list. upDateGui refills the same instance, so the adapter sees the
        // new rows.
        adapter = new VideoAdapter(context, aList);
        videoList.setAdapter(adapter);

        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int pos, long id) {

                // The id is taken from the row's second text view rather than from the list data,
                // so it depends on the row layout putting the id there.
                TextView tt = v.findViewById(R.id.video_text2);
                String video_id = (String) tt.getText();
                Intent i = new Intent(getApplicationContext(),QuickPlayActivity.class);
                i.putExtra("VIDEOID",video_id);
                startActivity(i);
            }
        });

        // This must run after the adapter is attached, because the results are delivered into
        // aList.
        getData();
    }

    //Actionbar back
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen instead of navigating to a parent activity.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts a new thread for each call, so calling it again reloads the category. Results are
     * delivered through upDateGui.
     */
    private void getData() {

        Thread thread_db = new Thread(new Runnable() {
            @Override
            public void run() {

                // Load the videos of the selected category from the database
                List<VideoObject> list = db.videoObjectDao().getVideosByCat(cat);
                upDateGui(list);
            }
        });
        thread_db.start();
    }

    /**
     * Can be called from any thread. The rows replace the current contents of aList completely.
     */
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

    /**
     * Reloads the category from the database through the same background path as the first load.
     */
    public void startRefreshData() {
        getData();
    }
}
