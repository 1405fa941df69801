/*
 * Hosts two tabs, text recognition and object recognition, and each tab holds a
 * PictureRecognitionFragment where the user picks one image. The start button checks that the
 * selected tab's fragment has an image and runs an event hook from VTBEventMgr. In the hook's
 * callback it asks the presenter to recognise the image, using a token read from shared
 * preferences. The picker result comes back to this activity through onActivityResult and goes to
 * the fragment of the tab selected at that moment. Success callbacks from the presenter pass the
 * image path and the recognised entries to a details screen.
 */
package com.cynonia.recordingtwo.ui.mime.image;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbLogUtil;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.databinding.ActivityPictureRecognitionBinding;
import com.cynonia.recordingtwo.entitys.GoodsEntity;
import com.cynonia.recordingtwo.entitys.WordsEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureRecognitionActivity extends BaseActivity<ActivityPictureRecognitionBinding, PictureContract.Presenter> implements PictureContract.View {
    private PictureRecognitionFragment fraOne, fraTwo;
    private TabLayoutMediator mMediator;
    private ViewPager2Adapter v2Adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_picture_recognition);
    }

    @Override
    public void initView() {
        createPresenter(new PicturePresenter(this));
        initTabs();

        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
        binding.conStart.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.con_start:
                // Tab 0 is the text tab holding fraOne, and any other position uses fraTwo; this
                // matches the order in which initTabs adds the fragments.
                if (binding.tabLayout.getSelectedTabPosition() == 0) {
                    if (StringUtils.isEmpty(fraOne.getImageUrl())) {
                        ToastUtils.showShort("请先选择图片");
                        return;
                    }
                    VTBEventMgr.getInstance().statEventCommon(this, new VTBEventMgr.EventCallback() {
                        @Override
                        public void eventFinish() {
                            // The token is read when the hook finishes, and it is an empty string
                            // if none has been stored.
                            presenter.getWord(mContext, fraOne.getImageUrl(), SharedPreferencesUtil.getString(mContext, "token_baidu_word", ""));
                        }
                    });

                } else {
                    if (StringUtils.isEmpty(fraTwo.getImageUrl())) {
                        ToastUtils.showShort("请先选择图片");
                        return;
                    }

                    VTBEventMgr.getInstance().statEventCommon(this, new VTBEventMgr.EventCallback() {
                        @Override
                        public void eventFinish() {
                            presenter.getGoods(fraTwo.getImageUrl(), SharedPreferencesUtil.getString(mContext, "token_baidu_image", ""));
                        }
                    });

                }
                break;
        }
    }

    /**
     * 初始化
     */
    private void initTabs() {
        // The adapter, the tab listener and the page limit are set up only once; later calls
        // rebuild only the fragments and the mediator, so the listener is not added twice.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            binding.viewpager.setOffscreenPageLimit(3);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast relies on every tab having a TextView as its custom view, which
                    // onConfigureTab sets.
                    TextView tabTextView = (TextView) tab.getCustomView();
                    tabTextView.setTextColor(getResources().getColor(R.color.colorBlue007, null));
                    tabTextView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tabTextView = (TextView) tab.getCustomView();
                    tabTextView.setTextColor(getResources().getColor(R.color.colorGrey999, null));
                    tabTextView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            binding.viewpager.setAdapter(v2Adapter);
        }

        // Old fragments are cleared first, so the two new ones are added at positions 0 and 1,
        // matching mTitle.
        v2Adapter.clearAllFragment();

        List<String> mTitle = new ArrayList<>();
        mTitle.add("文字");
        mTitle.add("识物");
        //添加到fragment
        fraOne = PictureRecognitionFragment.newInstance("word");
        fraTwo = PictureRecognitionFragment.newInstance("goods");
        v2Adapter.addFragment(fraOne);
        v2Adapter.addFragment(fraTwo);
        // Any previous mediator is detached before a new one is attached to the same tab layout
        // and pager.
        if (mMediator != null) {
            mMediator.detach();
        }

        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // position indexes mTitle, so mTitle needs one entry for each adapter
                        // page.
                        String title = mTitle.get(position);
                        TextView holder = new TextView(mContext);
                        holder.setText(title);
                        holder.setTextColor(getResources().getColor(R.color.black, null));
                        holder.setGravity(Gravity.CENTER);

                        tab.setCustomView(holder);

                    }
                });
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x23 is the request code that the fragment passes to the photo picker, and since the
        // picker allows one photo only the first result is used.
        if (RESULT_OK == resultCode && requestCode == 0x23) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            String path = resultPhotos.get(0).path;
            VtbLogUtil.e("---------------", path);
            // The path goes to the fragment of the tab that is selected when the result arrives.
            if (binding.tabLayout.getSelectedTabPosition() == 0)
                fraOne.setImageUrl(path);
            else
                fraTwo.setImageUrl(path);
        }

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getGoodsSuccess(List<GoodsEntity> list) {
        Bundle bundle = new Bundle();
        // The goods list is sent as JSON text, while getWordSuccess sends its list as a
        // Serializable extra, so each details screen must read the matching form.
        bundle.putString("path", fraTwo.getImageUrl());
        bundle.putString("details", new Gson().toJson(list));
        skipAct(GoodsDetailsActivity.class, bundle);
    }

    @Override
    public void getWordSuccess(List<WordsEntity> list) {
        Bundle bundle = new Bundle();
        bundle.putString("path", fraOne.getImageUrl());
        bundle.putSerializable("details", (Serializable) list);

        skipAct(WordDetailsActivity.class, bundle);
    }


}
