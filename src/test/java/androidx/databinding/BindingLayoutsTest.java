package androidx.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every layout that a module mapper in the build knows inflates into its binding with all its views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {
    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        // An activity's inflater, as screens inflate with, so that <fragment> tags are made too.
        androidx.fragment.app.FragmentActivity activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(activity);
        Field mappers = DataBinderMapperImpl.class.getDeclaredField("mappers");
        mappers.setAccessible(true);
        List<String> faults = new ArrayList<>();
        for (Object mapper : (List<?>) mappers.get(new DataBinderMapperImpl())) {
            for (Field table : mapper.getClass().getDeclaredFields()) {
                if (table.getType() != SparseIntArray.class) {
                    continue;
                }
                table.setAccessible(true);
                SparseIntArray layouts = (SparseIntArray) table.get(null);
                for (int i = 0; i < layouts.size(); i++) {
                    String name = inflater.getContext().getResources().getResourceEntryName(layouts.keyAt(i));
                    try {
                        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts.keyAt(i), null, false);
                        faults.addAll(missingViews(name, binding));
                    } catch (RuntimeException e) {
                        faults.add(name + ": " + e);
                    }
                }
            }
        }
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    /** The views and included bindings that the binding's fields hold and the layout lacks. */
    private static List<String> missingViews(String layout, ViewDataBinding binding) throws IllegalAccessException {
        List<String> missing = new ArrayList<>();
        for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
            List<String> unset = new ArrayList<>();
            int set = 0;
            for (Field field : type.getDeclaredFields()) {
                boolean bound = View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType());
                if (bound && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    if (field.get(binding) == null) {
                        unset.add(layout + ": " + type.getSimpleName() + "." + field.getName());
                    } else {
                        set++;
                    }
                }
            }
            // a base with a constructor per layout's set of views leaves the other sets' fields null
            if (set == 0 || type.getDeclaredConstructors().length < 2) {
                missing.addAll(unset);
            }
        }
        return missing;
    }
}
