/*
 * Builds data-binding objects for this module's layouts by matching a layout resource id and its
 * root view's tag. A static table turns each layout id into a local index from 1 to 34.
 * getDataBinder uses that index to pick a case, checks that the root tag reads "layout/<name>_0",
 * and constructs the binding class for that layout. A second table maps those same tag strings
 * back to layout ids for getLayoutId, and a sparse array gives names for binding variable ids. All
 * tables are private static final and are filled only in the two static initializers, which run
 * once when the class is initialized and before any of its methods can be called.
 */
package com.bravazo.stories;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravazo.stories.databinding.ActivityCameraBindingImpl;
import com.bravazo.stories.databinding.FragmentSplashBindingImpl;
import com.bravazo.stories.databinding.FragmentStoryInfoBindingImpl;
import com.bravazo.stories.databinding.FragmentStoryViewBindingImpl;
import com.bravazo.stories.databinding.LayoutAlbumItemBindingImpl;
import com.bravazo.stories.databinding.LayoutCandidateItemBindingImpl;
import com.bravazo.stories.databinding.LayoutCandidateShimmerBindingImpl;
import com.bravazo.stories.databinding.LayoutColorPickerItemBindingImpl;
import com.bravazo.stories.databinding.LayoutCustomProgressDialogBindingImpl;
import com.bravazo.stories.databinding.LayoutEngagementListItemBindingImpl;
import com.bravazo.stories.databinding.LayoutGalleryItemBindingImpl;
import com.bravazo.stories.databinding.LayoutPostListItemBindingImpl;
import com.bravazo.stories.databinding.LayoutPostShimmerBindingImpl;
import com.bravazo.stories.databinding.LayoutStoryInfoListItemBindingImpl;
import com.bravazo.stories.databinding.LayoutStoryItemBindingImpl;
import com.bravazo.stories.databinding.LayoutStoryListItemBindingImpl;
import com.bravazo.stories.databinding.LayoutStoryShimmerBindingImpl;
import com.bravazo.stories.databinding.LayoutSubEngagementListItemBindingImpl;
import com.bravazo.stories.databinding.LayoutUnsavedWarningDialogBindingImpl;
import com.bravazo.stories.databinding.ListItemLoadingBindingImpl;
import com.bravazo.stories.databinding.ViewProgressbarBindingImpl;
import com.bravazo.stories.databinding.FragmentAlbumBindingImpl;
import com.bravazo.stories.databinding.FragmentChangePasswordBindingImpl;
import com.bravazo.stories.databinding.FragmentEngagementBindingImpl;
import com.bravazo.stories.databinding.FragmentForgotPasswordBindingImpl;
import com.bravazo.stories.databinding.FragmentGalleryBindingImpl;
import com.bravazo.stories.databinding.FragmentHomeBindingImpl;
import com.bravazo.stories.databinding.FragmentHomeMainBindingImpl;
import com.bravazo.stories.databinding.FragmentLoginBindingImpl;
import com.bravazo.stories.databinding.FragmentPostBindingImpl;
import com.bravazo.stories.databinding.FragmentPublishSettingsBindingImpl;
import com.bravazo.stories.databinding.FragmentSettingsHomeBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields, so every instance reads the same static tables, and creating several
 * instances costs nothing beyond the object itself.
 */
public final class LayoutBinderMapper extends DataBinderMapper {
    // Maps layout resource ids to the local binding indices used below.
    private static final SparseIntArray layoutIds = new SparseIntArray(34);

