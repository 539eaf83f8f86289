/*
 * Lets the user arrange one or more picked images into a composite picture and save it. At start
 * the "pathList" extra decides the mode: one path shows a shape-mask editor, while several paths
 * are decoded on a background thread and placed into a puzzle layout chosen from a horizontal
 * list. Selecting a puzzle piece stores its position in degreeIndex and shows the edit bar, whose
 * replace, flip and rotate buttons call the puzzle view; per-piece angles live in the degrees
 * list, parallel to bitmaps. Saving draws conRoot into a bitmap, stores it, and returns the saved
 * path as the "image" extra with RESULT_OK.
 */
package com.garraro.wallpapercomponent.ui.mime;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.gyjc.funwidgets.R;
import com.viterbi.basecore.AppInitializer;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.BitmapSaver;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.utils.ToastUtils2;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.solrodex.sticker.mime.image.SImageListActivity;
import com.selmenix.edit.entity.WaterfallItem;
import com.selmenix.edit.ui.adapter.LayoutOneAdapter;
import com.selmenix.edit.ui.adapter.PuzzleAdapter;
import com.selmenix.edit.utils.AppInfoUtils;
import com.selmenix.edit.utils.ImageFileNamer;
import com.selmenix.edit.utils.ObjectRegistry;
import com.selmenix.edit.utils.ViewBitmapUtils;
import com.selmenix.edit.widget.view.DegreeSeekBar;
import com.garraro.wallpapercomponent.databinding.ActivityNewLayoutJigsawBinding;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleUtils;
import com.xiaopo.flying.puzzle.PuzzleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewLayoutJigsawActivity extends BaseActivity<ActivityNewLayoutJigsawBinding, BasePresenter> implements PuzzleAdapter.OnItemClickListener {

    /**
     * Created only in setMoreLayout, so it stays null in single-image mode.
     */
    private PuzzleAdapter puzzleAdapter;
    /**
     * Read from the "pathList" extra; its size picks the mode and the number of puzzle cells.
     */
    private ArrayList<String> pathList;
    /**
     * Screen size read in initView; getScaleBitmap asks Glide for bitmaps at half of these
     * dimensions.
     */
    private int deviceWidth = 0;
    private int deviceHeight = 0;
    /**
     * Puzzle bitmaps, added on the UI thread only after every path has been decoded, then handed
     * to the puzzle view by loadPhoto.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Position of the selected piece as reported by onPieceSelected, or -1 when nothing is
     * selected or after a layout change; used as the index into degrees.
     */
    private int degreeIndex = -1;
    /**
     * Angle already applied to each piece, one entry per loaded bitmap, so absolute seek bar
     * values can be turned into relative rotate calls.
     */
    private ArrayList<Integer> degrees = new ArrayList<>();

    /**
     * Which control the seek bar drives; only FLAG_CONTROL_ROTATE is acted on, and other buttons
     * set it to -1.
     */
    private int controlFlag;//2旋转

    private final static int FLAG_CONTROL_ROTATE = 2;

    /**
     * Receives the replacement image picked for the selected piece; only the first entry of the
     * "image" string list is used.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent!=null){
                            ArrayList<String> imagePaths = intent.getStringArrayListExtra("image");
                            if (imagePaths!=null){
                                LogUtil.d("----------------",imagePaths);
                                // The replacement starts unrotated, so the stored angle of the
                                // selected piece becomes 0; remove then add at the same index
                                // keeps the list length and order.
                                if (degreeIndex!=-1){
                                    degrees.remove(degreeIndex);
                                    degrees.add(degreeIndex,0);
                                }
                                // Glide's blocking get must not run on the main thread, so
                                // decoding happens here and the replace call is posted back to the
                                // UI thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The file is turned into a content URI through the
                                        // FileProvider authority packageName + ".fileProvider"
                                        // before Glide loads it.
                                        Bitmap bitmap = getScaleBitmap(imagePaths.get(0), ObjectRegistry.getUriForFile(mContext, new File(imagePaths.get(0)), AppInfoUtils.getPackageName(mContext)+ ".fileProvider"));
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                binding.puzzleView.replace(bitmap);
                                            }
                                        });
                                    }
                                }).start();
                            }
                        }
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_new_layout_jigsaw);
    }

    @Override
    public void initView() {

        deviceWidth = getResources().getDisplayMetrics().widthPixels;
        deviceHeight = getResources().getDisplayMetrics().heightPixels;

        // The extra must be present and non-empty; a size of 1 selects the single-image editor,
        // and any other size selects the puzzle.
        pathList = getIntent().getStringArrayListExtra("pathList");

        if (pathList.size() == 1) {
            //单张图片
            setOneLayout();
        } else {
            setMoreLayout();
        }

        AppInitializer.getInstance().attach(this);
    }

    private void setMoreLayout() {
        binding.conMore.setVisibility(View.VISIBLE);

        // Every bitmap is collected into a local list first, so the shared bitmaps and degrees
        // fields are only touched on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                final ArrayList<Bitmap> loaded = new ArrayList<>();
                for (int i = 0; i < pathList.size(); i++) {
                    Bitmap bitmap = getScaleBitmap(pathList.get(i), ObjectRegistry.getUriForFile(mContext, new File(pathList.get(i)), AppInfoUtils.getPackageName(mContext)+ ".fileProvider"));
                    loaded.add(bitmap);
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // One zero angle is added per bitmap so indexes line up with pieces, e.g.
                        // 3 paths give degrees [0, 0, 0].
                        bitmaps.addAll(loaded);
                        for (int i = 0; i < loaded.size(); i++) {
                            degrees.add(0);
                        }
                        // Posting to the puzzle view queues loadPhoto behind pending view work, so
                        // the height it reads for the max height comes from a laid-out view.
                        binding.puzzleView.post(new Runnable() {
                            @Override
                            public void run() {
                                loadPhoto();
                            }
                        });
                    }
                });
            }
        }).start();

        // The layout list is set up at once while bitmaps are still loading; it offers the layouts
        // PuzzleUtils returns for pathList.size() pieces.
        puzzleAdapter = new PuzzleAdapter();
        puzzleAdapter.setOnItemClickListener(this);
        binding.recyclerLayout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));

        binding.recyclerLayout.addItemDecoration(new ItemDecorationPading(14));

        binding.recyclerLayout.setAdapter(puzzleAdapter);
        puzzleAdapter.refreshData(PuzzleUtils.getPuzzleLayouts(pathList.size()));

        // Sets the initial layout and selection listener before the bitmaps arrive; loadPhoto
        // later fills that layout.
        initPuzzleView();
    }

    private void setOneLayout() {
        binding.conOne.setVisibility(View.VISIBLE);

        // Three fixed shape options; each item's type is passed straight to setShape.
        List<WaterfallItem> items = new ArrayList<>();

        WaterfallItem item01 = new WaterfallItem();
        item01.setType(1);
        item01.setIconRes(R.mipmap.vbp_ic_layout_02);
        items.add(item01);

        WaterfallItem item02 = new WaterfallItem();
        item02.setType(2);
        item02.setIconRes(R.mipmap.vbp_ic_layout_03);
        items.add(item02);

        WaterfallItem item03 = new WaterfallItem();
        item03.setType(3);
        item03.setIconRes(R.mipmap.vbp_ic_layout_04);
        items.add(item03);

        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerLayout.setLayoutManager(layout);

        binding.recyclerLayout.addItemDecoration(new ItemDecorationPading(5));

        LayoutOneAdapter adapter = new LayoutOneAdapter(mContext, items, R.layout.vbp_item_layout_one);
        binding.recyclerLayout.setAdapter(adapter);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                // Tapping the item that is already selected does nothing; otherwise it becomes
                // selected and its type, 1 to 3, sets the avatar shape.
                if (position != adapter.getSe()) {
                    adapter.setSe(position);

                    int flag = items.get(position).getType();

                    switch (flag) {
                        case 1:
                            binding.mMixtureAvatarView.getIvAvatar().setShape(1);
                            break;
                        case 2:
                            binding.mMixtureAvatarView.getIvAvatar().setShape(2);
                            break;
                        case 3:
                            binding.mMixtureAvatarView.getIvAvatar().setShape(3);
                            break;
                        default:
                            break;
                    }
                }
            }
        });


        binding.mMixtureAvatarView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorWhiteFFF));
        // The single image is decoded from its path directly on the UI thread, without the
        // half-screen scaling used for puzzle pieces.
        Bitmap bitmap = ImageUtils.getBitmap(pathList.get(0));

        // Waits 50 ms so the avatar view has a measured height before that height caps conRoot.
        binding.mMixtureAvatarView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.mMixtureAvatarView.getIvAvatar().setBitmap(bitmap);
                binding.conRoot.setMaxHeight( binding.mMixtureAvatarView.getHeight());
            }
        },50);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);

        binding.degreeSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScrollStart() {

            }

            @Override
            public void onScroll(int degrees) {

                // Scroll events only rotate while rotate mode is active; every other edit button
                // sets controlFlag to -1, so the seek bar then has no effect.
                if (controlFlag == FLAG_CONTROL_ROTATE) {
                    // The seek bar reports an absolute angle, so only the difference is applied:
                    // stored 30 and bar at 45 gives rotate(15), then 45 is stored.
                    binding.puzzleView.rotate(degrees - NewLayoutJigsawActivity.this.degrees.get(degreeIndex));

                    NewLayoutJigsawActivity.this.degrees.remove(degreeIndex);

                    NewLayoutJigsawActivity.this.degrees.add(degreeIndex, degrees);
                }
            }

            @Override
            public void onScrollEnd() {

            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        // binding.setOnClickListener(this) in bindEvent routes clicks on the bound views here.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_bitmap_01:
                // Closes the edit bar; the piece selection index is left as is.
                binding.conBitmap.setVisibility(View.GONE);
                break;
            case R.id.iv_bitmap_02:

                 // Replace leaves rotate mode, asks for storage permissions, and on grant opens
                 // the picker limited to one image, whose result goes to launcher.
                 binding.degreeSeekBar.setVisibility(View.GONE);

                 controlFlag = -1;
                 PermissionUtils.requestPermissions(
                         this,
                         true,
                         true,
                         "",
                         String.format(getString(R.string.vbp_hint_14),getString(R.string.vbp_hint_15)),
                         true,
                         AppInfoUtils.getPermissionOption(mContext), new PermissionUtils.PermissionCallback() {
                             @Override
                             public void onResult(boolean granted) {
                                 if (granted){
                                     Intent intent = new Intent(mContext, SImageListActivity.class);
                                     intent.putExtra("max",1);
                                     launcher.launch(intent);
                                 }
                             }
                         },
                         Manifest.permission.READ_EXTERNAL_STORAGE,
                         Manifest.permission.WRITE_EXTERNAL_STORAGE
                 );
                break;
            case R.id.iv_bitmap_03:
                // The flips also leave rotate mode, so the seek bar no longer drives the piece.
                controlFlag = -1;
                binding.degreeSeekBar.setVisibility(View.GONE);
                binding.puzzleView.flipHorizontally();
                break;
            case R.id.iv_bitmap_04:
                controlFlag = -1;
                binding.degreeSeekBar.setVisibility(View.GONE);
                binding.puzzleView.flipVertically();
                break;
            case R.id.iv_bitmap_05:
                clickRotate();
                break;

            // Saving happens only after the user confirms the dialog.
            case R.id.tv_title_right:
                //保存操作
                com.viterbi.common.widget.dialog.DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vbp_hint_01), new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        saveBitmap();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    /**
     * The first press outside rotate mode opens the seek bar at -360..360 showing the piece's
     * current angle. Later presses either undo an angle that is not a multiple of 90 back to 0, or
     * add a further 90 degrees.
     */
    private void clickRotate() {

        if (controlFlag == FLAG_CONTROL_ROTATE) {
            // Java's % keeps the sign of the dividend: -45 % 90 is -45, so it is non-zero, while
            // -180 % 90 is 0.
            int degreeProgress = degrees.get(degreeIndex) % 90;

            if (degreeProgress != 0) {
                // Rotating by the negated stored angle undoes it, e.g. stored 30 gives
                // rotate(-30), then 0 is stored and shown.
                binding.puzzleView.rotate(-degrees.get(degreeIndex));

                degrees.remove(degreeIndex);

                degrees.add(degreeIndex, 0);

                binding.degreeSeekBar.setCurrentDegrees(0);
            } else {
                binding.puzzleView.rotate(90);

                int p = degrees.get(degreeIndex);

                // A full turn wraps to zero, e.g. 270 becomes 360 and is stored as 0, while -90
                // becomes 0 directly.
                p = p + 90;

                if (p == 360 || p == -360) {
                    p = 0;
                }

                degrees.remove(degreeIndex);

                degrees.add(degreeIndex, p);

                binding.degreeSeekBar.setCurrentDegrees(degrees.get(degreeIndex));
            }
        } else {
            handleSeekBar(FLAG_CONTROL_ROTATE, -360, 360, degrees.get(degreeIndex));
        }
    }

    /**
     * Fills the current layout with all bitmaps, then caps conRoot at the puzzle view's height so
     * the saved capture matches the puzzle.
     */
    private void loadPhoto() {
        binding.puzzleView.addPieces(bitmaps);
        binding.conRoot.setMaxHeight( binding.puzzleView.getHeight());
    }

    /**
     * Blocks on Glide for a bitmap bounded by half the screen size, so it must run off the main
     * thread. If Glide throws or returns null, the file is decoded at full size instead;
     * BitmapFactory.decodeFile returns null when decoding fails, so the result can still be null.
     */
    private Bitmap getScaleBitmap(String pathStr, Uri photoUri) {
        Bitmap bitmap;

        try {
            bitmap = Glide.with(NewLayoutJigsawActivity.this).asBitmap()
                    .load(photoUri).submit(deviceWidth / 2, deviceHeight / 2).get();
        } catch (Exception e) {
            bitmap = BitmapFactory.decodeFile(pathStr);
        }

        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(pathStr);
        }
        return bitmap;
    }

    private void initPuzzleView() {
        int type;

        // For example, 4 paths give getPuzzleLayout(1, 4, 0) and 2 paths give getPuzzleLayout(0,
        // 2, 0).
        if (pathList.size() > 3) {
            type = 1;
        } else {
            type = 0;
        }

        binding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, pathList.size(), 0));

        binding.puzzleView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
            @Override
            public void onPieceSelected(PuzzlePiece piece, int pos) {
                // A null piece clears both the selection and rotate mode.
                if (piece == null) {
                    degreeIndex = -1;
                    controlFlag = -1;
                } else {
                    // Choosing a different piece leaves rotate mode, so the next rotate press
                    // reopens the seek bar at that piece's angle instead of adding 90.
                    if (degreeIndex != pos) {
                        controlFlag = -1;
                    }
                    degreeIndex = pos;//当前那个模块
                    binding.conBitmap.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPieceUnSelected() {

                // Only hides the edit bar; degreeIndex keeps the last selected position.
                binding.conBitmap.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onItemClick(int flag, int parent) {
        // Applies the layout chosen in the list, reloads the bitmaps into it, then zeroes all
        // stored angles and clears the selection.
        binding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(flag, pathList.size(), parent));
        loadPhoto();

        resetDegress();
    }

    /**
     * 重置所有的角度
     */
    private void resetDegress() {
        degreeIndex = -1;

        int size = degrees.size();

        for (int i = 0; i < size; i++) {
            degrees.remove(i);

            degrees.add(i, 0);
        }
    }

    /**
     * Enters the given control mode and shows the seek bar with the given range and the current
     * value truncated to int.
     */
    private void handleSeekBar(int flag, int min, int max, float rotation) {
        controlFlag = flag;
        binding.degreeSeekBar.setVisibility(View.VISIBLE);
        binding.degreeSeekBar.setDegreeRange(min, max);

        binding.degreeSeekBar.setCurrentDegrees((int) rotation);
    }

    private void saveBitmap() {
        // Sticker icons are hidden first so they are not drawn into the captured bitmap of
        // conRoot.
        binding.sticker.setShowIcons(false);
        Bitmap bitmap= ViewBitmapUtils.createBitmapFromView(binding.conRoot);
        ToastUtils2.showShort(getString(R.string.vbp_toast_03));

        //进行保存
        String save = BitmapSaver.save(mContext, bitmap,"picstore", ImageFileNamer.createName()+".jpg",true);

        Intent intent = new Intent();
        intent.putExtra("image",save);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
