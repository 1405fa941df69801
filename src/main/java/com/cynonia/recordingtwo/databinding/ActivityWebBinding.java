/*
 * Exposes the web screen's URL field, go button and web view as final typed fields, set once by
 * the protected constructor. No bindable variables are declared, so these fields are all the
 * binding offers.
 */
package com.cynonia.recordingtwo.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final EditText etUrl;
    @NonNull
    public final TextView tvGo;
    @NonNull
    public final WebView webView;

    /**
     * Each argument is stored as given; the fields are final and cannot be reassigned later.
     */
    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etUrl, TextView tvGo, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etUrl = etUrl;
        this.tvGo = tvGo;
        this.webView = webView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
