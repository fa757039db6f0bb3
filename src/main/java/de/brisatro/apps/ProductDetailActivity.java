/*
 * Shows one product taken from the PRODUCT_OBJECT extra: its asset image, its name, and an info
 * panel whose visibility is toggled together with a close item in the action bar. Buttons whose
 * data is empty are disabled, and the others lead to a set or range list, a web page, or the
 * catalog PDF. The catalog path checks the storage permission, asks for it if it is missing and
 * retries from the permission callback. DownloadFile then fetches the PDF into external storage on
 * a worker thread, reuses a copy already there, and hands the file to a PDF viewer app.
 */
package de.brisatro.apps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;

public class ProductDetailActivity extends AppCompatActivity {
    Context context;
    private ProductObject productObject;
    private LinearLayout infoView;
    private TextView infoText;
    /**
     * The close menu item, set in onCreateOptionsMenu. Every branch that hides or shows infoView
     * also hides or shows this item, so the two stay in step.
     */
    MenuItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetail);

        context = this;

        productObject = (ProductObject) getIntent().getSerializableExtra("PRODUCT_OBJECT");

        setTitle("Product");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ImageView productImage = findViewById(R.id.productimage);
        TextView productTitle = findViewById(R.id.producttitle);
        Button rangeBt = findViewById(R.id.range_bt);
        Button infoBt = findViewById(R.id.info_bt);
        Button catBt = findViewById(R.id.catalog_bt);
        infoView = findViewById(R.id.p_info_view);
        infoText = findViewById(R.id.p_info_text);
        // Bold tags are removed before HTML rendering, so "<b>Size</b>" shows as plain "Size".
        // Html.fromHtml still renders any other tags.
        String info = productObject.getProduct_infos().replace("<b>","").replace("</b>","");

        infoText.setText(Html.fromHtml(info));

        // An empty string marks missing data, and the matching button is disabled and drawn at
        // half opacity. A null value would throw here instead.
        if (productObject.getProduct_range().equals("")){
            rangeBt.setEnabled(false);
            rangeBt.setAlpha(0.5f);
        }


        if (productObject.getProduct_pdf().equals("")){
            catBt.setEnabled(false);
            catBt.setAlpha(0.5f);
        }
        if (productObject.getProduct_infos().equals("")){
            infoBt.setEnabled(false);
            infoBt.setAlpha(0.5f);
        }

        productTitle.setText(productObject.getProduct_name());

        // Spaces are stripped from the image name to form a path under android_asset, e.g. "My
        // Pic.png" becomes android_asset/MyPic.png.
        String url = productObject.getProduct_image().replace(" ", "");
        Uri imageuri = Uri.fromFile(new File("android_asset/" + url));

        RequestOptions myOptions2 = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this.context)
                .load(imageuri)
                .apply(myOptions2)
                .into(productImage);
    }

    /**
     * Back first closes an open info panel, and it leaves the screen only when the panel is
     * already hidden.
     */
    @Override
    public void onBackPressed() {
        if (infoView.isShown()) {
            infoView.setVisibility(View.GONE);
            item.setVisible(false);
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.close, menu);
        // Kept so later code can toggle it; it stays hidden until the info panel is shown.
        item = menu.findItem(R.id.action_close);

        item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            if (infoView.isShown()) {
                infoView.setVisibility(View.GONE);
                this.item.setVisible(false);
            } else {
                finish();
            }
        }

        // The close item is visible only while the panel shows, so toggling here hides the panel.
        if(id == R.id.action_close){
            startStopInfo();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Names containing "CURIS" or "BM-780" open SetInfoActivity with the name as TITLE; the match
     * is case-sensitive. Every other product opens ProductRangeListActivity for its range id.
     */
    public void startRange(View view) {

        if(productObject.getProduct_name().contains("CURIS")){
                Intent intent = new Intent(ProductDetailActivity.this, SetInfoActivity.class);
                intent.putExtra("TITLE",productObject.getProduct_name());
                startActivity(intent);
        }else if(productObject.getProduct_name().contains("BM-780")){

            Intent intent = new Intent(ProductDetailActivity.this, SetInfoActivity.class);
            intent.putExtra("TITLE",productObject.getProduct_name());
            startActivity(intent);

        }else {
            String rangeID = productObject.getProduct_range();
            Intent intent = new Intent(ProductDetailActivity.this, ProductRangeListActivity.class);
            intent.putExtra("RANGEID", rangeID);
            startActivity(intent);
        }
    }

    public void startInfo(View view) {

        startStopInfo();

    }

    public void startStopInfo(){
        if (infoView.isShown()) {
            infoView.setVisibility(View.GONE);
            item.setVisible(false);
        } else {
            infoView.setVisibility(View.VISIBLE);
            item.setVisible(true);
        }
    }

    public void startWebsite(View view) {
        String link = productObject.getVideo_url();
        Intent intent = new Intent(ProductDetailActivity.this, WebsiteActivity.class);
        intent.putExtra("LINK",link);
        startActivity(intent);
    }

    /**
     * The download URL drops ™ and ® from the PDF name, while the local file keeps the raw name,
     * e.g. "Foo®" is fetched as .../CA/Foo.pdf and stored as Foo®.pdf. Without the permission, a
     * request is made instead, and onRequestPermissionsResult repeats this download once it is
     * granted.
     */
    public void startCatalog(View view) {

        if (haveStoragePermission()){
            String url =
                    "https://catalog.example/backend/CA/" + productObject.getProduct_pdf().replace("™","").replace("®","")+".pdf";

        String fileName = productObject.getProduct_pdf();

        // The arguments, in the order DownloadFile reads them, are the URL, the folder name under
        // external storage, and the PDF's base name.
        new DownloadFile().execute(url,"ProductData",fileName);
        }else{
            requestForStoragePermission();
        }
    }

    private void view(final String path) {
        File file = new File(path);
        Intent target = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.N) {
            target.setDataAndType(Uri.fromFile(file), "application/pdf");
            target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        } else {
            Uri pm=FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",file);
            target.setDataAndType(pm,"application/pdf");
            target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            // view is called from DownloadFile's worker thread, so the toasts below are posted
            // with runOnUiThread.
            context.startActivity(target);
        } catch (ActivityNotFoundException e) {
            // Instruct the user to install a PDF reader
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"Sie benötigen eine Applikation, welche PDFs darstellen kann", Toast.LENGTH_LONG).show();
                }
            });
        }catch (Exception e){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,"Es ist leider ein Fehler aufgetreten", Toast.LENGTH_LONG).show();
                }
            });

        }
    }

    /**
     * Runs on a worker thread. A PDF already on disk is opened without any download, so a catalog
     * is fetched once and then reused.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            String fileType = strings[2];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            // mkdir creates only this one folder level.
            File folder = new File(extStorageDirectory, fileName);
            if (!folder.exists())
                folder.mkdir();

            File pdfFile = new File(folder,fileType+".pdf");

            // A base name such as "../x" would resolve to a file outside the folder. Such a name
            // is skipped, with no download and no viewer.
            if (!isInsideFolder(folder, pdfFile))
                return null;

            if (pdfFile.exists()){
                view(pdfFile.getAbsolutePath());

            }else{
                try {
                    pdfFile.createNewFile();

                    FileDownloader.downloadFile(fileUrl, pdfFile, context);
                    view(pdfFile.getAbsolutePath());

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The trailing separator
     * stops a sibling such as ProductData2 from matching ProductData. When a path cannot be
     * resolved, the answer is false.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private boolean haveStoragePermission(){
        return ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestForStoragePermission()
    {
        // Request code 1 is the case that onRequestPermissionsResult handles.
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        switch (requestCode){
            case 1:
                // grantResults is empty when the request was interrupted, and that counts as a
                // refusal.
                if (grantResults.length>0 && grantResults[0]== PackageManager.PERMISSION_GRANTED) {
                    String url =
                            "https://catalog.example/backend/CA/" + productObject.getProduct_pdf().replace("™","").replace("®","")+".pdf";

                    String fileName = productObject.getProduct_pdf();

                    new DownloadFile().execute(url, "ProductData",fileName);
                }else {
                    Toast.makeText(this, "Berechtigungen werden benötigt, um die Pdfs zu speichern.", Toast.LENGTH_SHORT).show();
                }

                break;
                default:
        }
    }
}