    static {
        // The indices run from 1 to 34 with no gaps or repeats, one per layout, which matches the
        // capacity of 34 given above. Index 0 is never assigned because SparseIntArray.get returns
        // 0 for a missing key, and getDataBinder reads 0 as "not a layout of this module". Giving
        // any layout the index 0 would make its binding impossible to create.
        layoutIds.put(R.layout.activity_camera, 1);
        layoutIds.put(R.layout.activity_preview, 2);
        layoutIds.put(R.layout.add_text_popup_window, 3);
        layoutIds.put(R.layout.fragment_album, 4);
        layoutIds.put(R.layout.fragment_change_password, 5);
        layoutIds.put(R.layout.fragment_engagement, 6);
        layoutIds.put(R.layout.fragment_forgot_password, 7);
        layoutIds.put(R.layout.fragment_gallery, 8);
        layoutIds.put(R.layout.fragment_home, 9);
        layoutIds.put(R.layout.fragment_home_main, 10);
        layoutIds.put(R.layout.fragment_login, 11);
        layoutIds.put(R.layout.fragment_post, 12);
        layoutIds.put(R.layout.fragment_publish_settings, 13);
        layoutIds.put(R.layout.fragment_settings_home, 14);
        layoutIds.put(R.layout.fragment_splash, 15);
        layoutIds.put(R.layout.fragment_story_info, 16);
        layoutIds.put(R.layout.fragment_story_view, 17);
        layoutIds.put(R.layout.layout_album_item, 18);
        layoutIds.put(R.layout.layout_candidate_item, 19);
        layoutIds.put(R.layout.layout_candidate_shimmer, 20);
        layoutIds.put(R.layout.layout_color_picker_item, 21);
        layoutIds.put(R.layout.layout_custom_progress_dialog, 22);
        layoutIds.put(R.layout.layout_engagement_list_item, 23);
        layoutIds.put(R.layout.layout_gallery_item, 24);
        layoutIds.put(R.layout.layout_post_list_item, 25);
        layoutIds.put(R.layout.layout_post_shimmer, 26);
        layoutIds.put(R.layout.layout_story_info_list_item, 27);
        layoutIds.put(R.layout.layout_story_item, 28);
        layoutIds.put(R.layout.layout_story_list_item, 29);
        layoutIds.put(R.layout.layout_story_shimmer, 30);
        layoutIds.put(R.layout.layout_sub_engagement_list_item, 31);
        layoutIds.put(R.layout.layout_unsaved_warning_dialog, 32);
        layoutIds.put(R.layout.list_item_loading, 33);
        layoutIds.put(R.layout.view_progressbar, 34);
    }

