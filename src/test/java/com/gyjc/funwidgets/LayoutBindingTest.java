/*
 * Inflates every layout file under `src/main/res/layout` once plainly and, where it uses data
 * binding, again through `DataBindingUtil`. For each data-binding layout it checks that the
 * generated `...BindingImpl` class is produced and that every public view field holds a view of
 * its declared type. Each layout's failure is collected instead of stopping the run, so one report
 * lists every broken layout.
 */
package com.gyjc.funwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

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
        // Inflating under `AppTheme` lets theme attributes in the layouts resolve, as they would
        // inside the app.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Turns a layout name into its generated class name, e.g. "activity_main" gives
     * "ActivityMainBindingImpl".
     */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name + "BindingImpl";
    }

    @Test
    public void everyLayoutInflatesIntoItsBindingWithEachViewBound() throws Exception {
        // The path is relative to the working directory, so the test must run from the module
        // root; otherwise `listFiles` returns null and the next line fails.
        File[] files = new File("src/main/res/layout").listFiles();
        assertNotNull(files);
        List<String> failures = new ArrayList<>();
        for (File file : files) {
            String layout = file.getName().replace(".xml", "");
            // `getIdentifier` returns 0 for an unknown name, and inflating id 0 throws, which is
            // then recorded as a failure.
            int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
            try {
                View plain = inflater.inflate(id, null, false);
                // Data-binding layouts carry a String tag on their root view, so any other root is
                // skipped.
                if (!(plain.getTag() instanceof String)) {
                    continue; // a layout without a binding, inflated plainly by its adapter or popup
                }
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
                assertEquals(bindingName(layout), binding.getClass().getSimpleName());
                // The public view fields are declared on the generated abstract binding, which is
                // the Impl class's superclass.
                for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                    if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                        Object view = field.get(binding);
                        // A null field fails `isInstance`, and the field name becomes the message.
                        assertTrue(field.getName(), field.getType().isInstance(view));
                    }
                }
            } catch (Throwable e) {
                failures.add(layout + ": " + e);
            }
        }
        assertEquals(failures.toString(), 0, failures.size());
        // More than 150 layout files must be found, so an empty or wrong directory cannot pass the
        // test.
        assertTrue(files.length > 150);
    }
}
