/*
 * Wraps a single ShapeImageView, created in code, that fills this frame.
 */
package com.selmenix.edit.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frames one shaped avatar image that fills the view.
 */
public class MixtureAvatarView extends FrameLayout {

    private final ShapeImageView ivAvatar;

    public MixtureAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ivAvatar = new ShapeImageView(context);
        addView(ivAvatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The inner view, through which its shape and picture are set.
     */
    public ShapeImageView getIvAvatar() {
        return ivAvatar;
    }
}
