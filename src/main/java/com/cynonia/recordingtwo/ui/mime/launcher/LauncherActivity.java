/*
 * Launch screen that gates startup on privacy consent: a stored flag decides whether the consent
 * dialog is shown or the presenter is initialised straight away, and accepting the dialog
 * initialises the third-party SDKs, then the presenter, then saves the flag. The toMain view
 * callback initialises VTBEventMgr with the app channel, and only after its init callback does it
 * run the splash event into the container. When that event finishes, MainActivity opens and this
 * screen closes. A masker view swallows touches while the manager's web status check returns true.
 */
package com.cynonia.recordingtwo.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.common.App;
import com.cynonia.recordingtwo.databinding.ActivityLauncherBinding;
import com.cynonia.recordingtwo.ui.mime.main.MainActivity;

/**
 * Function: 启动页
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherContract.Presenter> implements LauncherContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck, which can call
        // presenter.initWithPermissions immediately when consent was already given.
        createPresenter(new LauncherPresenter(this));
        permissionsCheck();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch on the masker so it does not reach the views
                // under it; false lets it pass through.
                if(VTBEventMgr.getInstance().statWebStatus()){

                    return true;
                }
                return false;
            }
        });

    }

    private void start(){
        VTBEventMgr.getInstance().statEventSplash(this, binding.container, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing after starting MainActivity removes this screen from the back stack,
                // so Back from the main screen does not return here.
                LauncherActivity.this.finish();
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }

    private void permissionsCheck() {
        // Once the yes branch of the dialog has saved the flag as true, later launches take the
        // else branch and skip the dialog.
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            showPermissionsDialog();
        }else{
            presenter.initWithPermissions();
        }
    }

    private void showPermissionsDialog() {
        PermissionsDialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                App.getInstance().initThirdSdk();
                presenter.initWithPermissions();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                // Declining consent exits the app rather than continuing without it.
                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                //打开隐私政策
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type",UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName","Example Company");
                intent.putExtra("replayAppName","暴风语音录制");
                intent.putExtra("channelType",App.viterbi_app_channel);
                intent.putExtra("app_privacy",App.APP_PRIVACY);
                startActivity(intent);

            }

            @Override
            public void onXieyi() {
                //打开用户协议
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // Unlike the privacy page, the agreement page gets the terms extra and no channel
                // type.
                intent.putExtra("type",UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName","Example Company");
                intent.putExtra("replayAppName","暴风语音录制");
                intent.putExtra("app_terms",App.APP_TERMS);
                startActivity(intent);
            }
        });
        // Skips showing the dialog when the activity is already finishing, since a dialog cannot
        // attach to a window that is being torn down.
        if (!mContext.isFinishing())
            dialog.show();

    }

    @Override
    public void toMain() {
        VTBEventMgr.getInstance().init(this, App.viterbi_app_channel, new VTBEventMgr.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
                start();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
