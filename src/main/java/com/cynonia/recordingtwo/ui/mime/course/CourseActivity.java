/*
 * Screen that shows a tutorial layout through data binding: onCreate sets the layout, initView
 * only sets the toolbar title, and no events or clicks are handled.
 */
package com.cynonia.recordingtwo.ui.mime.course;

import android.os.Bundle;
import android.view.View;

import com.viterbi.common.base.WrapperBaseActivity;
import com.cynonia.recordingtwo.R;

public class CourseActivity extends WrapperBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_course);
    }

    @Override
    public void initView() {
        initToolBar("伪装图标使用教程");
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }
}
