package com.bravazo.stories.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.bravazo.stories.R;
import com.bravazo.stories.binding.BindingComponent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class TmpAllLayoutsTest {
    @Test
    public void all() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        BindingComponent component = new BindingComponent(fragment);
        StringBuilder sb = new StringBuilder();
        for (Field f : R.layout.class.getFields()) {
            try {
                ViewDataBinding b = DataBindingUtil.inflate(LayoutInflater.from(activity), f.getInt(null), new FrameLayout(activity), false, component);
                if (b != null) b.executePendingBindings();
                sb.append("OK ").append(f.getName()).append(b == null ? " (no binding)" : " " + b.getClass().getSimpleName()).append('\n');
            } catch (Throwable t) {
                Throwable c = t; while (c.getCause() != null) c = c.getCause();
                sb.append("FAIL ").append(f.getName()).append(": ").append(c).append('\n');
            }
        }
        System.out.println("LAYOUTS\n" + sb);
    }
}
