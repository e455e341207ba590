/*
 * Screen that loads the page named in its url extra into a WebView, with JavaScript on and caching
 * taken from App.enableCache.
 */
package com.rallavex.engageapp.shawn.NewFeatures.Base;

import android.os.Bundle;
import android.webkit.WebView;

import com.rallavex.engageapp.R;

/**
 * Shows the web page at the url extra.
 */
public class GenericWebviewAct extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_webview);
        WebView webView = findViewById(R.id.webView);
        // app is set in BaseAct.onCreate, so this line must come after super.onCreate.
        initWebView(webView, app.enableCache, true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
