package com.skydoves.powerspinner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PowerSpinner's {@code PowerSpinnerView}: a text view that, when clicked, lists its
 * items in a dialog; the picked item becomes its text and is handed to the listener. The items
 * come from the layout's {@code android:entries} (a string array) or from {@link #setItems}.
 */
public class PowerSpinnerView extends AppCompatTextView {

    private final List<Object> items = new ArrayList<>();
    private OnSpinnerItemSelectedListener<Object> listener;

    public PowerSpinnerView(Context context) {
        this(context, null);
    }

    public PowerSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        if (entries != null) {
            for (CharSequence entry : entries) {
                items.add(entry.toString());
            }
        }
        setOnClickListener(v -> show());
    }

    public void setItems(List<?> list) {
        items.clear();
        items.addAll(list);
    }

    @SuppressWarnings("unchecked")
    public <T> void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener<T> listener) {
        this.listener = (OnSpinnerItemSelectedListener<Object>) listener;
    }

    private void show() {
        CharSequence[] names = new CharSequence[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(getContext())
                .setItems(names, (dialog, which) -> selectItemByIndex(which))
                .show();
    }

    private void selectItemByIndex(int index) {
        setText(String.valueOf(items.get(index)));
        if (listener != null) {
            listener.onItemSelected(index, items.get(index));
        }
    }
}
