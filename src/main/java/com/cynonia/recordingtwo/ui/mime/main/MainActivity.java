/*
 * Main screen holding three fragment pages in a ViewPager2 with swiping disabled, so the three
 * radio buttons drive page changes and a page callback keeps the matching button checked. During
 * initView it also asks the presenter for key records of four types. Each returned record either
 * starts a token exchange tagged image, fanyi or word, or has its key and secret saved directly.
 * Each token received is stored in SharedPreferences under a key chosen by its tag.
 */
package com.cynonia.recordingtwo.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.databinding.ActivityMainBinding;
import com.cynonia.recordingtwo.entitys.BaiDuKeyEntity;
import com.cynonia.recordingtwo.ui.mime.main.fra.MyMainFragment;
import com.cynonia.recordingtwo.ui.mime.main.fra.OneMainFragment;
import com.cynonia.recordingtwo.ui.mime.main.fra.TwoMainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 主页
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract.Presenter> implements MainContract.View {

    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private MyMainFragment myFra;
    /**
     * Button order must match mFragmentList order, because onPageSelected uses the page position
     * as an index into this list.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter mainPagerAdapter = new MainPager2Adapter(mContext, mFragmentList);
        // With only three pages, a limit of 3 keeps all of them attached instead of recreating
        // them when tabs switch.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(mainPagerAdapter);
        binding.mainPage.setUserInputEnabled(false);

        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The listener is detached around setChecked so that checking the button here does
                // not fire onCheckedChanged and call setCurrentItem again for the page that is
                // already selected.
                RadioButton button = radiobuttons.get(position);
                button.setOnCheckedChangeListener(null);
                button.setChecked(true);
                button.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);


        // The presenter is created only here, after the pager is set up, and must exist before
        // queryBaiduKey on the next line.
        createPresenter(new MainPresenter(this));

        // The comma-separated types are exactly the four types that queryBaiduKeySuccess branches
        // on.
        presenter.queryBaiduKey("vtb_baidu_type_identify_image_general,vtb_baidu_type_translate,vtb_baidu_type_ocr_general,vtb_baidu_type_translate_recording");


        VTBEventMgr.getInstance().statEventFirst(this);

    }



    /**
     * Field initialisers run during construction, so this listener is already set when initView
     * attaches it.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking one button in the group unchecks another, which also fires this listener
            // with false; only the true call moves the pager. For example, tapping rb_two calls
            // setCurrentItem(1), and the resulting onPageSelected(1) re-checks rbTwo with its
            // listener removed.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                }
            }
        }
    };


    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void networkstateChange(boolean status) {

    }

    @Override
    public void getTokenSuccess(String type, String token) {
        // The type tag chosen in queryBaiduKeySuccess selects the preference key; a tag matching
        // none of the three is ignored.
        if("fanyi".equals(type)){
            SharedPreferencesUtil.putString(mContext,"token_baidu",token);
        }else if("image".equals(type)){
            SharedPreferencesUtil.putString(mContext,"token_baidu_image",token);
        }else if("word".equals(type)){
            SharedPreferencesUtil.putString(mContext,"token_baidu_word",token);
        }
    }

    @Override
    public void queryBaiduKeySuccess(List<BaiDuKeyEntity> list) {
        // For example, a record typed vtb_baidu_type_translate calls getToken with tag fanyi, and
        // the token later lands under token_baidu. The recording type skips the token exchange and
        // stores its key and secret as they are. Records of any other type store nothing, and an
        // empty list stores nothing.
        for (int i = 0; i < list.size(); i++) {
            if("vtb_baidu_type_identify_image_general".equals(list.get(i).getType())){
                presenter.getToken("image",list.get(i).getKey(),list.get(i).getSecret());
            }else if("vtb_baidu_type_translate".equals(list.get(i).getType())){
                presenter.getToken("fanyi",list.get(i).getKey(),list.get(i).getSecret());
            }else if("vtb_baidu_type_ocr_general".equals(list.get(i).getType())){
                presenter.getToken("word",list.get(i).getKey(),list.get(i).getSecret());
            }else if("vtb_baidu_type_translate_recording".equals(list.get(i).getType())){
                SharedPreferencesUtil.putString(mContext, "vtb_baidu_type_translate_recording_key",list.get(i).getKey());
                SharedPreferencesUtil.putString(mContext, "vtb_baidu_type_translate_recording_secret",list.get(i).getSecret());
            }
        }
    }

}
