/*
 * Loads the support chat page into a WebView and switches between two view states.
 * initiateFromBundle sets up the web view, wires its client to the progress bar and the offline
 * views, hooks the retry button to loadChat and makes the first loadChat call. loadChat shows the
 * web view and spinner and hides the error text and retry button; showOffline does the reverse.
 * Every step reads binding, which bindView sets, so bindView has to run before any of them.
 */
package com.android.papershiftstempeluhr.ui.settings;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.base.BaseActivity;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.databinding.ChatSupportActivityLayoutBinding;
import com.android.papershiftstempeluhr.di.components.DaggerActivityComponent;
import com.android.papershiftstempeluhr.di.modules.ActivityModule;

/**
 * The support chat: a web page (address in R.string.chat_support_url) with a spinner while it
 * loads. Without a connection, or when the page fails, the offline text and a retry button show
 * instead.
 */
public class MeliboChatSupportActivity extends BaseActivity {

    /**
     * Set by bindView; every other method reads it.
     */
    private ChatSupportActivityLayoutBinding binding;

    @Override
    protected int getContentLayoutId() {
        return R.layout.chat_support_activity_layout;
    }

    @Override
    protected void bindView() {
        binding = DataBindingUtil.setContentView(this, getContentLayoutId());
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
        // JavaScript and DOM storage are switched on before the first loadUrl, so they apply to
        // the page from the start.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the spinner for every finished load, including a retry.
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself switches to the offline views. A failed image
                // or script inside a loaded page keeps the chat on screen.
                if (request.isForMainFrame()) {
                    showOffline();
                }
            }
        });
        // Retry runs the same path as the first load, so the connection is checked again before
        // anything loads.
        binding.retryBtn.setOnClickListener(v -> loadChat());
        loadChat();
    }

    private void loadChat() {
        // Checked before loading, so with no connection the web view is never asked to load, and
        // the retry button stays visible.
        if (!androidService.hasInternet()) {
            showOffline();
            return;
        }
        // Undoes what showOffline may have left on screen, so a retry after a failure brings the
        // web view back with its spinner.
        binding.networkErrorTV.setVisibility(View.GONE);
        binding.retryBtn.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webView.loadUrl(getString(R.string.chat_support_url));
    }

    /**
     * Also reached from onReceivedError, so a page that fails after the connection check ends in
     * the same state as having no connection.
     */
    private void showOffline() {
        binding.webView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.networkErrorTV.setVisibility(View.VISIBLE);
        binding.retryBtn.setVisibility(View.VISIBLE);
    }
}
