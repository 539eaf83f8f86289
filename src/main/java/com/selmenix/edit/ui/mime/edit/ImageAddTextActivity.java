/*
 * Shows the image whose path arrives in the intent, and lets the user type text and pick a colour
 * to place text stickers on a StickerView over it. tempTextSticker is the shared state that picks
 * the mode. When it is null, the add button creates a new sticker. When a text sticker has been
 * double-tapped, typing and colour taps go straight to that sticker through replace. Saving runs
 * in a fixed order: storage permission, then AppInitializer.checkBeforeAction, then a confirm
 * dialog, then a capture of the canvas. The saved file path is returned as the "image" result
 * extra before the activity closes.
 */
package com.selmenix.edit.ui.mime.edit;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.request.transition.Transition;
import com.viterbi.basecore.AppInitializer;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.BitmapSaver;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.utils.ToastUtils2;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.selmenix.edit.R;
import com.selmenix.edit.databinding.VbpActivityImageAddTextBinding;
import com.selmenix.edit.ui.adapter.ColorAdapter;
import com.selmenix.edit.utils.PermissionHelper;
import com.selmenix.edit.utils.ViewBitmapUtils;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>图片添加文字</p>
 */
public class ImageAddTextActivity extends BaseActivity<VbpActivityImageAddTextBinding, BasePresenter> {

    /**
     * The text sticker being edited, or null when the input box should create a new sticker. The
     * text watcher, the colour grid, the add button and sticker deletion all read or reset it.
     */
    private TextSticker tempTextSticker;
    private ColorAdapter adapter;
    /**
     * Intent extra key that carries the path of the image to load in initView.
     */
    public static final String INTENT_KEY_IMG_PATH = "INTENT_KEY_IMG_PATH";
    private String imagePath;


