package com.viterbi.common.widget.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;

import java.util.List;

/**
 * Stand-in for the common library's single-choice popup: the entries' names in a list below the
 * anchor, the selected one marked; picking one closes the popup and reports the entry.
 */
public class SingleSelectedPop {
    private final Activity activity;
    private PopupWindow window;

    public SingleSelectedPop(Activity activity) {
        this.activity = activity;
    }

    public void showPop(View anchor, List<SingleSelectedEntity> list, SingleSelectedEntity selected, BaseAdapterOnClick onClick) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            SingleSelectedEntity entity = list.get(i);
            boolean isSelected = selected != null && entity.getKey().equals(selected.getKey());
            TextView item = new TextView(activity);
            item.setText(isSelected ? entity.getName() + "  ✓" : entity.getName());
            item.setTextColor(isSelected ? 0xFF007AFF : Color.BLACK);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                window.dismiss();
                onClick.baseOnClick(v, position, entity);
            });
            layout.addView(item);
        }
        window = new PopupWindow(layout, anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        window.showAsDropDown(anchor);
    }
}
