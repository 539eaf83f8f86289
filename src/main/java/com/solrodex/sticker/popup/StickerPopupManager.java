/*
 * Builds and shows bottom-sheet, centered and drop-down popups for a sticker and text editor, then
 * reports each user choice back through caller-supplied listeners. Every show method inflates its
 * own layout, stores it in the inherited contentView and popupWindow fields, calls initPopupWindow
 * before showing, and then wires its controls. Because those fields are replaced on each call, the
 * dismiss handlers read whichever popup was created last, not a copy captured when their own popup
 * was built. Simple choices go through the inherited OnResultListener, which is handed a String,
 * Typeface, Integer, Layout.Alignment or View depending on the popup. Shadow and stroke settings
 * go through the two nested interfaces instead.
 */
package com.solrodex.sticker.popup;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.ui.popup.BasePopup;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.solrodex.sticker.R;
import com.solrodex.sticker.adapter.SIconSeAdapter;
import com.solrodex.sticker.adapter.SImageFileAdapter;
import com.solrodex.sticker.adapter.STypefaceAdapter;
import com.solrodex.sticker.entitys.ImageFileEntity;
import com.solrodex.sticker.entitys.TypefaceEntity;
import com.solrodex.sticker.widget.view.CicleView;

import java.util.ArrayList;
import java.util.List;

public class StickerPopupManager extends BasePopup {

