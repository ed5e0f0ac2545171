/*
 * Builds the navigation action from the gallery to one album. Set the album with setAlbumId before
 * the action is passed on.
 */
package com.bravazo.stories.gallery_picker.owner.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.bravazo.stories.R;

public class GalleryFragmentDirections {
  private GalleryFragmentDirections() {
  }

  @NonNull
  public static SelectedItem selectedItem() {
    return new SelectedItem();
  }

  /** Opens AlbumFragment on one album, named by albumId. */
  public static class SelectedItem implements NavDirections {
    private String albumId = null;

    public SelectedItem() {
    }

    @NonNull
    public SelectedItem setAlbumId(String albumId) {
      this.albumId = albumId;
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.selectedItem;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // The key is written even when albumId is null, so AlbumFragmentArgs.fromBundle finds the
      // key and reads null.
      __outArguments.putString("albumId", this.albumId);
      return __outArguments;
    }
  }
}
