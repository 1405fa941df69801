/*
 * Shows one recognition result. Glide loads the picture named by the path extra into the top
 * image. The details extra, a JSON array, is parsed with Gson into goods entries, and each entry
 * becomes one TextView in ll_goods. The screen only reads its intent and has no clicks or
 * presenter work.
 */
package com.cynonia.recordingtwo.ui.mime.image;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.databinding.ActivityDetailsGoodsBinding;
import com.cynonia.recordingtwo.entitys.GoodsEntity;

import java.util.List;

/**
 * Goods recognition result: the picture at "path" and, one row each, the goods of the "details"
 * JSON that PictureRecognitionActivity puts.
 */
public class GoodsDetailsActivity extends WrapperBaseActivity<ActivityDetailsGoodsBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_details_goods);
    }

    @Override
    public void initView() {
        initToolBar("详情");
        Glide.with(mContext).load(getIntent().getStringExtra("path")).into(binding.ivImage);
        List<GoodsEntity> list = new Gson().fromJson(getIntent().getStringExtra("details"),
                new TypeToken<List<GoodsEntity>>() {
                }.getType());
        // 8dp converted to pixels, e.g. 16px at density 2, applied above and below each row.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (GoodsEntity goods : list) {
            TextView item = new TextView(mContext);
            // The score is multiplied by 100 and shown with one decimal, so 0.8734 reads as 87.3%.
            // Keyword and root are shown as they come.
            item.setText(goods.getKeyword() + "\n类别：" + goods.getRoot() + "    可信度：" + String.format("%.1f%%", goods.getScore() * 100));
            item.setTextSize(16);
            item.setPadding(0, padding, 0, padding);
            binding.llGoods.addView(item);
        }
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }
}
