/*
 * Holds final, public references to a pull-to-refresh list screen's views, so callers can reach
 * each view directly. FragmentEngagementBindingImpl looks the views up in the inflated layout and
 * passes them in through the constructor. It binds only settingsIcon. Every other view here is
 * left for callers to drive.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.widget.PullRefreshLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base for pull-to-refresh list screens. It holds the list, the shimmer placeholder, the
 * empty-state icon and text, and the login button.
 */
public abstract class  FragmentEngagementBinding extends ViewDataBinding {
    public final View blankView;
    public final Button btLogin;
    public final ImageView emptyIcon;
    public final TextView emptyText;
    /**
     * Typed as a shimmer layout, not a progress widget.
     */
    public final ShimmerFrameLayout progressBar;
    public final RecyclerView recyclerView;
    /**
     * Despite its name, this is a TextView. The subclass writes a fixed icon glyph into it through
     * BindingAdapters.setIcon.
     */
    public final TextView settingsIcon;
    public final PullRefreshLayout swipeRefreshLayout;
    public final Toolbar toolbar;
    /**
     * The subclass casts each argument from its binding slot. If the layout changes a view's type,
     * construction fails with a ClassCastException.
     */
    protected FragmentEngagementBinding(DataBindingComponent _bindingComponent, View _root, View blankView,
         Button btLogin, ImageView emptyIcon, TextView emptyText,
         ShimmerFrameLayout progressBar, RecyclerView recyclerView,
         TextView settingsIcon, PullRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        // Zero observable fields, so subclasses can only bind constants.
        super(_bindingComponent, _root, 0);
        this.blankView = blankView;
        this.btLogin = btLogin;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.settingsIcon = settingsIcon;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }
}
