/*
 * Checks every layout that the generated data-binding mapper knows against what DataBindingUtil
 * builds from it. The test walks the public int fields of R.layout, keeps each layout whose mapper
 * key leads back to the same id, and inflates it. checkFields then walks the binding's public
 * fields, recursing into included bindings, and compares each view field's name with its view's
 * id. camel turns snake_case resource names into the class and field names being compared.
 */
package com.tordavio.tordavio_v3.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.DataBinderMapperImpl;
import com.tordavio.tordavio_v3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Every layout the mapper names inflates through DataBindingUtil into its own binding class, with
 * each field set and each view field on the view whose id it is named after.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            // The mapper maps the key "layout/<name>_0" to a layout id, so a layout it does not
            // map gives a different value and is skipped; for example, lb_more gives the key
            // "layout/lb_more_0".
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") != id) {
                continue;
            }
            // The parent is null and attachToParent is false, so the binding's root is the
            // layout's own top view.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertEquals(camel(layout.getName()) + "BindingImpl", binding.getClass().getSimpleName());
            checkFields(binding);
            mapped++;
        }
        // The exact count fails the test when a layout is added to or dropped from the mapper
        // without this number changing.
        assertEquals(62, mapped);
    }

    private void checkFields(ViewDataBinding binding) throws Exception {
        // The public view fields are declared on the generated Binding class, which the
        // BindingImpl subclass extends, so the search starts at the superclass.
        for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
            if (!Modifier.isPublic(field.getModifiers())) {
                continue;
            }
            Object value = field.get(binding);
            String name = binding.getClass().getSimpleName() + "." + field.getName();
            assertNotNull(name, value);
            if (value instanceof ViewDataBinding) {
                checkFields((ViewDataBinding) value);
            } else if (value != binding.getRoot() && ((View) value).getId() != View.NO_ID) {
                String idName = inflater.getContext().getResources().getResourceEntryName(((View) value).getId());
                String fieldName = camel(idName);
                // The id lb_title_center gives LbTitleCenter, which becomes the expected field
                // name lbTitleCenter.
                assertEquals(name, Character.toLowerCase(fieldName.charAt(0)) + fieldName.substring(1), field.getName());
            }
        }
    }

    /**
     * The first letter of each underscore-separated part is upper-cased and the parts are joined,
     * so lb_alarm_item turns into LbAlarmItem.
     */
    private static String camel(String name) {
        StringBuilder out = new StringBuilder();
        for (String part : name.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
