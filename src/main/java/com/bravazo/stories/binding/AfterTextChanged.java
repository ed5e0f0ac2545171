package com.bravazo.stories.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * afterTextChanged passes the source id fixed at construction, so one listener never reports any other source id.
 */
public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    final Listener listener;
    final int sourceId;

    public AfterTextChanged(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public final void afterTextChanged(android.text.Editable s) {
        this.listener._internalCallbackAfterTextChanged(this.sourceId);
    }

    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId);
    }
}
