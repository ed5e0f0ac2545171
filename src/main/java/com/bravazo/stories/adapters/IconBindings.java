package com.bravazo.stories.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bravazo.stories.R;

/**
 * Icon glyphs: the bindings pass a private-use code point, drawn with the app's icon font.
 * The context is the one the bindings' inline image loads use.
 */
public final class IconBindings {
    public final Context context;

    public IconBindings(Context context) {
        this.context = context;
    }

    public static void setIcon(TextView view, String glyph) {
        Typeface font = ResourcesCompat.getFont(view.getContext(), R.font.icons);
        if (font != null) {
            view.setTypeface(font);
        }
        view.setText(glyph);
    }

    public static void setIconText(TextView view, String glyph) {
        setIcon(view, glyph);
    }
}
