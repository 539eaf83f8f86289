/*
 * Shows a drawing board that the user paints on with a pen or eraser, then saves as a PNG and
 * returns to the caller. If a "path" extra is given, initView loads that picture into the board
 * first; otherwise the board is made square. onClickCallback routes every toolbar tap to its
 * handler, and the showPen flag keeps the pen and eraser panels mutually exclusive. The save
 * button first asks for storage permissions, then writes the board bitmap on an io thread and
 * finishes with the file path under "image".
 */
package com.solrodex.sticker.mime.edit;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.PdfReaderContext;
import com.viterbi.common.popup.callback.SelectCallbacks;
import com.viterbi.common.utils.BitmapSaver;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.utils.ToastUtils2;
import com.viterbi.common.widget.dialog.DialogCallbacks;
import com.viterbi.common.widget.dialog.ObjectRegistry;
import com.solrodex.sticker.R;
import com.solrodex.sticker.databinding.SActivityDrawingBoardBinding;
import com.solrodex.sticker.utils.SStringUtils;
import com.solrodex.sticker.utils.STimeUtils;
import com.solrodex.sticker.popup.StickerPopupManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

/**
 * 画板
 */
public class SDrawingBoardActivity extends BaseActivity<SActivityDrawingBoardBinding, PdfReaderContext> {

