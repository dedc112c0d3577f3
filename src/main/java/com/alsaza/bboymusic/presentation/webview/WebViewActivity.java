/*
 * Shows either a web page by URL or an embedded HTML snippet, both taken from Intent extras, in a
 * WebView with JavaScript enabled. Loading indicators stay until the WebViewClient reports the
 * page finished, then the page and description are shown and the WebView height is set to wrap its
 * content. A missing or empty target shows an error Snackbar and closes the activity.
 */
package com.alsaza.bboymusic.presentation.webview;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.presentation.base.BaseActivity;
import com.alsaza.phamthiyentchq.binding.AbstractWebPageBinding;

/**
 * Suppresses the lint warning raised by setJavaScriptEnabled(true) in onCreate.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseActivity {

    private String targetUrl;
    private String description;
    private AbstractWebPageBinding binding;

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        binding.toolbarTitleBottom.setVisibility(View.GONE);
        binding.toolbarTitleTop.setVisibility(View.GONE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void readIntentExtras() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Missing keys become empty strings; without any extras the fields stay null, and
            // loadContent treats null and empty alike through TextUtils.isEmpty.
            targetUrl = getIntent().getExtras().getString("webview_target_url", "");
            description = getIntent().getExtras().getString("webview_description", "");
        }
    }

    private void loadContent() {
        if (TextUtils.isEmpty(targetUrl)) {
            Snackbar.make(binding.rootLayout, getString(R.string.error_post), Snackbar.LENGTH_LONG).show();
            finish();
        } else {
            // A value holding an iframe tag is rendered as inline HTML and gets the description
            // text; a plain URL is loaded directly and the description is left unset.
            if (targetUrl.contains("<iframe")) {
                binding.webView.loadData(targetUrl, "text/html", null);
                binding.tvDescription.setText(description);
            } else {
                binding.webView.loadUrl(targetUrl);
            }
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            binding.pbLoading.setVisibility(View.GONE);
            binding.tvLoading.setVisibility(View.GONE);
            binding.webView.setVisibility(View.VISIBLE);
            binding.tvDescription.setVisibility(View.VISIBLE);
            resizeWebView();
        }
    };

    private void resizeWebView() {
        // Height becomes WRAP_CONTENT after loading so the WebView takes the height of its
        // content.
        ViewGroup.LayoutParams params = binding.webView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.webView.setLayoutParams(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        binding = DataBindingUtil.setContentView(WebViewActivity.this, R.layout.activity_webview);
        binding.setLifecycleOwner(WebViewActivity.this);
        binding.tvLoading.setText(getString(R.string.loading));
        // The client is set before loadContent so onPageFinished is in place for the first load.
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        setupToolbar();
        loadContent();
    }
}
