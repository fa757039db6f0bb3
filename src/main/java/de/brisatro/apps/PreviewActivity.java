package de.brisatro.apps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * First-start screen: a short intro, and a button that opens the home screen. The public method
 * taking a View is a click handler named from the layout.
 */
public class PreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
    }

    public void startMain(View view) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
