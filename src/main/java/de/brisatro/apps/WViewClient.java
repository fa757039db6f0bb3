/*
 * Keeps link navigation inside the same WebView by loading each requested URL there and reporting
 * it handled.
 */
package de.brisatro.apps;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WViewClient extends WebViewClient {
   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      view.loadUrl(url);
      // Returning true tells the WebView that this client has handled the navigation.
      return true;
    }
}
