/*
 * Builds a drop-down popup of four entries each time it is called. Each label is read from shared
 * preferences under its key, falling back to a default name. A tap dismisses the popup and then
 * reports the tapped entry to the given BaseAdapterOnClick. The popup is focusable and touchable
 * outside, so back or an outside tap also closes it without a report.
 */
package com.cynonia.recordingtwo.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynonia.recordingtwo.R;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.SharedPreferencesUtil;

/**
 * The disguise menu: browser, memo, calculator and mind map, under the names saved in
 * IconActivity. A tap closes the menu and reports the entry as "1" to "4".
 */
public class PopupWindowManager {

    /**
     * KEYS, DEFAULT_NAMES and ITEM_IDS are parallel arrays indexed together and must keep the same
     * length and order.
     */
    private static final String[] KEYS = {"llq", "bwl", "jsq", "xmind"};
    private static final String[] DEFAULT_NAMES = {"浏览器", "备忘录", "计算器", "Xmind"};
    private static final int[] ITEM_IDS = {R.id.tv_menu_1, R.id.tv_menu_2, R.id.tv_menu_3, R.id.tv_menu_4};

    private final Context context;

    public PopupWindowManager(Context context) {
        this.context = context;
    }

    public void showMenu(View anchor, BaseAdapterOnClick onClick) {
        View content = LayoutInflater.from(context).inflate(R.layout.pop_menu, null);
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is needed for outside touches to dismiss the popup on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        for (int i = 0; i < ITEM_IDS.length; i++) {
            TextView item = content.findViewById(ITEM_IDS[i]);
            item.setText(SharedPreferencesUtil.getString(context, KEYS[i], DEFAULT_NAMES[i]));
            // Copied so the lambda captures a fixed index instead of the loop variable.
            int position = i;
            item.setOnClickListener(v -> {
                popupWindow.dismiss();
                // The position is zero-based and the string one-based: the third entry sends 2 and
                // "3".
                onClick.baseOnClick(v, position, String.valueOf(position + 1));
            });
        }
        popupWindow.showAsDropDown(anchor);
    }
}