    /**
     * Keeps the activity used for inflating layouts, reading strings, showing toasts and building
     * colour picker dialogs; it is the only state set before any show method runs.
     */
    public StickerPopupManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * 显示文本输入框
     */
    public void showTextInputPopup(final View parentView, String text, final OnResultListener listener) {
        // Inflated without a parent, so the PopupWindow built on the next line supplies the
        // full-width, wrap-height size.
        contentView = LayoutInflater.from(activity).inflate(R.layout.s_pop_text_input, null, false);
        // The final true makes the popup focusable, which the EditText needs in order to take
        // keyboard input.
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // Runs after the window exists and before it is shown, the same order every show method
        // uses, so whatever it configures is in place at display time.
        initPopupWindow();
        // parentView only supplies the window to attach to; the popup sits at the bottom edge of
        // that window with no offset.
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        ImageView ok = (ImageView) contentView.findViewById(R.id.iv_ok);
        final EditText editText = (EditText) contentView.findViewById(R.id.et_text);
        editText.setText(text);
        // Puts the cursor after any prefilled text, so the user can keep typing at the end.
        editText.setSelection(editText.getText().length());

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = editText.getText().toString();
                // An empty field shows a toast and returns without dismissing, so the user can
                // correct the text; a string of spaces is not empty here and is accepted.
                if (StringUtils.isEmpty(str)){
                    ToastUtils.showShort(activity.getText(R.string.sl_01_toast_05));
                    return;
                }
                // The popup is dismissed only inside this branch, so with a null listener tapping
                // OK leaves it open.
                if (listener != null){
                    listener.onResult(str);
                    popupWindow.dismiss();
                }
            }
        });

    }

    /**
     * 显示保存分享框
     */
    public void showSaveSharePopup(final View parentView, final OnResultListener listener) {
        // Unlike the others, this popup is centered and not docked at the bottom.
        contentView = LayoutInflater.from(activity).inflate(R.layout.s_pop_save_share, null, false);
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        initPopupWindow();
        popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        ImageView cancle = (ImageView) contentView.findViewById(R.id.iv_cancle);
        TextView share = (TextView) contentView.findViewById(R.id.tv_share);
        // This second control reports the same "cancle" string as the close icon, so the caller
        // cannot tell the two apart and both end the popup the same way.
        TextView tv_02 = (TextView) contentView.findViewById(R.id.tv_02);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // The literal strings "cancle" and "share" are the whole contract with the
                    // caller, which has to compare against exactly these spellings.
                    listener.onResult("cancle");
                }
                popupWindow.dismiss();
            }
        });
        // Share and both cancel paths dismiss even when the listener is null, unlike the list and
        // pen popups.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onResult("share");
                }
                popupWindow.dismiss();

            }
        });
        tv_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onResult("cancle");
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 显示字体框
     */
    public void showTypefacePopup(final View parentView, final OnResultListener listener) {
        // Shares its layout with showStringListPopup; only this method fills the list with
        // typefaces.
        contentView = LayoutInflater.from(activity).inflate(R.layout.s_pop_text_typeface, null, false);
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        initPopupWindow();
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        ImageView cancle = (ImageView) contentView.findViewById(R.id.iv_cancle);
        RecyclerView recycler = (RecyclerView) contentView.findViewById(R.id.recycler_typeface);

        // Cancel is the only way this popup closes itself, because picking a font does not dismiss
        // it.
        cancle.setOnClickListener(v -> popupWindow.dismiss());
        // Built again on every call, and the insertion order here defines the positions the click
        // handler indexes into: 0 is the system default, 1 to 3 are the bundled fonts.
        final List<TypefaceEntity> typefaces = new ArrayList<>();
        TypefaceEntity entity = new TypefaceEntity();
        entity.setName(activity.getString(R.string.sl_01_menu_34));
        entity.setType(Typeface.DEFAULT);
        typefaces.add(entity);
        entity = new TypefaceEntity();
        entity.setName(activity.getString(R.string.sl_01_hint_07));
        // Each bundled font is loaded by its asset path through FontCache with Typeface.BOLD
        // requested.
        entity.setType(com.solrodex.sticker.utils.FontCache.getTypeface("fonts/v_free_ShouShuTi-2.ttf", activity, Typeface.BOLD));
        typefaces.add(entity);
        entity = new TypefaceEntity();
        entity.setName(activity.getString(R.string.sl_01_hint_08));
        entity.setType(com.solrodex.sticker.utils.FontCache.getTypeface("fonts/v_free_ChillLongCangKaiShu_Regular.otf", activity, Typeface.BOLD));
        typefaces.add(entity);
        entity = new TypefaceEntity();
        entity.setName(activity.getString(R.string.sl_01_hint_09));
        entity.setType(com.solrodex.sticker.utils.FontCache.getTypeface("fonts/v_free_FangZhengKaiTiJianTi-1.ttf", activity, Typeface.BOLD));
        typefaces.add(entity);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(linearLayoutManager);
        // The adapter reads the same list object, so a position from its click callback lines up
        // with typefaces.get(position).
        final STypefaceAdapter adapter = new STypefaceAdapter(activity, typefaces, R.layout.s_item_typeface);
        recycler.addItemDecoration(new ItemDecorationPading(25));
        recycler.setAdapter(adapter);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object model) {
                // The popup stays open after a pick, so the user can try several fonts in a row;
                // each tap reports again.
                adapter.setSe(position);
                if (listener != null){
                    // Passes the Typeface object itself, not its display name.
                    listener.onResult(typefaces.get(position).getType());
                }
            }
        });

    }

    /**
     * 画笔粗细
     */
    public void showPenThicknessPopup(final View parentView, int progress, final OnResultListener listener) {
        // Shares its structure with showEraserThicknessPopup; only the layout differs.
        contentView = LayoutInflater.from(activity).inflate(R.layout.s_pop_pen_thickness, null, false);
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        initPopupWindow();
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        ImageView cancle = (ImageView) contentView.findViewById(R.id.iv_cancle);
        SeekBar seekBar = (SeekBar) contentView.findViewById(R.id.seekBar);
        final View view_thickness = contentView.findViewById(R.id.view_thickness);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view_thickness.getLayoutParams();
        // The preview bar height is in pixels and equals the progress value, so a progress of 20
        // draws a 20 px tall bar.
        params.height = progress;
        view_thickness.setLayoutParams(params);
        // Set before the change listener is attached, so the starting value is not reported back
        // to the caller.
        seekBar.setProgress(progress);

        cancle.setOnClickListener(v -> popupWindow.dismiss());
        // Only onStopTrackingTouch acts, so the caller gets one value per drag when the finger
        // lifts, not a stream while sliding.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null){
                    // The preview is resized only when a listener exists, since the resize sits
                    // inside the same null check as the report.
                    listener.onResult(seekBar.getProgress());
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view_thickness.getLayoutParams();
                    params.height = seekBar.getProgress();
                    view_thickness.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * 显示文本颜色框
     */
    public void showStringListPopup(final View parentView, String title, final List<String> items, final OnResultListener listener) {
        // Reuses the typeface layout and its recycler, but shows the caller's title and a list of
        // strings instead of fonts.
        contentView = LayoutInflater.from(activity).inflate(R.layout.s_pop_text_typeface, null, false);
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        initPopupWindow();
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        ImageView cancle = (ImageView) contentView.findViewById(R.id.iv_cancle);
        RecyclerView recycler = (RecyclerView) contentView.findViewById(R.id.recycler_typeface);
        TextView textView = contentView.findViewById(R.id.textView3);
        textView.setText(title);

        cancle.setOnClickListener(v -> popupWindow.dismiss());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(linearLayoutManager);
        // SIconSeAdapter binds each string to an s_item_bg_color row; the list passed in is the
        // same one indexed on click.
        BaseRecylerAdapter<String> adapter = new SIconSeAdapter(activity, items, R.layout.s_item_bg_color);
        recycler.addItemDecoration(new ItemDecorationPading(15));
        recycler.setAdapter(adapter);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object model) {
                if (listener != null){
                    // Reports the chosen string and closes the popup; with a null listener a tap
                    // does nothing and the popup stays open.
                    listener.onResult(items.get(position));
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * 显示阴影框
     */
    public void showTextShadowPopup(final View parentView, boolean check, ShadowChangeListener listener,
                                    ShadowChangeListener colorChangeListener,
                                    ShadowChangeListener firstSeekBarChangeListener,
                                    ShadowChangeListener secondSeekBarChangeListener) {
        // The first SeekBar supplies the blur radius and the second the offset, matching the blur
        // and dx parameters of ShadowChangeListener.
        contentView = LayoutInflater.from(activity).inflate(R.layout.s_pop_text_shadowlayer, null, false);
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        initPopupWindow();
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        ImageView cancle = (ImageView) contentView.findViewById(R.id.iv_cancle);
        SeekBar seekBar_radius = contentView.findViewById(R.id.seekBar);
        SeekBar seekBar_dx = contentView.findViewById(R.id.seekBar_02);
        CheckBox checkBox = contentView.findViewById(R.id.checkBox);
        // Set before the change listener is attached, so restoring the caller's state does not
        // fire a shadow update.
        checkBox.setChecked(check);
        CicleView cicleView = contentView.findViewById(R.id.iv_01);
        ImageView color = contentView.findViewById(R.id.imageView);

        cancle.setOnClickListener(v -> popupWindow.dismiss());
        // Toggling reports in both directions, passing false when the box is cleared, together
        // with the current slider values and preview colour.
        checkBox.setOnCheckedChangeListener((compoundButton, check1) -> {
            if (listener != null){
                listener.onShadowChanged(check1, seekBar_radius.getProgress(),
                        seekBar_dx.getProgress(), cicleView.getColor());
            }
        });

        /**
         * 颜色选择监听
         */
        color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference name lets the colour picker save and restore its last colour; the
                // stroke popup uses the same name, so both start from the colour picked most
                // recently in either.
                new ColorPickerDialog.Builder(activity, R.style.MyDialog)
                        .setTitle(activity.getString(R.string.sl_01_menu_05))
                        .setPreferenceName("MyColorPickerDialog")
                        .setPositiveButton(activity.getString(R.string.sl_01_menu_06),
                                (ColorEnvelopeListener) (envelope, fromUser) -> {
                                    // The preview circle is updated even while the checkbox is
                                    // cleared, so a later toggle or slider move picks up this
                                    // colour.
                                    cicleView.setColor(envelope.getColor());
                                    // Colour changes reach the caller only while the shadow is
                                    // enabled, and always with check set to true.
                                    if (colorChangeListener != null && checkBox.isChecked()){
                                        colorChangeListener.onShadowChanged(true, seekBar_radius.getProgress(),
                                                seekBar_dx.getProgress(), envelope.getColor());
                                    }
                                })
                        .setNegativeButton(activity.getString(R.string.sl_01_menu_07),
                                (dialogInterface, i) -> dialogInterface.dismiss())
                        .attachAlphaSlideBar(true)
                        .attachBrightnessSlideBar(true)
                        .setBottomSpace(12)
                        .show();
            }
        });

        seekBar_radius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // The flag is true only for user drags, so programmatic progress changes are not
                // forwarded.
                if (b){
                    if (firstSeekBarChangeListener != null && checkBox.isChecked()){
                        // Both sliders are read afresh, so moving the radius still reports the
                        // current offset, for example radius 8 with offset 3 gives blur 8.0 and dx
                        // 3.0.
                        firstSeekBarChangeListener.onShadowChanged(true, seekBar_radius.getProgress(), seekBar_dx.getProgress(), cicleView.getColor());
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekBar_dx.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Same rule as the radius slider: only user drags while the checkbox is checked
                // are reported.
                if (b){
                    if (secondSeekBarChangeListener != null && checkBox.isChecked()){
                        secondSeekBarChangeListener.onShadowChanged(true, seekBar_radius.getProgress(), seekBar_dx.getProgress(), cicleView.getColor());
                    }
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * 显示文本对齐框
     */
    public void showAlignmentPopup(final View parentView, final OnResultListener listener) {
        // None of the three buttons is highlighted when the popup opens; the highlight follows
        // taps only, not the caller's current alignment.
        contentView = LayoutInflater.from(activity).inflate(R.layout.s_pop_text_alignment, null, false);
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        initPopupWindow();
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        ImageView cancle = (ImageView) contentView.findViewById(R.id.iv_cancle);
        ImageView iv_01 = (ImageView) contentView.findViewById(R.id.iv_01);
        ImageView iv_02 = (ImageView) contentView.findViewById(R.id.iv_02);
        ImageView iv_03 = (ImageView) contentView.findViewById(R.id.iv_03);

        cancle.setOnClickListener(v -> popupWindow.dismiss());
        iv_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly one button carries the yellow background after each tap, marking the
                // last choice.
                iv_01.setBackgroundResource(R.drawable.s_shape_radius_yellow);
                iv_02.setBackgroundResource(R.drawable.s_shape_radius_grey);
                iv_03.setBackgroundResource(R.drawable.s_shape_radius_grey);
                if (listener != null){
                    // The first button maps to ALIGN_NORMAL, the second to ALIGN_CENTER and the
                    // third to ALIGN_OPPOSITE; the popup stays open after a choice.
                    listener.onResult(Layout.Alignment.ALIGN_NORMAL);
                }
            }
        });
        iv_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_01.setBackgroundResource(R.drawable.s_shape_radius_grey);
                iv_02.setBackgroundResource(R.drawable.s_shape_radius_yellow);
                iv_03.setBackgroundResource(R.drawable.s_shape_radius_grey);
                if (listener != null){
                    listener.onResult(Layout.Alignment.ALIGN_CENTER);
                }
            }
        });
        iv_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_01.setBackgroundResource(R.drawable.s_shape_radius_grey);
                iv_02.setBackgroundResource(R.drawable.s_shape_radius_grey);
                iv_03.setBackgroundResource(R.drawable.s_shape_radius_yellow);
                if (listener != null){
                    listener.onResult(Layout.Alignment.ALIGN_OPPOSITE);
                }
            }
        });
    }

    /**
     * 显示画笔框
     */
    public void showPenPopup(final View parentView, final OnResultListener listener) {
        // The six pen buttons all share one handler shape and differ only in which view they pass
        // back.
        contentView = LayoutInflater.from(activity).inflate(R.layout.s_pop_pen, null, false);
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        initPopupWindow();
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        ImageView pen_01 = (ImageView) contentView.findViewById(R.id.iv_pen_01);
        ImageView pen_02 = (ImageView) contentView.findViewById(R.id.iv_pen_02);
        ImageView pen_03 = (ImageView) contentView.findViewById(R.id.iv_pen_03);
        ImageView pen_04 = (ImageView) contentView.findViewById(R.id.iv_pen_04);
        ImageView pen_05 = (ImageView) contentView.findViewById(R.id.iv_pen_05);
        ImageView pen_06 = (ImageView) contentView.findViewById(R.id.iv_pen_06);
        ImageView cancle = (ImageView) contentView.findViewById(R.id.iv_cancle);

        cancle.setOnClickListener(v -> popupWindow.dismiss());
        /**
         * 画笔
         */
        pen_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // Passes the tapped view itself, so the caller tells pens apart by that view,
                    // for example by its id, and not by any value sent from here.
                    listener.onResult(v);
                    popupWindow.dismiss();
                }
            }
        });
        pen_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onResult(v);
                    popupWindow.dismiss();
                }
            }
        });
        pen_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onResult(v);
                    popupWindow.dismiss();
                }
            }
        });
        pen_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onResult(v);
                    popupWindow.dismiss();
                }
            }
        });
        pen_05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onResult(v);
                    popupWindow.dismiss();
                }
            }
        });
        pen_06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onResult(v);
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * 显示透明度框
     */
    public void showBitmapAlphaPopup(final View parentView, final OnResultListener listener) {
        // Unlike the thickness popups, this one takes no starting value, so the slider opens at
        // the layout's default progress.
        contentView = LayoutInflater.from(activity).inflate(R.layout.s_pop_bitmap_alpha, null, false);
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        initPopupWindow();
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        ImageView cancle = (ImageView) contentView.findViewById(R.id.iv_cancle);
        SeekBar seekBar = (SeekBar) contentView.findViewById(R.id.seekBar);
        TextView textView = (TextView) contentView.findViewById(R.id.textView5);

        cancle.setOnClickListener(v -> popupWindow.dismiss());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (b){
                    if (listener != null){
                        // Reports the raw progress on every user move, while the label shows it
                        // scaled to a whole percentage of the maximum.
                        listener.onResult(seekBar.getProgress());
                        try {
                            // Integer math truncates: with a maximum of 255 and progress 128 this
                            // gives 12800 / 255 = 50, shown as "50%". A maximum of zero would
                            // throw ArithmeticException, which the catch absorbs.
                            textView.setText(i*100 / seekBar.getMax() + "%");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * 显示文本样式框
     */
    public void showTextArrayPopup(final View parentView, final OnResultListener listener) {
        // No option is highlighted on open; the highlight only tracks taps in this popup.
        contentView = LayoutInflater.from(activity).inflate(R.layout.s_pop_text_array, null, false);
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        initPopupWindow();
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        ImageView cancle = (ImageView) contentView.findViewById(R.id.iv_cancle);
        ImageView iv_01 = (ImageView) contentView.findViewById(R.id.iv_01);
        ImageView iv_02 = (ImageView) contentView.findViewById(R.id.iv_02);
        ImageView iv_03 = (ImageView) contentView.findViewById(R.id.iv_03);


        cancle.setOnClickListener(v -> popupWindow.dismiss());

        iv_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_01.setBackgroundResource(R.drawable.s_shape_radius_yellow);
                iv_02.setBackgroundResource(R.drawable.s_shape_radius_grey);
                iv_03.setBackgroundResource(R.drawable.s_shape_radius_grey);
                if (listener != null){
                    // The first button reports 0.
                    listener.onResult(0);
                }
            }
        });
        iv_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_01.setBackgroundResource(R.drawable.s_shape_radius_grey);
                iv_02.setBackgroundResource(R.drawable.s_shape_radius_yellow);
                iv_03.setBackgroundResource(R.drawable.s_shape_radius_grey);
                if (listener != null){
                    // The middle button reports 2, not 1, so the numbers do not follow the
                    // on-screen order.
                    listener.onResult(2);
                }
            }
        });
        iv_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_01.setBackgroundResource(R.drawable.s_shape_radius_grey);
                iv_02.setBackgroundResource(R.drawable.s_shape_radius_grey);
                iv_03.setBackgroundResource(R.drawable.s_shape_radius_yellow);
                if (listener != null){
                    // The third button reports 1; callers must match these exact numbers, not the
                    // button positions.
                    listener.onResult(1);
                }
            }
        });
    }

    /**
     * 显示文本边缘框
     */
    public void showTextStrokePopup(final View parentView, boolean stroke, final StrokeChangeListener listener,
                                    StrokeChangeListener colorChangeListener,
                                    StrokeChangeListener seekBarChangeListener) {
        // Same flow as the shadow popup but with one slider, which supplies the stroke width.
        contentView = LayoutInflater.from(activity).inflate(R.layout.s_pop_text_stroke, null, false);
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        initPopupWindow();
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        ImageView cancle = (ImageView) contentView.findViewById(R.id.iv_cancle);
        SeekBar seekBar = contentView.findViewById(R.id.seekBar);
        CheckBox checkBox = contentView.findViewById(R.id.checkBox);
        // Restored before the listener is attached, so opening the popup does not report a stroke
        // change.
        checkBox.setChecked(stroke);
        CicleView cicleView = contentView.findViewById(R.id.iv_01);
        ImageView color = contentView.findViewById(R.id.imageView);

        cancle.setOnClickListener(v -> popupWindow.dismiss());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (listener != null){
                    // Reports both enabling and disabling, with the current width and preview
                    // colour.
                    listener.onStrokeChanged(check, seekBar.getProgress(), cicleView.getColor());
                }
            }
        });

        /**
         * 颜色选择监听
         */
        color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ColorPickerDialog.Builder(activity, R.style.MyDialog)
                        .setTitle(activity.getString(R.string.sl_01_menu_05))
                        .setPreferenceName("MyColorPickerDialog")
                        .setPositiveButton(activity.getString(R.string.sl_01_menu_06),
                                (ColorEnvelopeListener) (envelope, fromUser) -> {
                                    // The preview colour changes whether or not stroke is enabled,
                                    // but the caller hears of it only while the box is checked.
                                    cicleView.setColor(envelope.getColor());
                                    if (colorChangeListener != null && checkBox.isChecked()){
                                        // Sends check as true with the slider's current width and
                                        // the newly picked colour.
                                        colorChangeListener.onStrokeChanged(true, seekBar.getProgress(), envelope.getColor());
                                    }
                                })
                        .setNegativeButton(activity.getString(R.string.sl_01_menu_07),
                                (dialogInterface, i) -> dialogInterface.dismiss())
                        .attachAlphaSlideBar(true)
                        .attachBrightnessSlideBar(true)
                        .setBottomSpace(12)
                        .show();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (b){
                    if (seekBarChangeListener != null && checkBox.isChecked()){
                        // Forwards only user drags made while stroke is enabled, with the preview
                        // circle's colour.
                        seekBarChangeListener.onStrokeChanged(true, seekBar.getProgress(), cicleView.getColor());
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * 显示选中文件框
     */
    public void showSelectedFilePopup(final View parentView, List<ImageFileEntity> entities, final OnResultListener listener) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.s_pop_selected_file, null, false);
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        initPopupWindow();
        // Drops down below parentView instead of docking at the bottom of the window like the
        // other popups.
        popupWindow.showAsDropDown(parentView);
        RecyclerView recycler = (RecyclerView) contentView.findViewById(R.id.recycler);

        recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new ItemDecorationPading(5));

        // The caller's list is given straight to the adapter, so the reported position indexes
        // into that same list.
        BaseRecylerAdapter<ImageFileEntity> imageFileAdapter = new SImageFileAdapter(activity, entities, R.layout.s_item_image_file);

        recycler.setAdapter(imageFileAdapter);

        imageFileAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object model) {
                if (listener != null){
                    // Reports the row position, not the ImageFileEntity, then closes; with a null
                    // listener a tap leaves the popup open.
                    listener.onResult(position);
                    popupWindow.dismiss();
                }
            }
        });

    }

    /**
     * 橡皮粗细
     */
    public void showEraserThicknessPopup(final View parentView, int progress, final OnResultListener listener) {
        // Same behaviour as showPenThicknessPopup: the preview height in pixels tracks the slider
        // and is reported once when the drag ends.
        contentView = LayoutInflater.from(activity).inflate(R.layout.s_pop_eraser_thickness, null, false);
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        initPopupWindow();
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        ImageView cancle = (ImageView) contentView.findViewById(R.id.iv_cancle);
        SeekBar seekBar = (SeekBar) contentView.findViewById(R.id.seekBar);
        final View view_thickness = contentView.findViewById(R.id.view_thickness);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view_thickness.getLayoutParams();
        params.height = progress;
        view_thickness.setLayoutParams(params);
        // Set before the listener is attached, so the starting value is not sent back to the
        // caller.
        seekBar.setProgress(progress);

        cancle.setOnClickListener(v -> popupWindow.dismiss());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null){
                    // The report and the preview resize both sit under the null check, so without
                    // a listener the preview keeps its starting height.
                    listener.onResult(seekBar.getProgress());
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view_thickness.getLayoutParams();
                    params.height = seekBar.getProgress();
                    view_thickness.setLayoutParams(params);
                }
            }
        });

    }

    /**
     * 文本间隔
     */
    public void showWordSpacingPopup(final View parentView, final OnResultListener listener) {
        // Same slider and percentage label as the alpha popup, with no starting value from the
        // caller.
        contentView = LayoutInflater.from(activity).inflate(R.layout.s_pop_word_spacing, null, false);
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        initPopupWindow();
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        ImageView cancle = (ImageView) contentView.findViewById(R.id.iv_cancle);
        SeekBar seekBar = (SeekBar) contentView.findViewById(R.id.seekBar);
        TextView textView = (TextView) contentView.findViewById(R.id.textView5);

        cancle.setOnClickListener(v -> popupWindow.dismiss());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (b){
                    if (listener != null){
                        // The caller receives the raw progress; only the label is converted to a
                        // percentage.
                        listener.onResult(seekBar.getProgress());
                        try {
                            // For example, with a maximum of 100 and progress 37 the label reads
                            // "37%"; a zero maximum is caught and only printed.
                            textView.setText(i*100 / seekBar.getMax() + "%");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * blur and dx carry the two shadow sliders' integer progress widened to float; check is false
     * only when the checkbox itself is cleared.
     */
    public interface ShadowChangeListener{
        void onShadowChanged(boolean check, float blur, float dx, @ColorInt int color);
    }

    /**
     * stokeWidth carries the stroke slider's progress as a float; the colour and slider callbacks
     * always pass check as true.
     */
    public interface StrokeChangeListener{
        void onStrokeChanged(boolean check, float stokeWidth, @ColorInt int color);
    }
}
