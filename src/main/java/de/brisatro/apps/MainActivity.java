/*
 * Main screen: a bottom navigation bar swaps three fragments into one container, and each tab sets
 * its own title. On create, a disclaimer dialog is shown until the user agrees once, and the
 * device subscribes to a push topic. Every resume starts a background count of saved product
 * ranges, which drives a badge in the layout. The public methods taking a View are click handlers
 * wired from layouts. Each starts another activity, some with an extra that selects content or a
 * web address.
 */
package de.brisatro.apps;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private Context mContext;
    public FragmentManager manager;
    private Fragment mFragment;
    private SharedPreferences prefs;
    private String token;
    private ProgressDialog progressDialog;
    private int savedUpdateCount = 0;
    private SharedPreferences mPrefs = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        BottomNavigationView navigation = findViewById(R.id.navigation);
        // Tab taps go to the listener field below, which swaps fragments through setFragment.
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);


        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        mContext = this;

        manager = getFragmentManager();
        mFragment = new MainFragment_Sutter();
        // The home fragment is set here at start, so the container is filled before any tab is
        // tapped.
        setFragment(mFragment);
        setTitle("Acme App");

        // The flag is written only by the dialog's agree button, so on every launch before that
        // agreement the dialog appears again.
        if (!"DONE".equals(mPrefs.getString("INITDIALOG",""))) {
            showPrivacy();
        }



        // Initialize the push service
        subscribeToPushService();
    }

    private void subscribeToPushService() {

        // Subscribes to the "news" topic, so messages sent to that topic reach this device.
        FirebaseMessaging.getInstance().subscribeToTopic("news");
        // Get updated InstanceID token.
        token = FirebaseInstanceId.getInstance().getToken();


    }


    //Manage Bottom Navigation Bar
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Each tap builds a new fragment and sets the matching title. Returning true marks the
            // tapped item as selected.
            switch (item.getItemId()) {
                case R.id.navigation_home:

                    mFragment = new MainFragment_Sutter();
                    setFragment(mFragment);
                    setTitle("Acme App");
                    return true;
                case R.id.navigation_dashboard:
                    mFragment = new MainFragment_Media();
                    setFragment(mFragment);
                    setTitle("Media Center");
                    return true;
                case R.id.navigation_notifications:
                    mFragment = new MainFragment_Info();
                    setFragment(mFragment);
                    setTitle("Info");
                    return true;
            }
            // An unknown item id returns false, so the bar keeps its current selection.
            return false;
        }
    };

    @Override
    public void onResume() {
        super.onResume();


        // Runs on every resume, not only the first, so the badge count is refreshed after
        // returning from another screen that may have changed the saved list.
        new TestProduktTask().execute();
    }



    // Initialize top navigation Action bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.bar, menu);
        return true;
    }

    //Actions for Action_Bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_name) {
            Intent intent = new Intent(this, WebsiteActivity.class);
            intent.putExtra("LINK", "https://www.acme-medical.example/Service/Anfahrt/");
            startActivity(intent);
            return true;

        }

        return super.onOptionsItemSelected(item);
    }


    // Fragments Manager
    private void setFragment(Fragment fragment) {
        String name = fragment.getClass().getName();
        // Tries first to pop back to a back-stack entry named after the fragment's class. Only
        // when none exists, and the call returns false, is the fragment swapped in with replace.
        if(!manager.popBackStackImmediate(name, 0)){
            FragmentTransaction transaction = manager.beginTransaction();
            // replace removes whatever fragment is in the content container. The transaction is
            // committed without being added to the back stack.
            transaction.replace(R.id.content, fragment);

            transaction.commit();

        }

    }




    //On Click Functions/Listener
    public void startProducts(View view) {
        startActivity(new Intent(this, ProductListActivity.class));

    }



    public void startApplications(View view) {
        startActivity(new Intent(this, SutterAppListActivity.class));

    }

    public void startNotes(View view) {
        startActivity(new Intent(this, SavedProductRangeListActivity.class));

    }

    public void startEvents(View view) {
        startActivity(new Intent(this, EventListActivity.class));

    }

    /**
     * This method and the two after it open the same list activity. They differ only in the
     * CATINFO value, "GU", "CA" or "AR".
     */
    public void starGuide(View view) {
        Intent intent = new Intent(this, GuideListActivity.class);
        intent.putExtra("CATINFO", "GU");
        startActivity(intent);

    }

    public void startCatalogs(View view) {
        Intent intent = new Intent(this, GuideListActivity.class);
        intent.putExtra("CATINFO", "CA");
        startActivity(intent);

    }

    public void startAppReport(View view) {
        Intent intent = new Intent(this, GuideListActivity.class);
        intent.putExtra("CATINFO", "AR");
        startActivity(intent);

    }

    public void startVideo(View view) {
        startActivity(new Intent(this, VideoKatActivity.class));

    }

    public void startAbout(View view) {

        String link = "";
        // The tag comes from the clicked view's layout. Values "1" to "6" each pick a page, for
        // example "3" opens the site's English start page.
        String tag = view.getTag().toString();
        if(tag.equals("1")) {
            link = "https://www.acme-medical.example/en/Company/Contact-Persons/";
        } else if(tag.equals("2")) {
            link = "https://www.acme-medical.example/en/Company/Philosophy/";
        }else if(tag.equals("3")) {
            link = "https://www.acme-medical.example/en/";
        }else if(tag.equals("4")) {
            link = "https://www.facebook.com/acmemedical";
        }else if(tag.equals("5")) {
            link = "https://www.acme-medical.example/en/Imprint/";
        }else if(tag.equals("6")) {
            link = "https://www.acme-medical.example/en/Privacy-Statement/";
        }else  {
            link = "https://www.acme-medical.example";

        }
        Intent intent = new Intent(this, WebsiteActivity.class);
        intent.putExtra("LINK", link);
        startActivity(intent);

    }


    /**
     * Counts saved product ranges off the main thread, then shows or hides the count badge on the
     * main thread.
     */
    public class TestProduktTask extends
            AsyncTask<Void, Void, Boolean> {

        /**
         * Set only by doInBackground and read in onPostExecute, which runs after it.
         */
        int listSize = 0;

        protected Boolean doInBackground(Void... params) {
            AppDatabase db = AppDatabase.getInstance(mContext);
            ArrayList<SavedProductRangeObject> pList= (ArrayList<SavedProductRangeObject>) db.savedProductRangeObjectDao().getAlProducts();
            // A non-empty list reports true and stores its size. For example, 3 saved rows give
            // true and a count of 3, while an empty list gives false and leaves the count at 0.
            if (pList.size() > 0) {
                listSize = pList.size();
                return true;
            }
            return false;
        }

        protected void onPostExecute(Boolean done) {
            super.onPostExecute(done);
            FrameLayout cView = findViewById(R.id.count_view);

            // The badge views are looked up in the current layout. When count_view is not in it,
            // the result is null and nothing changes.
            if(cView != null) {
                TextView textView = findViewById(R.id.count_text);

                // true shows the badge with the count as text, such as "3". false hides it with
                // GONE, so it takes no space.
                if (done) {
                    cView.setVisibility(View.VISIBLE);
                    textView.setText("" + listSize);

                } else {

                    cView.setVisibility(View.GONE);

                }
            }
        }

    }


    /**
     * Called from onCreate until agreement is stored. The preferences read there and written here
     * are the same default preferences of this app.
     */
    public void showPrivacy(){

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setTitle("Disclaimer");
        builder.setMessage("Acme Medical Devices Inc. has created the content of this app with the utmost care. However, errors cannot be ruled out entirely. The information and recommendations found in the app cannot be used to justify any claims against Acme Medical Devices Inc.. In the event of liability resulting from imperative legal regulations, liability shall be limited to intent and gross negligence. The information on settings, application sites, and the use of instruments has been carefully researched and compiled with the help of specialist physicians. Nevertheless, they are not meant to serve as a detailed treatment guide. These specifications are merely guideline specifications and the surgeon must check for applicability. Depending on individual circumstances, it may be necessary to deviate from the specifications presented in this app. Acme accepts no liability for the treatment results beyond legal regulations.");
        // With cancelable set, back or a tap outside closes the dialog without storing the flag,
        // so it is shown again on the next create.
        builder.setCancelable(true);

        // Add the buttons
        builder.setPositiveButton("I agree", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                SharedPreferences.Editor editor = prefs.edit();

                // This flag is what onCreate checks. Once it is "DONE", the dialog is no longer
                // shown.
                editor.putString("INITDIALOG", "DONE");
                // apply stores the change in memory at once and writes it to disk in the
                // background.
                editor.apply();
                dialog.cancel();
            }
        });
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // Closing stores nothing and ends this activity, so the dialog returns the next
                // time the activity is created.
                dialog.cancel();
                finish();
            }
        });

        // Create the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();

    }

}
