/*
 * Shows one application entry passed in under APP_OBJECT: its title, a header image, an optional
 * video thumbnail and a quote, plus buttons that open its product list, gallery, info sheets or
 * video. onCreate reads the entry once into productObject, and each start method forwards it, or
 * parts of it, to the next screen. An info panel is toggled by startStopInfo, which keeps the
 * close menu item visible exactly while the panel is shown. The up button first hides an open
 * panel and only finishes the activity when no panel is shown.
 */
package de.brisatro.apps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class AppDetailActivity extends AppCompatActivity {

    Context context;
    private SutterAppObject productObject;

    MenuItem item;

    private LinearLayout infoView;
    private TextView infoText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appdetail);
        context = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The cast expects the caller to have put a SutterAppObject under this key; every later
        // step and every start method reads from it.
        productObject  = (SutterAppObject) getIntent().getSerializableExtra("APP_OBJECT");
        setTitle(productObject.getAnwendung());


        Button image_button = findViewById(R.id.app_image_bt);
        Button sheet_button = findViewById(R.id.app_sheets_bt);
        Button product_button = findViewById(R.id.app_products_bt);


        // A button whose list is empty is disabled and dimmed to half opacity instead of being
        // hidden.
        if (productObject.getProducts().size() == 0) {
            product_button.setEnabled(false);
            product_button.setAlpha(0.5f);
        }

        if (productObject.getGalerie().size() == 0) {
            image_button.setEnabled(false);
            image_button.setAlpha(0.5f);
        }

        ImageView appTB = findViewById(R.id.app_catimage);
        ImageView videoTB = findViewById(R.id.video_image);
        FrameLayout videoLayer = findViewById(R.id.video_layer);
        TextView appZitat = findViewById(R.id.app_zitat);

        String imageName = productObject.getSelection_image();

        infoView = findViewById(R.id.p_info_view);
        infoText = findViewById(R.id.p_info_text);
        infoText.setText(productObject.getZitat());


        // A null or empty video id hides the whole video layer. Otherwise the id fills the
        // vi/<id>/hqdefault.jpg path of the YouTube thumbnail host, and that preview is loaded
        // into videoTB.
        if(productObject.getVideo()==null || productObject.getVideo().equals("")){

            videoLayer.setVisibility(View.GONE);
        }else{
            String thumbnailURL = "https://img.youtube.com/vi/"+productObject.getVideo()+"/hqdefault.jpg";
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(context).load(thumbnailURL).apply(requestOptions).into(videoTB);

        }

        // Spaces and commas are stripped from the selection image name to form the file name, so a
        // name like Bad, Kueche becomes BadKueche and is looked up as BadKueche.jpg. A missing
        // name becomes empty.
        if(imageName!=null) {
            imageName = imageName.replace(" ", "");
            imageName = imageName.replace(",", "");
        }else{
            imageName = "";
        }

        // The header image is addressed as a file URI under the relative android_asset/ path and
        // loaded by Glide with the application context.
        File imageFile = new File("android_asset/" + imageName + ".jpg");
        Uri imageUri = Uri.fromFile(imageFile);


        RequestOptions requestOptions = new RequestOptions();
        Glide.with(context.getApplicationContext()).load(imageUri).apply(requestOptions).into(appTB);

        appZitat.setText(productObject.getZitat());
    }


    public void startSutter(View view){

        Intent intent = new Intent(getApplicationContext(), AppProductListActivity.class);
        intent.putExtra("SUTTER_OBJECT", productObject);
        startActivity(intent);

    }


    public void startImages(View view){

        Intent intent = new Intent(getApplicationContext(), AppImageListActivity.class);
        intent.putExtra("SUTTER_OBJECT", productObject);
        startActivity(intent);

    }

    /**
     * Unlike the other start methods, this one passes only the product id and the title rather
     * than the whole object.
     */
    public void startDoc(View view){

        Intent intent = new Intent(getApplicationContext(), InfoSheetListActivity.class);
        intent.putExtra("SELINFO", productObject.getProductID());
        intent.putExtra("TITLE", productObject.getAnwendung());
        startActivity(intent);

    }

    public void startVideo(View view){

        Intent intent = new Intent(getApplicationContext(), QuickPlayActivity.class);
        intent.putExtra("VIDEOID", productObject.getVideo());
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.close, menu);
        // The item is kept in a field so that startStopInfo can show it while the panel is open;
        // it starts hidden.
        item = menu.findItem(R.id.action_close);
        item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id == android.R.id.home) {
            if(infoView.isShown()){
                startStopInfo();
            }else {

                finish();
            }
        }


        // The close item is only visible while the panel is shown, so this toggle always hides the
        // panel.
        if(id==R.id.action_close){
            startStopInfo();
        }

        return super.onOptionsItemSelected(item);
    }

    public void startInfo(View view){
        startStopInfo();
    }


    /**
     * The direction is chosen by isShown, which also requires the panel's ancestors to be visible.
     * This relies on onCreateOptionsMenu having run, because item is set there.
     */
    public void startStopInfo(){
        if(infoView.isShown()){
            infoView.setVisibility(View.GONE);
            item.setVisible(false);
        }else{
            infoView.setVisibility(View.VISIBLE);
            item.setVisible(true);
        }
    }
}
