/*
 * Runs the tools page, where each tool button asks for storage permissions and then opens the
 * image picker. The picker's chosen paths are routed to the matching editor screen. startKey
 * records which tool started the pick and is saved in the instance state. This lets launcher03
 * still route the result after the fragment is recreated while the picker is open. launcher04
 * receives the editor's result and only logs the saved path. The search button opens
 * SearchActivity directly without any permission request.
 */
package com.garraro.wallpapercomponent.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.gyjc.funwidgets.R;
import com.viterbi.basecore.AppInitializer;
import com.viterbi.basecore.ObjectTable;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.util.LogUtil;
import com.viterbi.common.util.PermissionUtils;
import com.solrodex.sticker.mime.image.SImageListActivity;
import com.selmenix.edit.ui.mime.edit.ImageAddTextActivity;
import com.selmenix.edit.ui.mime.edit.ImageCroppingActivity;
import com.selmenix.edit.ui.mime.edit.ImageGraffitiActivity;
import com.selmenix.edit.ui.mime.edit.ImageStickerActivity;
import com.selmenix.edit.ui.mime.edit.RevolveActivity;
import com.selmenix.edit.ui.mime.filter.ImageBeautyActivity;
import com.selmenix.edit.ui.mime.filter.PictureFilter02Activity;
import com.garraro.wallpapercomponent.databinding.FraMain04Binding;
import com.garraro.wallpapercomponent.ui.mime.NewLayoutJigsawActivity;
import com.garraro.wallpapercomponent.ui.mime.search.SearchActivity;
import com.garraro.wallpapercomponent.utils.VTBStringUtils;

import java.util.ArrayList;

public class FourMainFragment extends BaseFragment<FraMain04Binding, BasePresenter> {

    public static FourMainFragment newInstance() {
        return new FourMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_04;
    }

    @Override
    public void initView() {
        AppInitializer.getInstance()
                .showInContainer(getActivity(), binding.container);
    }

    @Override
    public void bindEvent() {
        // The layout's data-binding click variable is pointed at onClickCallback, so every tool
        // button in fra_main_04 lands in the switch below.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // Each tool maps to a key that launcher03 switches on, plus a maximum picture count. The
        // puzzle allows up to 9 pictures and every other tool allows 1.
        switch (view.getId()) {
            case R.id.ll_beautiful:
                startList("Beauty",1);
                break;
            case R.id.ll_search:
                skipAct(SearchActivity.class);
                break;
            case R.id.ll_puzzle:
                startList("LayoutJigsaw",9);
                break;
            case R.id.ll_graffiti:
                startList("Graffiti",1);
                break;
            case R.id.ll_crop:
                startList("Crop_02",1);
                break;
            case R.id.tool_one:
                startList("Filter_02",1);
                break;
            case R.id.tool_two:
                startList("Sticker_02",1);

                break;
            case R.id.tool_three:
                startList("revolve",1);
                break;
            case R.id.tool_four:
                startList("addtext",1);
                break;
        }
    }

    /**
     * Set only once permissions are granted, just before the picker launches. launcher03 reads it
     * to choose the editor, so it must hold one of the keys that switch handles.
     */
    String startKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker may outlive this fragment instance, so the key is restored here, before the
        // result callback can need it.
        if (savedInstanceState != null) {
            startKey = savedInstanceState.getString("startKey");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("startKey", startKey);
    }

    /**
     * key must match a case in launcher03 or the picked images are dropped. i becomes the picker's
     * "max" extra; for example, the puzzle passes 9 and the picker may return up to nine paths.
     */
    private void startList(String key,int i) {
        PermissionUtils.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
            @Override
            public void onResult(boolean b) {
                // On denial nothing is launched and startKey keeps its earlier value.
                if (b) {
                    startKey = key;
                    Intent intent = new Intent(mContext, SImageListActivity.class);
                    intent.putExtra("max",i);
                    launcher03.launch(intent);
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppInitializer.getInstance().onPageResume(getActivity(), ObjectTable.TOOLS_PAGE);
    }


    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * fragment is created, as registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> launcher03 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            ArrayList<String> stringArrayListExtra = result.getData().getStringArrayListExtra("image");
                // Every editor except the jigsaw receives only the first picked path.
                String s = stringArrayListExtra.get(0);
                Intent intent;
                // For example, ll_crop stores "Crop_02" and then starts ImageCroppingActivity with
                // the path under INTENT_KEY_IMG_PATH. ll_puzzle stores "LayoutJigsaw" and passes
                // the whole list as "pathList". A key with no case launches nothing.
                switch (startKey){
                    case "Crop_02":
                        intent = new Intent(mContext, ImageCroppingActivity.class);
                        intent.putExtra("INTENT_KEY_IMG_PATH", s);
                        launcher04.launch(intent);
                        break;
                    case "addtext":
                        intent = new Intent(mContext, ImageAddTextActivity.class);
                        intent.putExtra("INTENT_KEY_IMG_PATH", s);
                        launcher04.launch(intent);
                        break;
                    case "Graffiti":
                        intent = new Intent(mContext, ImageGraffitiActivity.class);
                        intent.putExtra("INTENT_KEY_IMG_PATH", s);
                        launcher04.launch(intent);
                        break;
                    case "Sticker_02":
                        intent = new Intent(mContext, ImageStickerActivity.class);
                        intent.putExtra("INTENT_KEY_IMG_PATH", s);
                        launcher04.launch(intent);
                        break;
                    case "revolve":
                        intent = new Intent(mContext, RevolveActivity.class);
                        intent.putExtra("INTENT_KEY_IMG_PATH", s);
                        launcher04.launch(intent);
                        break;
                    case "Filter_02":
                        intent = new Intent(mContext, PictureFilter02Activity.class);
                        intent.putExtra("INTENT_KEY_IMG_PATH", s);
                        launcher04.launch(intent);
                        break;
                    case "LayoutJigsaw":
                        intent = new Intent(mContext, NewLayoutJigsawActivity.class);
                        // The jigsaw is the only editor given the full list, matching the max of 9
                        // it requested.
                        intent.putStringArrayListExtra("pathList",stringArrayListExtra);
                        launcher04.launch(intent);
                        break;
                    case "Beauty":
                        intent = new Intent(mContext, ImageBeautyActivity.class);
                        intent.putExtra("INTENT_KEY_IMG_PATH", s);
                        launcher04.launch(intent);
                        break;
                }


            }
        }
    });
    /**
     * Shared by all the editors: a RESULT_OK with a non-empty "image" extra is only logged, and
     * nothing on this page changes.
     */
    private ActivityResultLauncher<Intent> launcher04 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                String string = result.getData().getStringExtra("image");
                if (!StringUtils.isEmpty(string)){
                    LogUtil.log("----------------------","存储路径"+string);
                }
            }
        }
    });
}
