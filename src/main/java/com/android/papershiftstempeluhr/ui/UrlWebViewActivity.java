/*
 * Displays one web page. The activity binds a WebView and a progress bar from its layout, builds
 * an activity component on top of the app component for injection, and loads the URL found in the
 * bundle handed to initiateFromBundle. Without a URL the activity closes at once.
 */
package com.android.papershiftstempeluhr.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.base.BaseActivity;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.di.components.DaggerActivityComponent;
import com.android.papershiftstempeluhr.di.modules.ActivityModule;

/**
 * Shows the web page a tapped push message of type "url" names in its URL_EXTRA. The splash
 * screen hands the message's extras on.
 */
public class UrlWebViewActivity extends BaseActivity {

    public static final String URL_EXTRA = "url";

    private WebView webView;
    private ProgressBar preloader;

    @Override
    protected int getContentLayoutId() {
        return R.layout.url_web_view_activity;
    }

    @Override
    protected void bindView() {
        setContentView(getContentLayoutId());
        webView = findViewById(R.id.wv_notification_url);
        preloader = findViewById(R.id.wv_preloader);
    }

    @Override
    protected void injectMembers() {
        DaggerActivityComponent.builder()
                .baseComponent(((ClockApp) getApplication()).getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initiateFromBundle(Bundle bundle) {
        // A null bundle is treated like a bundle without the key, and both lead to finish.
        String url = bundle != null ? bundle.getString(URL_EXTRA) : null;
        if (url == null) {
            finish();
            return;
        }
        // JavaScript is switched on and the client is set before loading, so they apply to the
        // first page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the progress bar when a page finishes. The url parameter here shadows the
                // outer one.
                preloader.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(url);
    }
}
