/*
 * Teacher home screen that shows the teacher-management web page in a WebView, using the stored
 * API key and a toolbar with an empty title. Each resume asks the server for the institution's
 * Play Store version. A higher version leads to an update dialog; any other result, a failed call
 * or an exception goes to `continueAfterVersionCheck`, which opens a notification-requested screen
 * and marks the data as received. The content animates in through `populatePage` once the data and
 * animation flags are both set. Page JavaScript calls `openFeature`, and `loadUrl` lets other code
 * redirect the WebView.
 */
package com.rallavex.engageapp.shawn.NewFeatures.Main;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.rallavex.engageapp.App;
import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.FCMService.FCMPageHelper;
import com.rallavex.engageapp.shawn.NewFeatures.Base.Toolbars;
import com.rallavex.engageapp.shawn.NewFeatures.Main.Anim.MainTeacherActAnim;
import com.rallavex.engageapp.shawn.retrofit_model.ReceivePacket.VersionPkt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainTeacherAct extends MainTeacherActAnim implements VersionInterface {

    public WebView webView;
    public RelativeLayout rlData;
    /**
     * Set to true only by `continueAfterVersionCheck`; it stays false while the update dialog is
     * the result of the check.
     */
    public boolean isVersionChecked = false;
    FCMPageHelper fcmPageHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_webview);

        rlData = findViewById(R.id.rlData);

        webView = findViewById(R.id.webView);
        initWebView(webView, app.enableCache, true);
        // The stored API key goes into the query string as is, so this page authenticates through
        // the `apiKey` parameter.
        webView.loadUrl(App.getApplication().BASE_DOMAIN + "webviews/android/mgmtLogin/teacherMgmt.php?apiKey=" + sharedPrefs.getApiKey());

        initTopToolbar(MainTeacherAct.this, Toolbars.NONE_GONE, "", Toolbars.BTM_NONE, R.array.mainNavBar);
        setAndroidParent(MainTeacherAct.this, webView);
    }

    @Override
    public void continueAfterVersionCheck() {
        // Opens any screen requested by the launch intent's extras, using the stored role and user
        // id, once: the extras are then dropped so that a later resume does not open it again.
        fcmPageHelper = new FCMPageHelper(sharedPrefs.getUserRole(), sharedPrefs.getUserId());
        fcmPageHelper.openFCMActivity(getIntent().getExtras(), MainTeacherAct.this);
        getIntent().replaceExtras((Bundle) null);
        isVersionChecked = true;
        populatePage(true, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the check runs on every resume, each return to this screen may show the dialog
        // again or rerun `continueAfterVersionCheck`. A rerun opens nothing new, since the extras
        // were already replaced with null.
        apiService.getPlaystoreAppVersion(sharedPrefs.getInstitutionId())
                .enqueue(new Callback<VersionPkt>() {
                    @Override
                    public void onResponse(Call<VersionPkt> call, Response<VersionPkt> response) {
                        try {
                            if (response.isSuccessful()) {
                                // A null body makes the field access on the next line throw, and
                                // the catch then handles it as "no update needed".
                                VersionPkt verPkt = response.body();
                                VersionPkt.VersionInfo info = verPkt.versionInfo;

                                // Store version newer than this build (181): ask to update
                                if (181 < info.version) {
                                    showUpdateDialog(parent, info.is_force_update);
                                } else {
                                    continueAfterVersionCheck();
                                }
                            } else {
                                continueAfterVersionCheck();
                            }
                        } catch (Exception e) {
                            continueAfterVersionCheck();
                        }
                    }

                    @Override
                    public void onFailure(Call<VersionPkt> call, Throwable t) {
                        continueAfterVersionCheck();
                    }
                });
    }

    @Override
    public void loadUrl(String url) {
        // Loads the given URL straight into this activity's WebView, replacing the teacher page.
        webView.loadUrl(url);
    }

    /**
     * The two flags latch to true here and are never reset, so `animateDataIn` fires on whichever
     * call completes the pair and again on any later call. Resumes that repeat `(true, false)`
     * after the animation has finished animate again.
     */
    public void populatePage(boolean isDataRecv, boolean isAnimFinished) {
        if (isDataRecv) this.isDataRecv = true;
        if (isAnimFinished) this.isAnimFinished = true;
        if (this.isDataRecv && this.isAnimFinished) {
            animateDataIn();
        }
    }

    @Override
    @JavascriptInterface
    public void openFeature(final String feature, final String params_str, final String url) {
        runOnUiThread(new Runnable() {
            public void run() {
                openFeatureHandler.setFeature(MainTeacherAct.this, feature, params_str, url);
                animateActivityOut(134);
            }
        });
    }
}
