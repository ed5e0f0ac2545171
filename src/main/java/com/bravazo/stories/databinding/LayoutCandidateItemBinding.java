/*
 * Holds direct references to the five views of a candidate list row and to the StoryInfo they
 * display, on top of the ViewDataBinding base that handles rebinding. Subclasses supply
 * setStoryInfo, which stores the value and schedules a refresh. getStoryInfo returns whatever was
 * last stored, null included.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.story_info.dao.StoryInfo;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutCandidateItemBinding
        extends ViewDataBinding {
    public final TextView pageCountView;
    public final TextView subtitleView;
    public final TextView iconView;
    public final TextView titleView;
    public final CircleImageView avatarView;
    protected StoryInfo storyInfo;

    protected LayoutCandidateItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, TextView pageCountView, TextView subtitleView, TextView iconView, TextView titleView, CircleImageView avatarView) {
        // The 0 means no observable fields are tracked, so edits made inside a StoryInfo reach the
        // views only when setStoryInfo is called again.
        super(bindingComponent, root_, 0);
        this.pageCountView = pageCountView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.avatarView = avatarView;
    }

    public abstract void setStoryInfo(@Nullable StoryInfo storyInfo);
    public StoryInfo getStoryInfo() { return storyInfo; }

}
