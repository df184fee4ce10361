/*
 * Inflates its layout through a view binding in onCreate, loads the page at
 * NetworkProvider.PRIVACY_POLICY_URL, and lets the web view's onPageFinished callback hide the
 * progress bar; onDestroy clears the binding field that the callback reads.
 */
package com.alreto.aimprosoftchat.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.databinding.ActivityPrivacyBinding;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;

/**
 * Shows the privacy policy page in a web view; the progress bar stays until the page has loaded.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    private ActivityPrivacyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbarPrivacy);
        // The toolbar's navigation arrow goes through onBackPressed, so it closes the screen just
        // as the back key does.
        binding.toolbarPrivacy.setNavigationOnClickListener(v -> onBackPressed());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.privacy_policy);
        }

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Without this check, a page that finishes loading after onDestroy has cleared
                // binding would throw here.
                if (binding != null) {
                    binding.privacyProgress.setVisibility(View.GONE);
                }
            }
        });
        binding.webView.loadUrl(NetworkProvider.PRIVACY_POLICY_URL.toString());
    }

    @Override
    protected void onDestroy() {
        binding = null;
        super.onDestroy();
    }
}
