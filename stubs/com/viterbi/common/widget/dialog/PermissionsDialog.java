package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the common library's consent dialog: the privacy and terms links, and agree or
 * refuse, each reported to the callback; it cannot be dismissed otherwise.
 */
public class PermissionsDialog extends Dialog {

    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        setCancelable(false);
        setTitle("用户协议和隐私政策");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(context);
        message.setText("请阅读《用户协议》和《隐私政策》，同意后开始使用。");
        layout.addView(message);
        layout.addView(button(context, "《隐私政策》", callback::onYinsi));
        layout.addView(button(context, "《用户协议》", callback::onXieyi));
        layout.addView(button(context, "同意", () -> {
            dismiss();
            callback.onYes();
        }));
        layout.addView(button(context, "不同意", () -> {
            dismiss();
            callback.onNo();
        }));
        setContentView(layout);
    }

    private static TextView button(Context context, String text, Runnable action) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setOnClickListener(v -> action.run());
        return view;
    }
}
