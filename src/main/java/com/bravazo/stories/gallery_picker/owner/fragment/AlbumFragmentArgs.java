/*
 * Reads AlbumFragment's album argument out of a navigation Bundle into a read-only holder.
 */
package com.bravazo.stories.gallery_picker.owner.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class AlbumFragmentArgs {
  /** The album's name; null when the bundle has no "albumId" key. */
  private String albumId = null;

  private AlbumFragmentArgs() {
  }

  @NonNull
  public static AlbumFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AlbumFragmentArgs __result = new AlbumFragmentArgs();
    // Set before any read so the bundle can unparcel its contents.
    bundle.setClassLoader(AlbumFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("albumId")) {
      __result.albumId = bundle.getString("albumId");
    }
    return __result;
  }

  public String getAlbumId() {
    return albumId;
  }
}
