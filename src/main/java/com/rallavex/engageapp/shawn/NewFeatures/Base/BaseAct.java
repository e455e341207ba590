/*
 * Common base of the app's screens. onCreate gathers the running App, the stored user, a Retrofit
 * client on App.BASE_URL and an OpenFeatureHandler, so subclasses must call super.onCreate before
 * using any of them. Pages set up with initWebView and setAndroidParent can call openFeature,
 * which uses the same handler as notifications. showUpdateDialog hands control back to a
 * VersionInterface screen.
 */
package com.rallavex.engageapp.shawn.NewFeatures.Base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.rallavex.engageapp.App;
import com.rallavex.engageapp.shawn.NewFeatures.Main.VersionInterface;
import com.rallavex.engageapp.shawn.Utils.SharedPrefs;
import com.rallavex.engageapp.shawn.retrofit.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared base of the app's screens: the running App, the signed-in user, the backend client built
 * from App.BASE_URL, the feature handler, and the web page helpers.
 */
public class BaseAct extends FragmentActivity {

    public App app;
    public SharedPrefs sharedPrefs;
    public ApiService apiService;
    /** Owner of the update dialog. */
    public Activity parent;
    public OpenFeatureHandler openFeatureHandler;
    public boolean isDataRecv = false;
    public boolean isAnimFinished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The App must already have run onCreate; otherwise app is null and building the client
        // below fails.
        app = App.getApplication();
        sharedPrefs = new SharedPrefs(this);
        parent = this;
        openFeatureHandler = new OpenFeatureHandler(this);
        // BASE_URL is read only here, so a later change reaches only screens created afterwards,
        // and Retrofit rejects a base URL without a trailing slash; the callback executor posts
        // replies to the main looper, so callbacks may touch views.
        apiService = new Retrofit.Builder()
                .baseUrl(app.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }

    /** Cache on or off by enableCache, JavaScript by javaScript; links open inside the view. */
    public void initWebView(WebView webView, boolean enableCache, boolean javaScript) {
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(enableCache ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(javaScript);
        // A plain WebViewClient keeps clicked links inside this view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    /** The page reaches the activity as its JavaScript object "Android". */
    public void setAndroidParent(Activity activity, WebView webView) {
        // The page can call only public methods marked @JavascriptInterface, such as openFeature.
        webView.addJavascriptInterface(activity, "Android");
    }

    /** Sets the title; with Toolbars.NONE_GONE and BTM_NONE no bar is drawn. */
    public void initTopToolbar(Activity activity, int top, String title, int bottom, int navBarArray) {
        activity.setTitle(title);
    }

    @JavascriptInterface
    public void openFeature(String feature, String params_str, String url) {
        openFeatureHandler.setFeature(this, feature, params_str, url);
    }

    /** Opens the url in GenericWebviewAct. */
    public void loadUrl(String url) {
        startActivity(new Intent(this, GenericWebviewAct.class).putExtra("url", url));
    }

    /**
     * Tells that a newer version is in the store. "Update" opens the store page; unless force,
     * "Later" or cancelling go on through the parent's continueAfterVersionCheck.
     */
    public void showUpdateDialog(final Activity parent, boolean force) {
        // setCancelable(!force) stops a forced update from being dismissed by back or by an
        // outside tap.
        AlertDialog.Builder builder = new AlertDialog.Builder(parent)
                .setTitle("Update available")
                .setMessage("A newer version of this app is in the store.")
                .setCancelable(!force)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        OpenFeatureHandler.openStorePage(parent);
                    }
                });
        // With force, the dialog offers only Update, so continueAfterVersionCheck is never reached
        // from it.
        if (!force) {
            builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
                // parent must implement VersionInterface, or this cast throws ClassCastException.
                public void onClick(DialogInterface dialog, int which) {
                    ((VersionInterface) parent).continueAfterVersionCheck();
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    ((VersionInterface) parent).continueAfterVersionCheck();
                }
            });
        }
        builder.show();
    }
}
