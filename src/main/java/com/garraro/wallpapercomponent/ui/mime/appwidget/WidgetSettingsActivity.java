/*
 * Hosts a single widget-list fragment under a toolbar with a back arrow, and shows a banner in the
 * binding's container view. Clicks go to a handler that does nothing.
 */
package com.garraro.wallpapercomponent.ui.mime.appwidget;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyjc.funwidgets.R;
import com.lannotor.widget.ui.WidgetListFragment;
import com.viterbi.basecore.AppInitializer;
import com.viterbi.common.base.PdfReaderContext;
import com.viterbi.common.base.WrapperBaseActivity;
import com.garraro.wallpapercomponent.databinding.ActivityWidgetSettingsBinding;

public class WidgetSettingsActivity extends WrapperBaseActivity<ActivityWidgetSettingsBinding, PdfReaderContext> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_widget_settings);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("小组件");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(com.gyjc.funwidgets.R.mipmap.ic_back);
        addFragment();
        AppInitializer.getInstance().showBanner(this, binding.container);
    }

    @Override
    public void onClickCallback(View view) {

    }

    /**
     * Adds the list fragment only when no fragment with this tag is registered yet. This stops a
     * fragment manager that was restored after the activity is recreated from stacking a second
     * copy in fragment_container. The transaction is committed even when it holds nothing.
     */
    private void addFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment1 = fragmentManager.findFragmentByTag("Fragment1Tag");
        if (fragment1 == null) {
            transaction.add(R.id.fragment_container, WidgetListFragment.newInstance("推荐"), "Fragment1Tag");
        }
        transaction.commit();
    }
}
