/*
 * Abstract base for the story view screen's binding. It keeps final references to the story image,
 * video player, progress views, navigation areas, company header and claps views, plus a protected
 * StoryViewModel field. A subclass supplies every view through the constructor and implements
 * setViewModel, and getViewModel reads the field back.
 */
package com.bravazo.stories.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.bravazo.stories.story_progress_bar.StoriesProgressView;
import com.bravazo.stories.story_view.viewmodel.StoryViewModel;
import com.bravazo.stories.util.viewUtils.AspectRatioImageView;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentStoryViewBinding extends ViewDataBinding {

  /**
   * clapClick, nextButton and prevButton are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  public final View clapClick;
  public final TextView clapsText;
  public final TextView clapIcon;
  public final AspectRatioImageView storyImage;
  public final View nextButton;
  public final View prevButton;
  public final CircleImageView companyLogoImage;
  public final TextView companyNameText;
  public final TextView timeText;
  public final ProgressBar progressBar;
  public final StoriesProgressView storiesProgress;
  public final PlayerView videoPlayer;

  /**
   * Null until a subclass assigns it; getViewModel returns it as is.
   */
  protected StoryViewModel mViewModel;

  protected FragmentStoryViewBinding(final DataBindingComponent bindingComponent,
      final View root, final View clapClick,
      final TextView clapsText, final TextView clapIcon, final AspectRatioImageView storyImage,
      final View nextButton, final View prevButton, final CircleImageView companyLogoImage,
      final TextView companyNameText, final TextView timeText, final ProgressBar progressBar,
      final StoriesProgressView storiesProgress, final PlayerView videoPlayer) {
    // The count 1 matches the single observed slot the view model occupies.
    super(bindingComponent, root, 1);
    this.clapClick = clapClick;
    this.clapsText = clapsText;
    this.clapIcon = clapIcon;
    this.storyImage = storyImage;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.companyLogoImage = companyLogoImage;
    this.companyNameText = companyNameText;
    this.timeText = timeText;
    this.progressBar = progressBar;
    this.storiesProgress = storiesProgress;
    this.videoPlayer = videoPlayer;
  }

  /**
   * FragmentStoryViewBindingImpl registers the model in slot 0 here and then requests a rebind.
   */
  public abstract void setViewModel(final StoryViewModel viewModel);
  public StoryViewModel getViewModel() { return mViewModel; }

}
