/*
 * Shows a name-entry dialog sized to 85% of the screen width, with a transparent window
 * background. Each button dismisses the dialog before calling the callback, so the callback runs
 * while the dialog is already closing.
 */
package com.cynonia.recordingtwo.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.cynonia.recordingtwo.R;

/**
 * Asks for a file name. OK hands the trimmed text (possibly empty) to the callback; cancel calls
 * onNo. Either closes the dialog.
 */
public class FileNameInputDialog extends AppCompatDialog {

    private final Callback callback;

    public FileNameInputDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_file_name_input);
        // Removes the window's default frame so only the layout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must follow setContentView; on a 1080-pixel-wide screen the width becomes 918 pixels.
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText etName = findViewById(R.id.et_file_name);
        findViewById(R.id.tv_file_name_yes).setOnClickListener(v -> {
            dismiss();
            // The text is read at click time, after dismiss, from the field found in onCreate.
            callback.onYes(etName.getText().toString().trim());
        });
        findViewById(R.id.tv_file_name_no).setOnClickListener(v -> {
            dismiss();
            callback.onNo();
        });
    }

    public interface Callback {
        void onYes(String name);

        void onNo();
    }
}
