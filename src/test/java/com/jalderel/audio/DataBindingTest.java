/*
 * Checks the generated data-binding layer under Robolectric. Each listed layout is inflated
 * through DataBindingUtil and must yield the BindingImpl class derived from its name, with its
 * root tag cleared and every public view or nested-binding field filled. DataBinderMapperImpl must
 * refuse a view whose tag does not match the requested layout, and must map a tag back to its
 * layout id. MainActivity's binding must expose its tab bar. Each test builds its own activity, so
 * no state passes between them.
 */
package com.jalderel.audio;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalderel.audio.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * Each name is both an R.layout field, looked up by reflection, and the stem of a binding
     * class. A name with no layout stops the test with NoSuchFieldException rather than being
     * skipped.
     */
    private static final String[] LAYOUTS = {"activity_audio_edit", "activity_audio_extract", "activity_audio_list",
            "activity_audio_to_text", "activity_blank", "activity_cover", "activity_establish", "activity_fade_in",
            "activity_introduction", "activity_launcher", "activity_main", "activity_splicing", "activity_stereo",
            "activity_transformation", "activity_variable_speed", "activity_video", "activity_video_edit",
            "activity_video_preview", "activity_video_synthesis", "activity_volume_adjust", "fra_main_audio",
            "fra_main_my", "fra_main_one", "fra_main_text", "fra_main_three", "fra_main_two", "fra_main_video",
            "fra_recording", "fra_text"};

    @Test
    public void everyLayoutBindsToTheClassTheMapperNames() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Layouts are inflated against AppTheme, not the bare activity's default theme.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (String name : LAYOUTS) {
            int id = R.layout.class.getField(name).getInt(null);
            // With no parent and no attach, the binding's root view stands on its own.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            StringBuilder camel = new StringBuilder();
            // The name is camel-cased part by part, e.g. "fra_main_one" gives "FraMainOne", so the
            // expected class is com.jalderel.audio.databinding.FraMainOneBindingImpl. An empty
            // part, from a doubled or trailing underscore, would make charAt(0) throw.
            for (String part : name.split("_")) {
                camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name, "com.jalderel.audio.databinding." + camel + "BindingImpl", binding.getClass().getName());
            // The root tag is a layout marker only; binding clears it.
            assertNull(name, binding.getRoot().getTag());
            // getFields sees only public fields. A view or included binding left null means the
            // binding did not find that id in the inflated tree.
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }

    @Test
    public void aKnownLayoutWithAnotherTagIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        // The tag names fra_text but ends in "_1", which is not what the mapper expects for
        // R.layout.fra_text.
        view.setTag("layout/fra_text_1");
        try {
            new DataBinderMapperImpl().getDataBinder(null, view, R.layout.fra_text);
            fail("a wrong tag must be refused");
        } catch (IllegalArgumentException expected) {
            // The exception message must match exactly, including the received tag.
            assertEquals("The tag for fra_text is invalid. Received: layout/fra_text_1", expected.getMessage());
        }
        // The reverse lookup: the "_0" tag resolves to the fra_text layout id.
        assertEquals(R.layout.fra_text, new DataBinderMapperImpl().getLayoutId("layout/fra_text_0"));
    }

    @Test
    public void mainActivityShowsItsPages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The content frame's first child is the inflated activity_main root, so binding it
        // returns the ActivityMainBinding with its tabLayout field.
        com.jalderel.audio.databinding.ActivityMainBinding binding = DataBindingUtil.bind(
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(3, binding.tabLayout.getTabCount());
        assertEquals("首页", binding.tabLayout.getTabAt(0).getText().toString());
        // tv_01 is found through the activity, so it may sit in any attached fragment and not only
        // in activity_main itself.
        assertNotNull(activity.findViewById(R.id.tv_01));
    }
}
