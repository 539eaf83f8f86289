/*
 * Hosts five fragments in a non-swipeable ViewPager2, switched through five radio buttons. Tabs
 * and pages stay in sync both ways: checking a button sets the page, and a page change checks the
 * matching button. After the views are wired, initView creates the presenter, starts the wallpaper
 * data check and the font downloads, then notifies AppInitializer. When the presenter reports that
 * the data is ready, the first three fragments receive setData.
 */
package com.garraro.wallpapercomponent.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.gyjc.funwidgets.R;
import com.viterbi.basecore.AppInitializer;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.garraro.wallpapercomponent.databinding.ActivityMainBinding;
import com.garraro.wallpapercomponent.ui.mime.main.fra.FourMainFragment;
import com.garraro.wallpapercomponent.ui.mime.main.fra.MyMainFragment;
import com.garraro.wallpapercomponent.ui.mime.main.fra.OneMainFragment;
import com.garraro.wallpapercomponent.ui.mime.main.fra.ThreeMainFragment;
import com.garraro.wallpapercomponent.ui.mime.main.fra.TwoMainFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenterContract> implements MainView {
    /**
     * Index order must match mFragmentList, because onPageSelected uses the page position directly
     * as an index here; position 2 checks rbThree.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private FourMainFragment fourFra;
    private MyMainFragment myFra;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);

    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        fourFra = FourMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(fourFra);
        mFragmentList.add(myFra);
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbFour);
        radiobuttons.add(binding.rbMy);
        MainPager2Adapter adapter = new MainPager2Adapter(this, mFragmentList);
        // With five pages and a limit of 4, every other page is within range of any current page.
        // For example, from page 0, pages 1 to 4 are all kept, so switching tabs does not recreate
        // fragments.
        binding.mainPage.setOffscreenPageLimit(4);
        binding.mainPage.setAdapter(adapter);
        // Swiping is off, so pages change only through the buttons or setCurrentItem.
        binding.mainPage.setUserInputEnabled(false);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Check the matching tab without re-triggering the page switch
                RadioButton tempButton = radiobuttons.get(position);
                tempButton.setOnCheckedChangeListener(null);
                tempButton.setChecked(true);
                tempButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbFour.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        // The presenter is created only after the fragments exist, because checkInitData leads to
        // onInitDataComplete, which calls setData on oneFra, twoFra and threeFra.
        createPresenter(new MainPresenter(this));
        presenter.checkInitData(mContext);
        presenter.loadFontList();
        AppInitializer.getInstance().onMainCreated(this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void networkstateChange(boolean isAvailable) {

    }

    /**
     * Uncheck events are ignored, so only the newly checked button moves the pager. Each id maps
     * to a fixed page index; rb_four selects page 3.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_four:
                        binding.mainPage.setCurrentItem(3);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(4);
                        break;
                }
            }
        }
    };


    public void queryJsonSuccess(String params, String type) {
    }

    @Override
    public void onInitDataComplete() {
        // Only the first three fragments receive data. fourFra and myFra are not updated here.
        oneFra.setData();
        twoFra.setData();
        threeFra.setData();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
