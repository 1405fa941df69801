/*
 * Shows a non-cancelable progress dialog whose text is stored in a field before the fragment is
 * added, then read when the dialog is built. A hide before the show, or a second hide, does
 * nothing because of the isAdded check.
 */
package com.cynonia.recordingtwo.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.cynonia.recordingtwo.R;

/**
 * A modal progress dialog with a line of text. It is a framework DialogFragment because its
 * caller passes Activity.getFragmentManager().
 */
public class MyLoadingDialog extends DialogFragment {

    private static final String TAG = "MyLoadingDialog";

    private String text;

    /**
     * Shows the dialog with text; the fragment is added at once so that hideDialog may follow
     * straight away.
     */
    public void showAllowingStateLoss(FragmentManager manager, String text) {
        this.text = text;
        // Back presses and outside touches no longer close it; only hideDialog does.
        setCancelable(false);
        // Allows showing even after the activity's state has been saved, at the cost of that state
        // not recording the fragment.
        manager.beginTransaction().add(this, TAG).commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    public void hideDialog() {
        // Guards against hiding a dialog that was never added or is already gone.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // Must come before setContentView, which the window framework requires.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_my_loading);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.tv_loading_text)).setText(text);
        return dialog;
    }
}
