/*
 * Backs the profile tab: it shows the cache size and a personalization switch, and routes each row
 * click by view id to another activity, a dialog or a cache clear. BaseFragment hooks supply the
 * layout, click binding and view setup. The switch is read from and written to AppInitializer, and
 * CacheUtils sets the cache label on load; a clear resets it.
 */
package com.garraro.wallpapercomponent.ui.mime.main.fra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.ToastUtils;
import com.gyjc.funwidgets.R;
import com.viterbi.basecore.AppInitializer;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.PdfReaderContext;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.privacy.PdfEncryptable;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.garraro.wallpapercomponent.common.App;
import com.garraro.wallpapercomponent.databinding.FraMainMyBinding;
import com.garraro.wallpapercomponent.ui.mime.browsing.BrowsingHistoryActivity;
import com.garraro.wallpapercomponent.utils.CacheUtils;

/**
 * 描述：我的Fragment
 */
public class MyMainFragment extends BaseFragment<FraMainMyBinding, PdfReaderContext> {


    /**
     * 获取此页面的实例
     *
     * @return fragment实例
     */
    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }
    
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void bindEvent() {
        // Data binding sends every click declared in the layout to onClickCallback, which tells
        // the rows apart by view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // 获取指定文件夹大小
        try {
            // If measuring the cache throws, the exception is printed and the label keeps the text
            // the layout gave it.
            binding.tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean gxhSetting = AppInitializer.getInstance().isPersonalizationEnabled(getActivity());
        // The stored value is applied before the listener is attached, so this initial setChecked
        // does not write the same value back.
        binding.stGxh.setChecked(gxhSetting);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once, with no confirm step.
                AppInitializer.getInstance().setPersonalizationEnabled(getActivity(), isChecked);
            }
        });
        // The row is hidden here, so the PdfEncryptable branch below runs only if something shows
        // the row again.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }


    @Override
    public void onClickCallback(View v) {
        int clickType = v.getId();
        if (clickType == R.id.ll_yinsi_setting) {
            PdfEncryptable mPdfEncryptable = new PdfEncryptable(getActivity());
            mPdfEncryptable.show();
        } else if (clickType == R.id.ll_mine_about_us) {
            //关于我们
            skipAct(AboutActivity.class);
        } else if (clickType == R.id.ll_mine_message) {
            //反馈
            skipAct(FeedbackActivity.class);
        } else if (clickType == R.id.ll_mine_tiaokuan) {
            //服务条款
            Intent intentG = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            // Both legal rows open the same activity. The type extra, taken from the DocType enum
            // name, picks agreement or privacy text, and the other extras pass display names plus
            // App's terms or privacy URL and channel.
            intentG.putExtra("type", UserPrivacyOrAgreementActivity.DocType.agreement.name());
            intentG.putExtra("replayCompanyName", "示例企业");
            intentG.putExtra("replayAppName", "fun widgets");
            intentG.putExtra("app_terms", App.termsUrl);
            startActivity(intentG);
        } else if (clickType == R.id.ll_mine_yinsi) {
            //隐私政策
            Intent intentP = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            intentP.putExtra("type", UserPrivacyOrAgreementActivity.DocType.privacy.name());
            intentP.putExtra("replayCompanyName", "示例企业");
            intentP.putExtra("replayAppName", "fun widgets");
            intentP.putExtra("channelType", App.channel);
            intentP.putExtra("app_privacy", App.privacyUrl);
            startActivity(intentP);
        } else if (clickType == R.id.ll_mine_collect) {
            // Both record rows open BrowsingHistoryActivity through start and differ only in the
            // startType string.
            start("collectRecord");
        } else if (clickType == R.id.ll_mine_history) {
            start("seeRecord");
        } else if (clickType == R.id.ll_mine_clear) {
            DialogUtil.showConfirmDialog(mContext, "清理缓存", "是否清除缓存", new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // 删除缓存
                    CacheUtils.clearAllCache(mContext);
                    ToastUtils.showShort("已清除缓存");
                    // The label is set to 0KB directly rather than measuring the cache again after
                    // clearAllCache.
                    binding.tvCache.setText("0KB");
                }

                @Override
                public void cancel() {

                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this tab, not only the first show, and reports it to
        // AppInitializer with this page's PageType.
        AppInitializer.getInstance().onPageResume(getActivity(), PageType.MY_MAIN);
    }

    /**
     * Puts the given record kind under the startType key of a Bundle and opens
     * BrowsingHistoryActivity with it through skipAct.
     */
    public void start(String HistoryType) {
        Bundle bundle = new Bundle();
        bundle.putString("startType", HistoryType);
        skipAct(BrowsingHistoryActivity.class, bundle);
    }

}
