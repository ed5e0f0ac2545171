package androidx.databinding;

import com.bravazo.stories.adapters.BindingAdapters;
import com.bravazo.stories.adapters.IconBindings;

/**
 * The app's binding component: one getter per adapter class whose instance the bindings call
 * (the data binding compiler writes this interface into every app that has such adapters).
 */
public interface DataBindingComponent {
    BindingAdapters getBindingAdapters();

    IconBindings getIconBindings();
}
