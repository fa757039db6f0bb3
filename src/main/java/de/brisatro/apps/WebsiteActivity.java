package de.brisatro.apps;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page given in the "LINK" extra. WViewClient keeps the links it follows inside this
 * WebView.
 */
public class WebsiteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WViewClient());
        webView.loadUrl(getIntent().getStringExtra("LINK"));
    }
}
