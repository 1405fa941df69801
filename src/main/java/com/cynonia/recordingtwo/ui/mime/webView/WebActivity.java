/*
 * A small in-app browser. The go button reads the address bar, adds a scheme when none is typed
 * and loads the page in the WebView. The back key first walks the page history and only closes the
 * screen when there is nothing left to go back to.
 */
package com.cynonia.recordingtwo.ui.mime.webView;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.databinding.ActivityWebBinding;

/**
 * Disguise browser: loads the address typed in the bar.
 */
public class WebActivity extends WrapperBaseActivity<ActivityWebBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_web);
    }

    @Override
    public void initView() {
        initToolBar("浏览器");
        // JavaScript is enabled so script-driven pages run.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of handing off to another browser.
        binding.webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void bindEvent() {
        binding.tvGo.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_go) {
            String url = binding.etUrl.getText().toString().trim();
            if (url.isEmpty()) {
                ToastUtils.showShort("请输入网址");
                return;
            }
            if (!url.contains("://")) {
                url = "https://" + url;
            }
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