    /**
     * Takes the root view inflated from layoutId and returns a new binding for it, or null when
     * layoutId is not in the table. The flow is: look up the local index, require a tag on the
     * view, compare that tag to the expected string in the matching case, then construct the
     * binding. Each case either returns a binding or throws, so a known layout never yields null.
     * The check for a missing tag comes before the switch, so a null tag fails with one shared
     * message whatever the layout.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id not registered above, such as one from a library's layout, gives 0. For example,
        // the id of view_progressbar gives 34, and any other id gives 0.
        int localId = layoutIds.get(layoutId);
        // Only known layouts reach the tag checks, so an unknown layout id returns null without
        // reading the view at all. The view's tag is not required in that case.
        if (localId > 0) {
            // The root view's tag is the only evidence of which layout produced the view. The
            // expected tag ends in "_0" for the root of each layout.
            Object tag = view.getTag();
            // A null tag for a registered layout is treated as a programming error and throws an
            // unchecked RuntimeException. It does not return null, so callers cannot mistake this
            // case for an unknown layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case number must agree with the number given to its layout in the static block.
            // Each binding class is named after its layout, and this switch is the only place the
            // pairing is recorded. For example, fragment_home is put as 9, and case 9 builds
            // FragmentHomeBindingImpl.
            switch (localId) {
                // Each case follows the same pattern. equals is called on the string literal, so a
                // tag of any type, including a non-String object, is compared without a
                // ClassCastException. Anything other than the exact string falls through to the
                // throw.
                case 1:
                    if ("layout/activity_camera_0".equals(tag)) {
                        return new com.bravazo.stories.databinding.ActivityCameraBindingImpl(bindingComponent, view);
                    }
                    // A tag mismatch means the view does not belong to the layout its id claims.
                    // The message gives the layout name and the received tag, so the mismatch can
                    // be found from the log. For example, passing a view tagged
                    // "layout/fragment_login_0" with the id of activity_camera lands in case 1 and
                    // throws here.
                    throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
                // This case and the next name their binding classes with the full package path
                // rather than an import. Changing the package of either class means editing the
                // name in this case, not an import line.
                case 2:
                    if ("layout/activity_preview_0".equals(tag)) {
                        return new com.bravazo.stories.databinding.ActivityPreviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
                // AddTextPopupWindowBindingImpl has no import at the top of the file, which is why
                // it appears here with its full package name.
                case 3:
                    if ("layout/add_text_popup_window_0".equals(tag)) {
                        return new com.bravazo.stories.databinding.AddTextPopupWindowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for add_text_popup_window is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_album_0".equals(tag)) {
                        return new FragmentAlbumBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_change_password_0".equals(tag)) {
                        return new FragmentChangePasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_engagement_0".equals(tag)) {
                        return new FragmentEngagementBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_engagement is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_forgot_password_0".equals(tag)) {
                        return new FragmentForgotPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
                case 8:
                    if ("layout/fragment_gallery_0".equals(tag)) {
                        return new FragmentGalleryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
                // For example, a view tagged "layout/fragment_home_0" with the id
                // R.layout.fragment_home gets index 9 from the table and yields a new
                // FragmentHomeBindingImpl. The same view with any other tag throws the
                // IllegalArgumentException below.
                case 9:
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                case 10:
                    if ("layout/fragment_home_main_0".equals(tag)) {
                        return new FragmentHomeMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_main is invalid. Received: " + tag);
                case 11:
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new FragmentLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                case 12:
                    if ("layout/fragment_post_0".equals(tag)) {
                        return new FragmentPostBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
                case 13:
                    if ("layout/fragment_publish_settings_0".equals(tag)) {
                        return new FragmentPublishSettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_publish_settings is invalid. Received: " + tag);
                case 14:
                    if ("layout/fragment_settings_home_0".equals(tag)) {
                        return new FragmentSettingsHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings_home is invalid. Received: " + tag);
                case 15:
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new FragmentSplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                case 16:
                    if ("layout/fragment_story_info_0".equals(tag)) {
                        return new FragmentStoryInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_story_info is invalid. Received: " + tag);
                case 17:
                    if ("layout/fragment_story_view_0".equals(tag)) {
                        return new FragmentStoryViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_story_view is invalid. Received: " + tag);
                case 18:
                    if ("layout/layout_album_item_0".equals(tag)) {
                        return new LayoutAlbumItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_album_item is invalid. Received: " + tag);
                case 19:
                    if ("layout/layout_candidate_item_0".equals(tag)) {
                        return new LayoutCandidateItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_candidate_item is invalid. Received: " + tag);
                case 20:
                    if ("layout/layout_candidate_shimmer_0".equals(tag)) {
                        return new LayoutCandidateShimmerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_candidate_shimmer is invalid. Received: " + tag);
                case 21:
                    if ("layout/layout_color_picker_item_0".equals(tag)) {
                        return new LayoutColorPickerItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_color_picker_item is invalid. Received: " + tag);
                case 22:
                    if ("layout/layout_custom_progress_dialog_0".equals(tag)) {
                        return new LayoutCustomProgressDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_custom_progress_dialog is invalid. Received: " + tag);
                case 23:
                    if ("layout/layout_engagement_list_item_0".equals(tag)) {
                        return new LayoutEngagementListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_engagement_list_item is invalid. Received: " + tag);
                case 24:
                    if ("layout/layout_gallery_item_0".equals(tag)) {
                        return new LayoutGalleryItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_gallery_item is invalid. Received: " + tag);
                case 25:
                    if ("layout/layout_post_list_item_0".equals(tag)) {
                        return new LayoutPostListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_post_list_item is invalid. Received: " + tag);
                case 26:
                    if ("layout/layout_post_shimmer_0".equals(tag)) {
                        return new LayoutPostShimmerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_post_shimmer is invalid. Received: " + tag);
                case 27:
                    if ("layout/layout_story_info_list_item_0".equals(tag)) {
                        return new LayoutStoryInfoListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_story_info_list_item is invalid. Received: " + tag);
                case 28:
                    if ("layout/layout_story_item_0".equals(tag)) {
                        return new LayoutStoryItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_story_item is invalid. Received: " + tag);
                case 29:
                    if ("layout/layout_story_list_item_0".equals(tag)) {
                        return new LayoutStoryListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_story_list_item is invalid. Received: " + tag);
                case 30:
                    if ("layout/layout_story_shimmer_0".equals(tag)) {
                        return new LayoutStoryShimmerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_story_shimmer is invalid. Received: " + tag);
                case 31:
                    if ("layout/layout_sub_engagement_list_item_0".equals(tag)) {
                        return new LayoutSubEngagementListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_sub_engagement_list_item is invalid. Received: " + tag);
                case 32:
                    if ("layout/layout_unsaved_warning_dialog_0".equals(tag)) {
                        return new LayoutUnsavedWarningDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_unsaved_warning_dialog is invalid. Received: " + tag);
                case 33:
                    if ("layout/list_item_loading_0".equals(tag)) {
                        return new ListItemLoadingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_loading is invalid. Received: " + tag);
                // This is the last case, matching the highest index (34) in the table. A new
                // layout needs the next free index here and in the static block.
                case 34:
                    if ("layout/view_progressbar_0".equals(tag)) {
                        return new ViewProgressbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_progressbar is invalid. Received: " + tag);
            }
        }
        // Reached only when the local index is 0, because the switch covers exactly 1 to 34 and
        // every case returns or throws. Returning null here reports that this mapper has no
        // binding for the layout.
        return null;
    }

    /**
     * Handles a layout that inflates into several root views. It never constructs a binding and
     * returns null for every input that does not throw. Its only effect is the same missing-tag
     * check as the single-view overload.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array skips the lookup entirely and returns null, so views[0] is read
        // only when it exists.
        if (views != null && views.length != 0) {
            // Only the first view's tag is inspected; the remaining views in the array are not
            // examined. The check throws only when the layout is registered and that first tag is
            // null.
            if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }

    /**
     * Returns the mappers to consult alongside this one. The list has a single entry, so the
     * initial capacity of 1 is exact.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // A new mapper instance is created on every call, so repeated calls return lists holding
        // distinct objects.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    /**
     * Turns a root tag "layout/<name>_0" back into its layout id, and 0 for any other tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap.get yields null for an unknown tag, and the null check prevents an unboxing
        // NullPointerException. For example, "layout/fragment_home_0" gives
        // R.layout.fragment_home, while "layout/fragment_home_1" or null gives 0.
        Integer id = tagLayoutIds.get(tag);
        return id == null ? 0 : id;
    }

    /**
     * Names the variable ids the bindings pass to notifyPropertyChanged.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a key that was never put. With the entries below, 0
        // gives "_all", 5 gives "viewModel", and 4 or 6 gives null.
        return brNames.get(localId);
    }

    /**
     * The keys must match, character for character, the tag strings checked in getDataBinder,
     * because getLayoutId reverses that check. Adding a layout therefore takes three matching
     * edits: an index in layoutIds, a case in the switch, and a tag here. The 34 is only an
     * initial capacity, not a limit on entries.
     */
    private static final java.util.HashMap<String, Integer> tagLayoutIds = new java.util.HashMap<>(34);
    /**
     * Initial capacity 6 equals the number of ids put in the static block below. It is a starting
     * size that grows if more names are added.
     */
    private static final android.util.SparseArray<String> brNames = new android.util.SparseArray<>(6);