    /**
     * Builds the thickness and pen-style popups; it is created in initView, so the handlers that
     * use it need initView to have run first.
     */
    private StickerPopupManager pop;
    /**
     * True while the pen tool is active and false for the eraser; it starts true to match draw
     * mode 1 set in initView.
     */
    private boolean showPen = true;
    /**
     * Current pen and eraser widths are passed to the thickness popups as the preselected value;
     * the board only receives a width after the user picks one, not these defaults.
     */
    private int lineStrokeWidth = 5;
    private int eraserStrokeWidth = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.s_activity_drawing_board);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // An absent or empty "path" means a blank board, and any other value is treated as a file
        // path to load.
        String path = getIntent().getStringExtra("path");
        if (StringUtils.isEmpty(path)) {
            // With no source picture, the board's height is tied to its width through the "h,1:1"
            // ratio, giving a square canvas.
            ConstraintSet con = new ConstraintSet();
            con.clone(binding.conRoot);
            con.setDimensionRatio(R.id.drawBoardView, "h,1:1");
            con.applyTo(binding.conRoot);
        } else {
            // The loading dialog is closed in both the success and the error callback, so it stays
            // up only while the helper runs.
            showLoadingDialog();
            // The path is handed to the com.zs.easy.imgcompress helper, which reports back a File
            // on success or a message string on error.
            com.zs.easy.imgcompress.BelmeVia_2.iI丨LLL1(mContext, path)
                    .IL丨丨l(4000)
                    .Lil(10240)
                    .LlLI1(new com.zs.easy.imgcompress.ILil.BelmeVia_2() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void BelmeVia(File file) {
                            hideLoadingDialog();
                            // decodeFile returns null if the file can't be decoded, and the board
                            // is then left blank instead of crashing.
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                            if (bitmap != null) {
                                binding.drawBoardView.setImageBitmap(bitmap);
                            }
                        }

                        @Override
                        public void onError(String e) {
                            hideLoadingDialog();
                            ToastUtils2.showShort(e);
                        }
                    }).ll丨L1ii();
        }
        // Draw mode 1 is the mode clickPen also sets, so the initial state matches showPen being
        // true.
        pop = new StickerPopupManager(mContext);
        binding.drawBoardView.setDrawMode(1);
        binding.drawBoardView.setDrawTextColor(ContextCompat.getColor(mContext, R.color.colorBlack333));
    }


    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_save) {
            // save runs only when the permission callback reports success; a denial leaves the
            // board untouched.
            PermissionUtils.requestPermissions(this, true, true, "", String.format(getString(R.string.sl_01_hint_40), getString(R.string.sl_01_hint_41)), true, SStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                @Override
                public void onPermissionResult(boolean result) {
                    if (result) save();
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (id == R.id.iv_left) {
            binding.drawBoardView.undo();
        } else if (id == R.id.iv_right) {
            binding.drawBoardView.redo();
        } else if (id == R.id.iv_clear) {
            // Clearing wipes the whole drawing, so it waits for the confirm button; cancel does
            // nothing.
            ObjectRegistry.showConfirmDialog(mContext, "", getString(R.string.sl_01_hint_03), new DialogCallbacks.DialogListener() {
                @Override
                public void onConfirm() {
                    binding.drawBoardView.clear();
                }

                @Override
                public void cancel() {
                }
            });
        } else if (id == R.id.iv_pen) {
            clickPen();
        } else if (id == R.id.iv_eraser) {
            clickEraser();
        } else if (id == R.id.iv_03) {
            clickIv03(v);
        } else if (id == R.id.iv_02) {
            clickIv02(v);
        } else if (id == R.id.iv_01) {
            clickIv01();
        } else if (id == R.id.iv_04) {
            clickIv04(v);
        }
    }


    /**
     * 画笔
     */
    private void clickPen() {
        // Returning early makes a repeat tap on the already active tool a no-op, so nothing is set
        // again.
        if (showPen) return;
        showPen = true;
        binding.llPen.setVisibility(View.VISIBLE);
        binding.iv04.setVisibility(View.GONE);
        // The active tool's button gets 80 px of bottom padding and the other none, so the two
        // buttons swap looks on each switch.
        binding.ivPen.setPadding(0, 0, 0, 80);
        binding.ivEraser.setPadding(0, 0, 0, 0);
        binding.drawBoardView.setDrawMode(1);
    }

    /**
     * 橡皮擦
     */
    private void clickEraser() {
        if (!showPen) return;
        showPen = false;
        binding.llPen.setVisibility(View.GONE);
        // In eraser mode the pen options row is hidden and the eraser-width button iv04 is shown
        // instead.
        binding.iv04.setVisibility(View.VISIBLE);
        binding.ivPen.setPadding(0, 0, 0, 0);
        binding.ivEraser.setPadding(0, 0, 0, 80);
        binding.drawBoardView.setDrawMode(9);
    }

    private void clickIv01() {
        // The preference name lets the picker remember its last colour between openings, and the
        // alpha and brightness bars let the user pick translucent or darker shades.
        new ColorPickerDialog.Builder(this, R.style.MyDialog).setTitle(getString(R.string.sl_01_menu_10)).setPreferenceName("MyColorPickerDialog").setPositiveButton(getString(R.string.sl_01_menu_06), new ColorEnvelopeListener() {
            @Override
            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                binding.drawBoardView.setDrawTextColor(envelope.getColor());
                // The chosen colour goes both to the board and to the iv01 swatch, so the button
                // always shows the current pen colour.
                binding.iv01.setColor(envelope.getColor());
            }
        }).setNegativeButton(getString(R.string.sl_01_menu_07), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).attachAlphaSlideBar(true).attachBrightnessSlideBar(true).setBottomSpace(12).show();
    }

    /**
     * 设置笔粗细
     */
    private void clickIv02(View v) {
        pop.showPenThicknessPopup(v, lineStrokeWidth, new SelectCallbacks.OnSelectListener() {
            @Override
            public void onSelect(Object value) {
                // The popup returns the picked width as an Object holding an int, which is stored
                // so the next popup opens on it.
                lineStrokeWidth = (int) value;
                binding.drawBoardView.setLineStrokeWidth(lineStrokeWidth);
            }
        });
    }

    /**
     * 笔样式
     */
    private void clickIv03(View v) {
        pop.showPenPopup(v, new SelectCallbacks.OnSelectListener() {
            @Override
            public void onSelect(Object v) {
                // The popup passes back the tapped view; its id picks a draw mode and the matching
                // icon for iv03.
                int id = ((View) v).getId();
                if (id == R.id.iv_pen_01) {
                    binding.drawBoardView.setDrawMode(1);
                    binding.iv03.setImageResource(R.mipmap.s_ic_48);
                } else if (id == R.id.iv_pen_02) {
                    binding.drawBoardView.setDrawMode(3);
                    binding.iv03.setImageResource(R.mipmap.s_ic_46);
                } else if (id == R.id.iv_pen_03) {
                    binding.iv03.setImageResource(R.mipmap.s_ic_49);
                } else if (id == R.id.iv_pen_04) {
                    binding.drawBoardView.setDrawMode(5);
                    binding.iv03.setImageResource(R.mipmap.s_ic_50);
                } else if (id == R.id.iv_pen_05) {
                    binding.drawBoardView.setDrawMode(4);
                    binding.iv03.setImageResource(R.mipmap.s_ic_51);
                } else if (id == R.id.iv_pen_06) {
                    binding.iv03.setImageResource(R.mipmap.s_ic_52);
                }
            }
        });
    }

    /**
     * 橡皮擦粗细
     */
    private void clickIv04(View v) {
        pop.showEraserThicknessPopup(v, eraserStrokeWidth, new SelectCallbacks.OnSelectListener() {
            @Override
            public void onSelect(Object v) {
                // As with the pen width, the value is kept so the eraser popup reopens with the
                // last choice.
                eraserStrokeWidth = (int) v;
                binding.drawBoardView.setEraserStrokeWidth(eraserStrokeWidth);
            }
        });
    }


    /**
     * 保存图片
     */
    private void save() {
        // The dialog is hidden by whichever consumer runs, on success or on error.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        // The file name is the current time plus ".png" inside the app's save
                        // folder, so each save makes a new file.
                        String path = BitmapSaver.getSavePath(mContext, getString(R.string.s_file_name));
                        String name = STimeUtils.getNowDate() + ".png";
                        // The board bitmap is written as PNG on the io thread; the emitted File is
                        // built from the same folder and name passed to ImageUtils.save.
                        emitter.onNext(ImageUtils.save(binding.drawBoardView.getImageBitmap(), path + "/" + name, Bitmap.CompressFormat.PNG) ? new File(path, name) : null);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        hideLoadingDialog();
                        // On a file, its path goes back to the caller as the "image" result extra
                        // and the board closes.
                        if (file != null) {
                            Intent intent = new Intent();
                            intent.putExtra("image", file.getPath());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Any exception in the save step arrives here on the main thread and shows
                        // a short failure toast.
                        hideLoadingDialog();
                        ToastUtils2.showShort(getString(R.string.sl_01_toast_03));
                    }
                });
    }
}
