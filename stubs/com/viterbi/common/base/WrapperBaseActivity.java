// Stand-in for the WrapperBaseActivity of the maker's base framework (com.viterbi.common), which no registry
// serves: a BaseActivity whose layout sits below a title bar (back, title, right text, right image).
package com.viterbi.common.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyjc.funwidgets.R;

public abstract class WrapperBaseActivity<VB extends ViewDataBinding, P extends IBasePresenter> extends BaseActivity<VB, P> {
    private View toolBar;
    private ImageView imageViewLeft;
    private TextView topicTitle;
    private TextView rightTitle;
    private ImageView rightImage;

    @Override
    protected void setDataBindingLayout(int layoutId) {
        setContentView(R.layout.vtb_activity_toolbar);
        toolBar = findViewById(R.id.vtb_toolbar);
        imageViewLeft = findViewById(R.id.toolbar_back);
        topicTitle = findViewById(R.id.vtb_toolbar_title);
        rightTitle = findViewById(R.id.tv_title_right);
        rightImage = findViewById(R.id.iv_title_right);
        imageViewLeft.setOnClickListener(v -> onBackPressed());
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, findViewById(R.id.vtb_content), true);
        initView();
        bindEvent();
    }

    protected void initToolBar(String title) {
        topicTitle.setText(title);
    }

    protected void setToolBarBg(Drawable background) {
        toolBar.setBackground(background);
    }

    protected View getToolBar() {
        return toolBar;
    }

    protected ImageView getImageViewLeft() {
        return imageViewLeft;
    }

    protected TextView getTopicTitle() {
        return topicTitle;
    }

    protected void showRightTitle(String text) {
        rightTitle.setText(text);
        rightTitle.setVisibility(View.VISIBLE);
    }

    protected TextView getRightTitle() {
        return rightTitle;
    }

    /**
     * Clicks on the right text go to onClickCallback.
     */
    protected void setRightTitleOnClickListener() {
        rightTitle.setOnClickListener(this);
    }

    protected void showRightImage() {
        rightImage.setVisibility(View.VISIBLE);
    }

    protected ImageView getRightImageRight() {
        return rightImage;
    }

    /**
     * Clicks on the right image (id iv_title_right) go to onClickCallback.
     */
    protected void setRightImageOnClickListener() {
        rightImage.setOnClickListener(this);
    }
}