    static {
        // Java runs static initializers in the order they appear, and both blocks finish during
        // class initialization. Both tables are therefore full before getDataBinder, getLayoutId
        // or convertBrIdToString can run. The layouts are listed in the same order as the first
        // table, which makes the three lists easy to compare line by line.
        tagLayoutIds.put("layout/activity_camera_0", R.layout.activity_camera);
        tagLayoutIds.put("layout/activity_preview_0", R.layout.activity_preview);
        tagLayoutIds.put("layout/add_text_popup_window_0", R.layout.add_text_popup_window);
        tagLayoutIds.put("layout/fragment_album_0", R.layout.fragment_album);
        tagLayoutIds.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
        tagLayoutIds.put("layout/fragment_engagement_0", R.layout.fragment_engagement);
        tagLayoutIds.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
        tagLayoutIds.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
        tagLayoutIds.put("layout/fragment_home_0", R.layout.fragment_home);
        tagLayoutIds.put("layout/fragment_home_main_0", R.layout.fragment_home_main);
        tagLayoutIds.put("layout/fragment_login_0", R.layout.fragment_login);
        tagLayoutIds.put("layout/fragment_post_0", R.layout.fragment_post);
        tagLayoutIds.put("layout/fragment_publish_settings_0", R.layout.fragment_publish_settings);
        tagLayoutIds.put("layout/fragment_settings_home_0", R.layout.fragment_settings_home);
        tagLayoutIds.put("layout/fragment_splash_0", R.layout.fragment_splash);
        tagLayoutIds.put("layout/fragment_story_info_0", R.layout.fragment_story_info);
        tagLayoutIds.put("layout/fragment_story_view_0", R.layout.fragment_story_view);
        tagLayoutIds.put("layout/layout_album_item_0", R.layout.layout_album_item);
        tagLayoutIds.put("layout/layout_candidate_item_0", R.layout.layout_candidate_item);
        tagLayoutIds.put("layout/layout_candidate_shimmer_0", R.layout.layout_candidate_shimmer);
        tagLayoutIds.put("layout/layout_color_picker_item_0", R.layout.layout_color_picker_item);
        tagLayoutIds.put("layout/layout_custom_progress_dialog_0", R.layout.layout_custom_progress_dialog);
        tagLayoutIds.put("layout/layout_engagement_list_item_0", R.layout.layout_engagement_list_item);
        tagLayoutIds.put("layout/layout_gallery_item_0", R.layout.layout_gallery_item);
        tagLayoutIds.put("layout/layout_post_list_item_0", R.layout.layout_post_list_item);
        tagLayoutIds.put("layout/layout_post_shimmer_0", R.layout.layout_post_shimmer);
        tagLayoutIds.put("layout/layout_story_info_list_item_0", R.layout.layout_story_info_list_item);
        tagLayoutIds.put("layout/layout_story_item_0", R.layout.layout_story_item);
        tagLayoutIds.put("layout/layout_story_list_item_0", R.layout.layout_story_list_item);
        tagLayoutIds.put("layout/layout_story_shimmer_0", R.layout.layout_story_shimmer);
        tagLayoutIds.put("layout/layout_sub_engagement_list_item_0", R.layout.layout_sub_engagement_list_item);
        tagLayoutIds.put("layout/layout_unsaved_warning_dialog_0", R.layout.layout_unsaved_warning_dialog);
        tagLayoutIds.put("layout/list_item_loading_0", R.layout.list_item_loading);
        tagLayoutIds.put("layout/view_progressbar_0", R.layout.view_progressbar);
        // The ids used are 0, 1, 2, 3, 5 and 7, so 4 and 6 have no name. Ids 3 and 7 both give
        // "loadState", so the returned string alone does not tell which of the two ids was passed.
        brNames.put(0, "_all");
        brNames.put(1, "item");
        brNames.put(2, "state");
        brNames.put(3, "loadState");
        brNames.put(5, "viewModel");
        brNames.put(7, "loadState");
    }
}
