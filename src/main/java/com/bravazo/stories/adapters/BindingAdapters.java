package com.bravazo.stories.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravazo.stories.R;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

/**
 * Adapters the layouts' bindings call: image loads go through Glide tied to the fragment's
 * lifecycle, icons through the icon font, plus durations and field errors.
 */
public final class BindingAdapters {
    private final Fragment fragment;

    public BindingAdapters(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Loads a remote image (or local file) into the view, with a placeholder while loading. */
    public void loadImage(ImageView view, String url) {
        Glide.with(fragment).load(url).placeholder(R.drawable.logo_placeholder)
                .error(R.drawable.logo_placeholder).into(view);
    }

    /** Loads a cropped thumbnail of a media file on the device. */
    public void loadThumbnail(ImageView view, String path) {
        Glide.with(fragment).load(path).centerCrop().into(view);
    }

    public static void setIcon(TextView view, String glyph) {
        IconBindings.setIcon(view, glyph);
    }

    /** Marks a video (media type 3) with the video glyph; other items show no mark. */
    public static void setMediaIcon(TextView view, int mediaType) {
        IconBindings.setIcon(view, mediaType == 3 ? "\ue81f" : "");
    }

    public static void setIconText(TextView view, String glyph) {
        IconBindings.setIcon(view, glyph);
    }

    /** Shows a duration given in milliseconds as m:ss. */
    public static void setDuration(TextView view, int duration) {
        int seconds = duration / 1000;
        view.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
    }

    /** Shows the message as the field's error while show is true, and clears it otherwise. */
    public static void setError(TextInputLayout layout, String message, boolean show) {
        layout.setError(show ? message : null);
    }
}
