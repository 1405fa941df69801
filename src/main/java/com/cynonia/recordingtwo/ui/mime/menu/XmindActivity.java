/*
 * Keeps a one-level topic tree. initView reads the topic text and a JSON array of child titles
 * from shared preferences. The add button appends a child, saves and redraws, and onPause saves
 * again. children is the only in-memory copy of the list, the topic lives in et_topic itself, and
 * save writes both at once. initView must run before any click or pause, since children is null
 * until then.
 */
package com.cynonia.recordingtwo.ui.mime.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.ToastUtils;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.databinding.ActivityXmindBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Disguise mind map: an editable central topic and the child topics the user adds, drawn as an
 * indented tree and kept in shared preferences.
 */
public class XmindActivity extends WrapperBaseActivity<ActivityXmindBinding, BasePresenter> {

    private static final String KEY_TOPIC = "xmind_topic";
    private static final String KEY_CHILDREN = "xmind_children";

    private final Gson gson = new Gson();
    private List<String> children;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_xmind);
    }

    @Override
    public void initView() {
        initToolBar("Xmind");
        // With nothing stored, the topic starts as 中心主题.
        binding.etTopic.setText(SharedPreferencesUtil.getString(mContext, KEY_TOPIC, "中心主题"));
        // Gson builds a mutable list from the stored array, so add below works; the [] default
        // starts with no children.
        children = gson.fromJson(SharedPreferencesUtil.getString(mContext, KEY_CHILDREN, "[]"),
                new TypeToken<List<String>>() {
                }.getType());
        showTree();
    }

    @Override
    public void bindEvent() {
        binding.tvAdd.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_add) {
            String child = binding.etChild.getText().toString().trim();
            if (child.isEmpty()) {
                ToastUtils.showShort("请输入子主题");
                return;
            }
            // Saving right after adding means a new child is stored without waiting for onPause.
            children.add(child);
            binding.etChild.setText("");
            save();
            showTree();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The central topic is edited in place, so it is saved whenever the screen is left.
        save();
    }

    private void save() {
        SharedPreferencesUtil.putString(mContext, KEY_TOPIC, binding.etTopic.getText().toString());
        // The whole list is rewritten as one JSON array each time.
        SharedPreferencesUtil.putString(mContext, KEY_CHILDREN, gson.toJson(children));
    }

    private void showTree() {
        // et_topic, right above ll_tree, is the root node; the children hang indented below it.
        binding.llTree.removeAllViews();
        // 24dp in pixels, e.g. 72px at density 3, used only for the left indent; the 8 above and
        // below is raw pixels.
        int indent = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < children.size(); i++) {
            TextView item = new TextView(mContext);
            // Only the last child gets the corner glyph, so three children draw as ├─, ├─, └─.
            item.setText((i == children.size() - 1 ? "└─ " : "├─ ") + children.get(i));
            item.setTextSize(16);
            item.setPadding(indent, 8, 0, 8);
            binding.llTree.addView(item);
        }
    }
}
