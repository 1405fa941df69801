/*
 * Builds the personal tab: a switch that mirrors the personalization setting held by VTBEventMgr,
 * plus rows that open the about, feedback, privacy-policy and user-agreement screens. initView
 * reads the stored setting and calls setChecked before attaching the listener, so that first
 * change does not trigger a write back. bindEvent routes every click in the binding to
 * onClickCallback, which dispatches on the view id.
 */
package com.cynonia.recordingtwo.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.common.App;
import com.cynonia.recordingtwo.databinding.FraMainMyBinding;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter>{

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void initView() {
        boolean statEventPersonalType = VTBEventMgr.getInstance().statEventPersonalType(getActivity());
        binding.stGxh.setChecked(statEventPersonalType);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is written at once through the same manager that supplied the
                // starting value, so the switch and the stored setting stay in step.
                VTBEventMgr.getInstance().statEventPersonalType(getActivity(), isChecked);
            }
        });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            // The privacy and agreement rows open the same activity, and the "type" extra, passed
            // as the enum constant's name string, selects the document. This request also carries
            // the channel and App.APP_PRIVACY.
            case R.id.ll_mine_yinsi:{
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());

                intent.putExtra("replayCompanyName", "Example Co.");
                intent.putExtra("replayAppName", "暴风语音录制");
                intent.putExtra("channelType", App.viterbi_app_channel);
                intent.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(intent);
            }
                break;
            // Unlike the privacy case, no channel extra is sent here, and App.APP_TERMS is passed
            // under "app_terms" in place of the privacy text.
            case R.id.ll_mine_tiaokuan: {
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "Example Co.");
                intent.putExtra("replayAppName", "暴风语音录制");
                intent.putExtra("app_terms", App.APP_TERMS);
                startActivity(intent);
            }
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class); //意见反馈
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }
}
