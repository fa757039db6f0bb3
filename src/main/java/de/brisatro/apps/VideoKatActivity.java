/*
 * Lists one entry per video category and opens VideoMainActivity for the chosen one. onCreate
 * starts a VideoFetcher and at once loads the stored videos on a worker thread. getData reduces
 * them to the first video of each distinct description and hands that list to upDateGui, which
 * refills the adapter's list on the main thread. When the fetcher has finished, it calls
 * startRefreshData, so the list is shown first from the table as it was and then again after the
 * download.
 */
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

public class VideoKatActivity extends AppCompatActivity {

    private ListView videoList;
    VideoKatAdapter adapter;
    private ArrayList aList;
    /**
     * Created in onCreate on the main thread, so it is bound to the main looper and upDateGui's
     * posts run there.
     */
    private Handler mHandler;
    private Context context;
    private AppDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_main);
        context = this;
        setTitle("Video categories");
        // The fetch runs in the background while getData below loads what the table already holds.
        new VideoFetcher(this, VideoKatActivity.this).execute();
        videoList = findViewById(R.id.video_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        db = AppDatabase.getInstance(context);
        mHandler = new Handler();
        aList = new ArrayList();
        adapter = new VideoKatAdapter(context, aList);
        videoList.setAdapter(adapter);
        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The category sent on is the description of the clicked entry, under the "CATE"
                // extra.
                VideoObject catVideo = (VideoObject) parent.getAdapter().getItem(position);
                Intent intent = new Intent(getApplicationContext(), VideoMainActivity.class);
                String CateName = catVideo.getVideoBeschreibung();
                intent.putExtra("CATE", CateName);
                startActivity(intent);
            }
        });
        getData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // pruefen welches der buttons gedrueckt wurde
        if (item.getItemId() == android.R.id.home) {
            // The action bar's up arrow closes this screen and returns to the previous one.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getData() {

        new Thread(new Runnable() {

            @Override
            public void run() {

                ArrayList<VideoObject> catVideos;
                // The DAO read runs on this worker thread, not on the main thread.
                catVideos = (ArrayList) db.videoObjectDao().getAllVideos();

                // one entry per distinct category description
                ArrayList listKat = new ArrayList();
                VideoObject catobj ;
                boolean found ;

                // The first video seen for each description is kept: descriptions A, B, A, C give
                // the entries for A, B and C, in that order. Each video is checked against every
                // entry kept so far, so the work grows with the number of videos times the number
                // of categories.
                for (int i = 0; i < catVideos.size(); i++) {
                    catobj = catVideos.get(i);

                    found = false;
                    for (int j = 0; j < listKat.size(); j++) {
                        if (((VideoObject)listKat.get(j)).getVideoBeschreibung().equals(catobj.getVideoBeschreibung())) found = true;
                    }
                    if (!found) listKat.add(catobj);
                }
                upDateGui(listKat);
            }
        }).start();
    }

    public void upDateGui(final List rows) {

        // The list refill and notifyDataSetChanged have to run on the main thread, so they are
        // posted to the handler.
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                // aList is the list given to the adapter in onCreate, so it is refilled in place
                // rather than replaced.
                aList.clear();
                aList.addAll(rows);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void startRefreshData() {
        // Called by VideoFetcher.onPostExecute after it has tried to store the downloaded videos.
        getData();
    }

}
