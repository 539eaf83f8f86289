package com.gyjc.funwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garraro.wallpapercomponent.databinding.FraMain01Binding;
import com.garraro.wallpapercomponent.databinding.ItemWallpaperBindingImpl;
import com.selmenix.edit.databinding.VbpActivityImageBeauty02Binding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    private Context context;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        inflater = LayoutInflater.from(context);
    }

    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name + "BindingImpl";
    }

    @Test
    public void everyLayoutInflatesIntoItsBindingWithEachViewBound() throws Exception {
        File[] files = new File("src/main/res/layout").listFiles();
        assertNotNull(files);
        List<String> failures = new ArrayList<>();
        for (File file : files) {
            String layout = file.getName().replace(".xml", "");
            int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
            try {
                View plain = inflater.inflate(id, null, false);
                if (!(plain.getTag() instanceof String)) {
                    continue; // a layout without a binding, inflated plainly by its adapter or popup
                }
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
                assertEquals(bindingName(layout), binding.getClass().getSimpleName());
                for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                    if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                        Object view = field.get(binding);
                        assertTrue(field.getName(), field.getType().isInstance(view));
                    }
                }
            } catch (Throwable e) {
                failures.add(layout + ": " + e);
            }
        }
        assertEquals(failures.toString(), 0, failures.size());
        assertTrue(files.length > 150);
    }

    @Test
    public void resourcesKeepTheIdsTheFirstCommitGives() throws Exception {
        Class<?> layouts = Class.forName("com.garraro.wallpapercomponent.R$layout");
        assertEquals(layouts.getField("fra_main_01").getInt(null), R.layout.fra_main_01);
        assertEquals(layouts.getField("vbp_layout_template_two_18").getInt(null), R.layout.vbp_layout_template_two_18);
        assertEquals(com.garraro.wallpapercomponent.R.mipmap.ic_back, com.selmenix.edit.R.mipmap.ic_back);
        assertEquals(R.id.container, com.hjq.shape.R.id.container);
        assertEquals("ic_back", context.getResources().getResourceEntryName(com.garraro.wallpapercomponent.R.mipmap.ic_back));
    }

    @Test
    public void clickListenerReachesTheTaggedViews() {
        FraMain01Binding binding = FraMain01Binding.inflate(inflater);
        List<Integer> clicked = new ArrayList<>();
        binding.setOnClickListener(v -> clicked.add(v.getId()));
        binding.executePendingBindings();

        binding.tvMoreWeight.performClick();
        binding.llSearch.performClick();
        assertEquals(List.of(R.id.tv_more_weight, R.id.ll_search), clicked);
    }

    @Test
    public void checkedIndexChecksItsRadioButton() {
        VbpActivityImageBeauty02Binding binding = VbpActivityImageBeauty02Binding.inflate(inflater);
        binding.setCheckedIndex(2);
        binding.executePendingBindings();
        assertTrue(binding.radiobuttonThree.isChecked());
        assertEquals(2, binding.getCheckedIndex());
    }

    @Test
    public void plainlyInflatedLayoutIsBoundByItsTag() {
        View item = inflater.inflate(R.layout.item_wallpaper, new FrameLayout(context), false);
        ViewDataBinding binding = DataBindingUtil.bind(item);
        assertTrue(binding instanceof ItemWallpaperBindingImpl);
        assertSame(binding, DataBindingUtil.bind(item));
    }

    @Test
    public void mapperRejectsViewsWithoutTheLayoutTag() {
        com.garraro.wallpapercomponent.DataBinderMapperImpl mapper = new com.garraro.wallpapercomponent.DataBinderMapperImpl();
        View view = new View(context);
        try {
            mapper.getDataBinder(null, view, R.layout.activity_main);
            fail("untagged view was bound");
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        view.setTag("layout/activity_search_0");
        try {
            mapper.getDataBinder(null, view, R.layout.activity_main);
            fail("view with another layout's tag was bound");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("The tag for activity_main is invalid"));
        }
        assertEquals(null, mapper.getDataBinder(null, view, R.layout.s_pop_pen));
        assertEquals(R.layout.activity_search, mapper.getLayoutId("layout/activity_search_0"));
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
    }
}
