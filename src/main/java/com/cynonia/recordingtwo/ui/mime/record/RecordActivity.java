/*
 * Builds the records screen. Three fragments go into a ViewPager2 adapter, the pager gets that
 * adapter, and a TabLayoutMediator labels each tab from TITLES by position. Paging and keeping the
 * tabs in step are left to the mediator; the activity itself handles no clicks.
 */
package com.cynonia.recordingtwo.ui.mime.record;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayoutMediator;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.databinding.ActivityRecordBinding;

/**
 * My records: the audio, video and picture lists as three tabs.
 */
public class RecordActivity extends WrapperBaseActivity<ActivityRecordBinding, BasePresenter> {

    /**
     * Tab titles, in the order the fragments are added in initView.
     */
    private static final String[] TITLES = {"音频", "视频", "图片"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_record);
    }

    @Override
    public void initView() {
        initToolBar("我的记录");
        ViewPager2Adapter adapter = new ViewPager2Adapter(this);
        // The order of adding fixes tab positions 0, 1 and 2, which must match TITLES or the
        // labels land on the wrong lists.
        adapter.addFragment(AudioFragment.newInstance());
        adapter.addFragment(VideoFragment.newInstance());
        adapter.addFragment(BitmapFragment.newInstance());
        binding.viewpager.setAdapter(adapter);
        // attach comes after setAdapter because the mediator reads the pager's adapter when it
        // attaches.
        new TabLayoutMediator(binding.tabLayout, binding.viewpager,
                (tab, position) -> tab.setText(TITLES[position])).attach();
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }
}
