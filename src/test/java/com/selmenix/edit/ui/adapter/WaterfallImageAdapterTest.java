package com.selmenix.edit.ui.adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.selmenix.edit.R;
import com.selmenix.edit.bean.WaterfallItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaterfallImageAdapterTest {

    private static WaterfallItem item(float ratio) {
        WaterfallItem item = new WaterfallItem();
        item.setIconRes(R.mipmap.vbp_ic_layout_02);
        item.setRatio(ratio);
        return item;
    }

    @Test
    public void cardsAreHalfTheScreenWideAsTallAsTheirRatioGivesAndReportTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        WaterfallImageAdapter adapter = new WaterfallImageAdapter(activity);
        List<Integer> taps = new ArrayList<>();
        adapter.setOnItemClickListener((view, position) -> taps.add(position));
        list.setAdapter(adapter);
        adapter.setData(new ArrayList<>(List.of(item(0.5f), item(0))));
        activity.setContentView(list);
        shadowOf(getMainLooper()).idle();

        int width = ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(8);
        View tall = list.getChildAt(0).findViewById(R.id.water_fall_img);
        View unknown = list.getChildAt(1).findViewById(R.id.water_fall_img);
        assertEquals(width, tall.getLayoutParams().width);
        assertEquals(width * 2, tall.getLayoutParams().height);
        // Without a ratio the layout's own height stays.
        assertEquals(SizeUtils.dp2px(48), unknown.getLayoutParams().height);
        list.getChildAt(1).performClick();
        assertEquals(List.of(1), taps);
    }
}
