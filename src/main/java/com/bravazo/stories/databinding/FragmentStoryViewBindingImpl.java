/*
 * Binds the story view layout to a StoryViewModel. It shows the company logo and name and the
 * creation time and claps count of the story at the view model's position, and it hides those
 * views while the model reports loading. The clap icon glyph is fixed and written only on a full
 * refresh. Bit 0x1 marks the view model (set by setViewModel and by its change notices) and 0x2 a
 * full refresh; executeBindings takes and clears them under the lock and writes only the views
 * those bits select.
 */
package com.bravazo.stories.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bravazo.stories.R;
import com.bravazo.stories.home.media.StoryListKt;
import com.bravazo.stories.story_view.model.CompanyStory;
import com.bravazo.stories.story_view.model.Story;
import com.bravazo.stories.story_view.viewmodel.StoryViewModel;

import java.util.List;

public final class FragmentStoryViewBindingImpl extends FragmentStoryViewBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new android.util.SparseIntArray();
    // Views with ids but no expressions occupy slots 6 to 12; slots 1 to 5 hold the bound claps
    // and header views.
    viewsWithIds.put(R.id.videoPlayer, 6);
    viewsWithIds.put(R.id.imageView, 7);
    viewsWithIds.put(R.id.progress, 8);
    viewsWithIds.put(R.id.stories, 9);
    viewsWithIds.put(R.id.prev, 10);
    viewsWithIds.put(R.id.next, 11);
    viewsWithIds.put(R.id.clapClick, 12);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentStoryViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
  }
  private FragmentStoryViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.view.View) bindings[12]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (com.bravazo.stories.util.viewUtils.AspectRatioImageView) bindings[7]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[10]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ProgressBar) bindings[8]
        , (com.bravazo.stories.story_progress_bar.StoriesProgressView) bindings[9]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[6]
        );
    // Fails early when the DataBindingComponent has no IconBindings; executeBindings also asks it
    // for BindingAdapters to load the logo.
    this.ensureBindingComponentIsNotNull(com.bravazo.stories.adapters.IconBindings.class);
    this.clapIcon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.clapsText.setTag(null);
    this.companyLogoImage.setTag(null);
    this.companyNameText.setTag(null);
    this.timeText.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A full refresh sets only 0x2, yet the view model block still runs because it masks with
      // 0x3.
      dirtyFlags = 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(StoryViewModel viewModel) {
    // Slot 0 routes this model's change notices to onStoryViewFieldChanged, which marks bit 0x1.
    this.updateRegistration(0, viewModel);
    super.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (5 == variableId) {
      setViewModel((StoryViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onStoryViewFieldChanged(fieldId);
    }
    return false;
  }
  private boolean onStoryViewFieldChanged(int fieldId) {
    switch (fieldId) {
      // Only field id 0 is handled; other ids return false and request no rebind.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock, so a change made during this pass is bound on the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    StoryViewModel viewModel = super.mViewModel;

    // 0 is View.VISIBLE, so the story details show unless loading switches this to GONE.
    int contentVisibility = 0;
    String storyViewModelCompanyStoryCompanyLogo = null;
    long viewModelFlags = dirtyFlags & 0x3L;
    String timeString;
    String clapsString;
    String storyViewModelCompanyStoryCompanyName;
    if (viewModelFlags != 0) {
      boolean viewModelLoading;
      CompanyStory storyViewModelCompanyStory;
      if (viewModel != null) {
        CompanyStory timeCompanyStory = viewModel.companyStory;
        List<Story> timeStories;
        // creation time of the story at the current position, if there is one
        if (timeCompanyStory != null && !(timeStories = timeCompanyStory.stories).isEmpty()
            && viewModel.position < timeStories.size()) {
          timeString = StoryListKt.formatTimeAgo(timeStories.get(viewModel.position).createdOn);
        } else {
          timeString = "";
        }
        viewModelLoading = viewModel.loading;
        CompanyStory clapsCompanyStory = viewModel.companyStory;
        List<Story> clapsStories;
        // Example: position 0 with a first story whose totalClapCount is 12 gives "12 Claps"; a
        // position at or past the list size gives an empty label.
        if (clapsCompanyStory != null && !(clapsStories = clapsCompanyStory.stories).isEmpty()
            && viewModel.position < clapsStories.size()) {
          clapsString = clapsStories.get(viewModel.position).totalClapCount + " Claps";
        } else {
          clapsString = "";
        }
        storyViewModelCompanyStory = viewModel.companyStory;
      } else {
        // With no view model the texts and logo bind null, loading counts as false and the views
        // stay visible.
        storyViewModelCompanyStory = null;
        timeString = null;
        clapsString = null;
        viewModelLoading = false;
      }
      if (viewModelFlags != 0) {
        if (viewModelLoading) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
      // hide the story details while loading
      if (viewModelLoading) {
        contentVisibility = View.GONE;
      }
      // Without a company story the name binds null and the logo path stays null.
      if (storyViewModelCompanyStory != null) {
        storyViewModelCompanyStoryCompanyLogo = storyViewModelCompanyStory.companyLogo;
        storyViewModelCompanyStoryCompanyName = storyViewModelCompanyStory.companyName;
      } else {
        storyViewModelCompanyStoryCompanyName = null;
      }
    } else {
      storyViewModelCompanyStoryCompanyName = null;
      timeString = null;
      clapsString = null;
    }
    // Visibility and text are written together for the claps, logo, name and time views whenever
    // the model changed or a full refresh is pending.
    if ((dirtyFlags & 0x3L) != 0) {
      this.clapsText.setVisibility(contentVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clapsText, clapsString);
      this.clapIcon.setVisibility(contentVisibility);
      this.companyLogoImage.setVisibility(contentVisibility);
      this.mBindingComponent.getBindingAdapters().loadImage(this.companyLogoImage, storyViewModelCompanyStoryCompanyLogo);
      this.companyNameText.setVisibility(contentVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameText, storyViewModelCompanyStoryCompanyName);
      this.timeText.setVisibility(contentVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeString);
    }
    // The clap glyph is constant and set only on a full refresh.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mBindingComponent.getIconBindings();
      com.bravazo.stories.adapters.IconBindings.setIcon(this.clapIcon, "\ue807");
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
