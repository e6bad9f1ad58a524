/*
 * Loads each listed view-binding class by reflection and inflates it with the app theme. It then
 * checks that every public View field is filled. For a field with an id, it also checks that the
 * field is the same object findViewById returns from the binding's root. A layout that no longer
 * matches the linked resources shows up as an unloadable class, a null field or a view the root
 * cannot find.
 */
package com.elratec.renretro;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** The first commit's binding classes inflate their layouts from the resources that the build links. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {
    /**
     * Each entry is a class stem: the package is prefixed and "Binding" appended, so
     * "ActivityCall" loads com.elratec.renretro.databinding.ActivityCallBinding.
     */
    private static final String[] BINDINGS = {"ActivityCall", "ViewMessageUi", "FragmentFriends", "ChangeGenderDialog",
            "DialogReportWhy", "ViewGoldItem", "FragmentForgotPassword", "ViewSubsItem", "DialogSecondChanceCall"};

    @Test
    public void bindingsInflateTheirLayoutsAndFindEveryView() throws Exception {
        // The plain Application from @Config is wrapped in AppTheme so that theme attributes
        // referenced by the layouts resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (String name : BINDINGS) {
            Class<?> type = Class.forName("com.elratec.renretro.databinding." + name + "Binding");
            // inflate(LayoutInflater) is static, hence the null receiver; a missing class or
            // method fails the test with an exception.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            for (Field field : type.getFields()) {
                // Static fields and fields that are not Views are skipped, so only the generated
                // view references are checked.
                if (Modifier.isStatic(field.getModifiers()) || !View.class.isAssignableFrom(field.getType())) continue;
                View view = (View) field.get(binding);
                assertNotNull(name + "." + field.getName(), view);
                // The root and views without an id cannot be looked up by id. If two views share
                // an id, findViewById returns the first in tree order, so assertSame fails for the
                // second.
                if (view != binding.getRoot() && view.getId() != View.NO_ID) {
                    assertSame(name + "." + field.getName(), view, ((ViewGroup) binding.getRoot()).findViewById(view.getId()));
                }
            }
        }
    }
}
