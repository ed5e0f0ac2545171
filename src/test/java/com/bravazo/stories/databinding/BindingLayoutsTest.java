/*
 * Inflates two layouts with a BindingComponent built around a fragment that is attached to a
 * started activity. Each test then executes the pending bindings and checks what reached the
 * views: icon text and font on the login layout, and progress bar visibility for each Resource
 * state.
 */
package com.bravazo.stories.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravazo.stories.R;
import com.bravazo.stories.binding.BindingComponent;
import com.bravazo.stories.util.resource.Resource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Layouts inflated through DataBindingUtil, as the screens do: the app's mapper picks the
 * binding by the root tag and the bound values reach the views.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    private FragmentActivity activity;
    private BindingComponent component;

    /**
     * Runs before each test, so every test gets a fresh activity, fragment and component.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment at once, so it is already added when BindingComponent
        // receives it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        component = new BindingComponent(fragment);
    }

    @Test
    public void loginIconsAreGlyphsInTheIconFont() {
        FragmentLoginBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.fragment_login, null, false, component);
        // Bound values reach the views only once pending bindings are executed, so without this
        // call the text checks would see unbound views.
        binding.executePendingBindings();

        // The expected strings are the glyphs the layout binds for the mail and password icons.
        assertEquals("\ue83a", binding.mailIconText.getText().toString());
        assertEquals("\ue81e", binding.passwordIconText.getText().toString());
        // assertSame requires the very Typeface instance that ResourcesCompat.getFont returns for
        // the icons font, not merely an equal one.
        assertSame(ResourcesCompat.getFont(activity, R.font.icons), binding.mailIconText.getTypeface());
    }

    @Test
    public void progressBarFollowsTheResourceState() {
        ViewProgressbarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.view_progressbar, null, false, component);
        View bar = binding.progressBar;

        // A loading state with no data shows the bar.
        binding.setLoadState(Resource.Companion.loading(null));
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, bar.getVisibility());

        binding.setLoadState(Resource.Companion.success("done", 200));
        binding.executePendingBindings();
        // Success hides the bar with GONE, not INVISIBLE, so it takes up no layout space.
        assertEquals(View.GONE, bar.getVisibility());

        binding.setLoadState(Resource.Companion.error("failed", null, 500));
        binding.executePendingBindings();
        // An error hides the bar in the same way as success.
        assertEquals(View.GONE, bar.getVisibility());
    }
}
