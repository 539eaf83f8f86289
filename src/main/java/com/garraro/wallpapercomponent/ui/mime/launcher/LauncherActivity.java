/*
 * Runs the launch screen: it applies an optional background image, then gates startup on stored
 * privacy consent. Without consent, a dialog either records agreement and asks the presenter to
 * load data, or opens the privacy or agreement pages. With consent, it loads data at once. The
 * view callback toMain runs app initialization, then shows the splash in the container, then opens
 * MainActivity and closes itself. A full-screen masker swallows touches while the splash is
 * visible.
 */
package com.garraro.wallpapercomponent.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.gyjc.funwidgets.R;
import com.viterbi.basecore.AppInitializer;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PermissionsStateUtils;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.garraro.wallpapercomponent.common.App;
import com.garraro.wallpapercomponent.databinding.ActivityLauncherBinding;
import com.garraro.wallpapercomponent.ui.mime.main.MainActivity;
import com.garraro.wallpapercomponent.utils.VTBStringUtils;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenterContract> implements LauncherView {

    @Override
    public void initView() {
        // The background is looked up by resource name at runtime; if no drawable is found, the
        // layout's own background stays.
        Drawable drawable = VTBStringUtils.getImageByName(mContext, "aa_bg_launch");
        if (drawable != null){
            binding.conBg.setBackground(drawable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck runs, because both of its branches can
        // end in presenter.loadData().
        createPresenter(new LauncherPresenter(this));

        permissionsCheck();
    }

    @Override
    public void bindEvent() {
        // Swallow touches while the splash is showing
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so nothing under the masker reacts while the
                // splash is up; returning false lets the touch pass through.
                if (AppInitializer.getInstance().isSplashShowing()){
                    return  true;
                }

                return false;
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }

    private void permissionsCheck(){
        // The stored agreed flag decides the path. The first launch shows the dialog, and later
        // launches go straight to loadData.
        if (!PermissionsStateUtils.isAgreed(this)) {
            showPermissionsDialog();
        } else {
            presenter.loadData();
        }
    }

    private void  showPermissionsDialog(){
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.PermissionsListener() {

            @Override
            public void onConfirm() {
                //确认权限
                VTBApplication.getInstance().onPrivacyAgreed();
                // Loading starts before the flag is saved. Saving it means the next launch skips
                // the dialog.
                presenter.loadData();
                PermissionsStateUtils.setAgreed(LauncherActivity.this, true);

            }

            @Override
            public void onCancel() {
                //取消权限
                VTBApplication.getInstance().onPrivacyRefused();

            }

            @Override
            public void onPrivacy() {
                //隐私权限
                Intent privacy = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The page type is sent as the enum constant's name, a String. The privacy variant
                // also carries the channel and privacy URL, and the agreement variant carries the
                // terms URL.
                privacy.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                privacy.putExtra("replayCompanyName", "Example Studio");
                privacy.putExtra("replayAppName", "fun widgets");
                privacy.putExtra("channelType", App.channel);//渠道
                privacy.putExtra("app_privacy", App.privacyUrl);
                startActivity(privacy);
            }

            @Override
            public void onAgreement() {
                //用户协议权限
                Intent agreement = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                agreement.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                agreement.putExtra("replayCompanyName", "Example Studio");
                agreement.putExtra("replayAppName", "fun widgets");
                agreement.putExtra("app_terms", App.termsUrl);
                startActivity(agreement);
            }
        });
        // The dialog is not shown if the activity is already finishing, because a dialog cannot
        // attach to a window that is being torn down.
        if (!mContext.isFinishing()) {
            dialog.show();
        }

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void toMain() {
        //执行初始化的核心启动操作
        AppInitializer.getInstance().init(
                this, App.channel, new AppInitializer.InitCallback() {
                    @Override
                    public void onInitComplete() {
                        //初始化完成，去主界面
                        start();
                    }
                }
        );
    }

    private void start() {
        // The splash is drawn into binding.container. On finish, MainActivity is started and this
        // activity is finished, so Back does not return to the launcher.
        AppInitializer.getInstance().showSplash(this,binding.container, new AppInitializer.SplashCallback() {
            @Override
            public void onSplashFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }
}