    private void save() {

        DialogUtil.showConfirmDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {

                // Sticker handles are switched off before capture so they are not drawn into the
                // saved bitmap.
                binding.stickersLayout.setShowIcons(false);
                Bitmap bitmap;

                // 没有贴纸且无背景时只截取图片本身
                if ((binding.stickersLayout.getStickerCount() <= 0) && (binding.flCanvas.getBackground() == null)) {
                    bitmap = ViewBitmapUtils.getBitmapFromView(binding.ivImg);
                } else {
                    // Captures the whole frame, which holds the image, its background and every
                    // sticker.
                    bitmap = ViewBitmapUtils.getBitmapFromView(binding.flCanvas);
                }

                if (bitmap != null) {
                    // Names the file by the current time in milliseconds and saves it under the
                    // "photoedit" folder.
                    String imgPath = BitmapSaver.saveBitmap(mContext, bitmap, "photoedit", TimeUtils.getNowMills() + ".jpg", true);
                    // If saving gives an empty path, no toast or result is sent and the activity
                    // stays open.
                    if (!StringUtils.isEmpty(imgPath)) {
                        ToastUtils2.show(mContext, "保存成功");
                        Intent intent = new Intent();
                        intent.putExtra("image", imgPath);
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                }

            }

        });


    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        binding.stickersLayout.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {

                // Deleting any sticker ends edit mode and empties the input box, even if the
                // deleted sticker was not the one being edited.
                setTempTextSticker(null);
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {

                // Only text stickers enter edit mode; double-tapping a drawable sticker does
                // nothing.
                if (sticker instanceof TextSticker){
                    // Must happen before showInput: showInput only fills the box when a target is
                    // set. The text it writes then reaches the watcher, which applies the same
                    // text back to this sticker.
                    ImageAddTextActivity.this.setTempTextSticker((TextSticker) sticker);
                    showInput();
                }
            }
        });
    }

    @Override
    public void initView() {

        imagePath = getIntent().getStringExtra(INTENT_KEY_IMG_PATH);
        // Loads asynchronously, so the image appears only once the bitmap is ready. No failure
        // handler is overridden here.
        com.bumptech.glide.Glide.with(this).asBitmap().load(imagePath).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                binding.ivImg.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

        // Twelve colours in a six-column grid make exactly two rows.
        List<Integer> colorList = new ArrayList<>();
        colorList.add(0xffe05917);
        colorList.add(0xfff8bd05);
        colorList.add(0xff30c264);
        colorList.add(0xff69b5cc);
        colorList.add(0xfff6ad30);
        colorList.add(0xffff77b6);
        colorList.add(0xff484949);
        colorList.add(0xff6b8087);
        colorList.add(0xff9c92c1);
        colorList.add(0xffd470bc);
        colorList.add(0xffb59fff);
        colorList.add(0xffbed55d);
        binding.rvColor.setLayoutManager(new GridLayoutManager(mContext, 6));
        binding.rvColor.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // For example, positions 0 to 5 give 0 when divided by 6 and get no top gap, while
                // position 7 gives 1 and gets 15 dp. Every cell gets a 15 dp right gap.
                int curPosition = binding.rvColor.getChildAdapterPosition(view);
                outRect.right = SizeUtils.dp2px(15);
                // 从第二排开始设置上边的偏移量
                if (curPosition / 6 > 0) {
                    outRect.top = SizeUtils.dp2px(15);
                }
            }
        });
        adapter = new ColorAdapter(mContext, colorList, R.layout.vbp_layout_color_item_imgh);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position, Object object) {
                // Marks the tapped colour as selected and redraws every cell. If a sticker is
                // being edited, it is recoloured at once.
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
                if (tempTextSticker != null) {
                    tempTextSticker.setTextColor(adapter.getItem(position));
                    // Hands the same sticker back to the view so the changed colour is drawn.
                    onReplaceTextSticker(tempTextSticker);
                }
            }
        });
        binding.rvColor.setAdapter(adapter);
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher fires on every keystroke, so the text changes live only in edit
                // mode. In create mode the typed text waits until the add button is pressed.
                if (tempTextSticker != null) {
                    tempTextSticker.setText(s.toString());
                    // Recomputes the sticker's size to fit the new text before the view is
                    // refreshed.
                    tempTextSticker.resizeText();
                    onReplaceTextSticker(tempTextSticker);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        AppInitializer.getInstance().attach(this);
    }


    public void onAddBitmapSticker(int drawable) {
        Drawable templeteSticker = ResourcesCompat.getDrawable(getResources(), drawable, null);

        // Wraps the resolved drawable so it can be moved and scaled like any other sticker.
        DrawableSticker sticker = new DrawableSticker(templeteSticker);
        binding.stickersLayout.addSticker(sticker);
    }

    public void onAddTextSticker(String text, int color) {
        TextSticker textSticker = new TextSticker(this);
        textSticker.setText(text);
        textSticker.setTextColor(color);
        // Sizes the sticker to its text before adding it, so it first appears at the right size.
        textSticker.resizeText();
        binding.stickersLayout.addSticker(textSticker);
        ToastUtils2.showShort("双击文字标签再次编辑");
    }

    public void onReplaceTextSticker(TextSticker sticker) {
        binding.stickersLayout.replace(sticker);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbp_activity_image_add_text);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_back) {
            finish();
        } else if (id == R.id.tv_title_right) {
            // Asks for read and write storage access with an explanation message. Only a grant
            // leads on to checkBeforeAction and then save; a denial does nothing.
            PermissionUtils.requestPermission(mContext, true, true, "",
                    "当前功能需要使用存储权限,点击确定获取",
                    true, PermissionHelper.getRequestFlag(mContext), new PermissionUtils.OnPermissionResultListener() {
                        @Override
                        public void onResult(boolean success) {
                            if (success) {
                                AppInitializer.getInstance().checkBeforeAction(ImageAddTextActivity.this, new AppInitializer.OnCompleteListener() {
                                    @Override
                                    public void onComplete() {
                                        save();
                                    }
                                });
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (id == R.id.iv_add) {
            String content = binding.etContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils2.showShort("请输入文字");
            } else {
                // In edit mode no new sticker is made, since the edits were already applied live.
                // The button then only ends editing. A new sticker takes whichever colour is
                // selected in the grid.
                if (tempTextSticker == null) {
                    onAddTextSticker(content, adapter.getItem(adapter.getSelectedIndex()));
                }
                // Ends edit mode, empties the box and hides the keyboard, so the next text typed
                // starts a new sticker.
                setTempTextSticker(null);
                KeyboardUtils.hideSoftInput(binding.etContent);
            }
        }
    }

    public void setTempTextSticker(TextSticker tempTextSticker) {
        // Set before the box is cleared below, so the watcher sees null and the edited sticker
        // keeps its text instead of being blanked.
        this.tempTextSticker = tempTextSticker;
        if (tempTextSticker == null) {
            binding.etContent.setText("");
        }
    }

    public void showInput() {
        // Opens the keyboard on the input box; when a sticker is being edited, its current text is
        // copied in so the user can change it.
        KeyboardUtils.showSoftInput(binding.etContent);
        if (tempTextSticker != null) {
            binding.etContent.setText(tempTextSticker.getText());
        }
    }
}
