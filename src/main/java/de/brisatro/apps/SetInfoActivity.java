/*
 * Shows a set's title, its parts list and a picture, all chosen from the TITLE string passed in
 * the starting Intent. A chain of checks on the title picks one of four fixed HTML texts and an
 * image base name. The text is rendered into the TextView through Html.fromHtml. Glide then loads
 * the image from a file path built from that name. Nothing is kept beyond onCreate.
 */
package de.brisatro.apps;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class SetInfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain set_image and p_info_text, which are looked up next.
        setContentView(R.layout.activity_set);

        ImageView imageView;
        imageView = findViewById(R.id.set_image);

        TextView textView = findViewById(R.id.p_info_text);

        // The starting Intent must carry extras with a non-null TITLE; otherwise getExtras() or
        // the contains call below throws a NullPointerException.
        String title = getIntent().getExtras().getString("TITLE");
        // Default for the image base name; every branch below assigns it again.
        String image = "";

        // The activity title is the raw extra, set before any branch is chosen.
        setTitle(title);

        // Order matters: the first two checks match on a substring, so a title holding both
        // keywords takes this first branch, while the third check needs the exact string.
        if(title.contains("CURIS")) {
            image = "870010";
            // Html.fromHtml turns <b> into a bold heading and each <br><br> into a blank line
            // between parts; the Unicode escapes print as their symbols.
            textView.setText(Html.fromHtml("<b>CURIS\u00ae 4 MHz " +
                    "radiofrequency generator basic set (REF 87 00 10):</b>" +
                    "<br><br>" +
                    " CURIS\u00ae 4 MHz radiofrequency generator " +
                    "(incl. mains cord, user manual and test protocol) (REF 36 01 00 - 01) <br><br>" +

                    " Footswitch two pedals for CURIS\u00ae (cut & coag) - " +
                    "cable length: 4.0 m (REF 36 01 10) <br><br>" +

                    " Bipolar cable with safety connector for CURIS\u00ae - " +
                    "fits to: European flat connector, length: 3.0 m (REF 37 01 54 L) <br><br>" +

                    " Monopolar pencil with finger switch for CURIS\u00ae (cut & coag) - " +
                    "cable length: 3.0 m, \u00d8 2.4 mm (REF 36 07 04) <br><br>" +

                    " Connecting cable for single-use patient plate for CURIS\u00ae - " +
                    "cable length: 3.0 m (REF 36 02 38) <br><br>" +

                    " Premium single-use split patient plate adhesive - electrically conductive, " +
                    "dimension: 176 x 122 mm, unit: 5 x 10 pcs. (REF 36 02 22) <br><br>"));

        } else if(title.contains("BM-780")) {
            // Reached only when the title lacks the first keyword but contains this one.
            image = "BM-780-II-Set";
            textView.setText(Html.fromHtml("<b>BM-780 II radiofrequency generator basic set with single-use patient plates (REF 86 00 10): </b><br><br>" +
                    " BM-780 II radiofrequency generator (incl. mains cord, user manual, " +
                    "test protocol and instruction CD-ROM) (REF 36 00 80 - 01) <br><br>" +

                    " Footswitch, protection class IP X8 (REF 36 01 05) <br><br>" +

                    " Bipolar cable with safety connector for CURIS\u00ae - " +
                    "length: 4.5 m (REF 37 01 38 L) <br><br>" +

                    " Monopolar pencil with one finger switch for CURIS\u00ae - " +
                    "cable length:  4.0 m, \u00d8 1.6 mm (REF 36 02 18)<br><br>" +

                    " Connecting cable for sinlge-use patient plate for CURIS\u00ae - " +
                    "cable length: 4.5 m (REF 36 02 36) <br><br>" +

                    " Premium single-use split patient plate adhesive - electrically conductive, " +
                    "dimension: 176 x 122 mm, unit: 5 x 10 pcs. (REF 36 02 22) <br><br>"));

        } else if(title.equals("88 00 05")) {
            // Unlike the checks above, equals needs the title to be exactly this spaced number; a
            // title with any extra text falls through to the default branch.
            image = "880005";
            textView.setText(Html.fromHtml("<b>SuperGliss\u00ae non-stick TEO bipolar forceps set with European flat connector (88 00 05):</b> <br><br>" +
                    " SuperGliss\u00ae non-stick TEO bipolar forceps -\u00a0" +
                    "tips: 0.5 mm, total length: 23.0 cm, working length: 11.5 cm " +
                    "(REF 78 31 91 SG) <br><br>" +

                    " SuperGliss\u00ae non-stick TEO bipolar forceps -\u00a0" +
                    "tips: 1.0 mm, total length: 23.0 cm, working length: 11.5 cm " +
                    "(REF 78 31 92 SG) <br><br>" +

                    " SuperGliss\u00ae non-stick TEO bipolar forceps -\u00a0" +
                    "tips: 2.0 mm, total length: 23.0 cm, working length: 11.5 cm " +
                    "(REF 78 31 93 SG) <br><br>" +

                    " SuperGliss\u00ae non-stick TEO bipolar forceps, " +
                    "60\u00b0 and 5.0 mm angled upwards - " +
                    "tips: 2.0 mm, total length: 23.0 cm, working length: 11.5 cm " +
                    "(REF 78 31 95 SG) <br><br>" +

                    " SuperGliss\u00ae non-stick TEO bipolar forceps, " +
                    "60\u00b0 and 7.0 mm angled upwards - " +
                    "tips: 2.0 mm, total length: 23.0 cm, working length: 11.5 cm " +
                    "(REF 78 31 96 SG) <br><br>" +

                    " SuperGliss\u00ae non-stick TEO bipolar forceps, " +
                    "60\u00b0 and 10.0 mm angled upwards - " +
                    "tips: 2.0 mm, total length: 23.0 cm, working length: 11.5 cm " +
                    "(REF 78 31 97 SG) <br><br>" +

                    " SuperGliss\u00ae non-stick TEO bipolar forceps -\u00a0" +
                    "tips: 1.0 mm, total length: 25.0 cm, working length: 13.5 cm " +
                    "(REF 78 32 75 SG) <br><br>" +

                    " SuperGliss\u00ae non-stick TEO bipolar forceps -\u00a0" +
                    "tips: 2.0 mm, total length: 25.0 cm, working length: 13.5 cm " +
                    "(REF 78 32 76 SG) <br><br>" +

                    " Instrument tray without instruments - " +
                    "for 10 forceps with EU flat connector (REF 70 17 66)"));

        } else {
            // Every title not matched above lands here and gets this text, with the image name
            // left empty.
            image = "";
            // The trademark sign is written directly rather than as an escape; fromHtml renders it
            // either way.
            textView.setText(Html.fromHtml("<b>BISON™-Sets:</b><br><br>" +
                    " 73 01 02-33 non-stick BISON™ Maryland smooth Set:<br><br>" +
                    " 73 02 02-33 Electrode insert only<br><br>" +
                    " 73 03 00-33 Shaft<br><br>" +
                    " 73 04 00-33 Insulation Tube<br><br>" +
                    " 73 05 00 BISON™ handle <br><br><br>" +

                    " 73 01 10-33 BISON™ Grasping Forceps Set:<br><br>" +
                    " 73 02 10-33 Electrode insert only<br><br>" +
                    " 73 03 00-33 Shaft<br><br>" +
                    " 73 04 00-33 Insulation Tube<br><br>" +
                    " 73 05 00 BISON™ handle <br><br><br>" +

                    " 73 01 11-33 BISON™ Grasping Forceps Fenestrated Set:<br><br>" +
                    " 73 02 11-33 Electrode insert only<br><br>" +
                    " 73 03 00-33 Shaft<br><br>" +
                    " 73 04 00-33 Insulation Tube<br><br>" +
                    " 73 05 00 BISON™ handle <br><br><br>" +

                    " 73 01 12-33 BISON™ Maryland Set:<br><br>" +
                    " 73 02 12-33 Electrode insert only<br><br>" +
                    " 73 03 00-33 Shaft<br><br>" +
                    " 73 04 00-33 Insulation Tube<br><br>" +
                    " 73 05 00 BISON™ handle <br><br><br>" +

                    " 73 01 14-33 BISON™ Dissection Forceps macro Set:<br><br>" +
                    " 73 02 14-33 Electrode insert only<br><br>" +
                    " 73 03 00-33 Shaft<br><br>" +
                    " 73 04 00-33 Insulation Tube<br><br>" +
                    " 73 05 00 BISON™ handle <br><br><br>" +

                    " 73 01 15-33 BISON™ Dissection Forceps micro Set:<br><br>" +
                    " 73 02 15-33 Electrode insert only<br><br>" +
                    " 73 03 00-33 Shaft<br><br>" +
                    " 73 04 00-33 Insulation Tube<br><br>" +
                    " 73 05 00 BISON™ handle"));
        }

        // The path is the fixed folder name, the chosen base name and ".jpg": for a title
        // containing the first keyword this gives android_asset/870010.jpg.
        Uri imgUri=Uri.fromFile(new File("android_asset/"+ image + ".jpg"));
        // Default options, so Glide applies no extra transformation or placeholder here.
        RequestOptions options = new RequestOptions();
        // Glide loads asynchronously; binding the request to the application context means the
        // load is not tied to this activity's lifecycle.
        Glide.with(getApplicationContext())
                .load(imgUri)
                .apply(options)
                .into(imageView);

    }

}
