/*
 * Drives GalleryActivity under Robolectric against a fake media provider registered under
 * MediaStore's authority, taps grid cells as a user would, and reads the result the activity
 * finishes with. shown() finds the screen currently in the navigation host, and tap() waits until
 * the grid holds the expected number of cells before clicking. cell() forces a layout so that view
 * holders exist, and picked() turns the returned GalleryData into paths. Each test starts on the
 * gallery screen and first waits for its three photo cells.
 */
package com.bravazo.stories.gallery_picker

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bravazo.stories.R
import com.bravazo.stories.databinding.LayoutGalleryItemBinding
import com.bravazo.stories.util.DataBoundViewHolder
import com.bravazo.stories.waitFor
import com.bravazo.stories.gallery_picker.data.GalleryData
import com.bravazo.stories.gallery_picker.owner.activity.GalleryActivity
import com.bravazo.stories.gallery_picker.owner.fragment.AlbumFragment
import com.bravazo.stories.gallery_picker.owner.fragment.GalleryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The picker on the device's media (MediaStore's rows given by a provider, as the system would):
 * photos picked and returned in picking order, an album opened and picked from, nothing picked.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryPickerTest {

    /** MediaStore's images and videos: id, path, bucket, bucket name, date added, duration or size. */
    class Media : ContentProvider() {
        /**
         * Returning true reports that the provider is ready to answer queries.
         */
        override fun onCreate() = true
        /**
         * Selection, arguments and sort order are ignored: only the URI chooses between the
         * one-video list and the three-photo list, and rows come back in the order written here.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            // The columns follow the caller's projection, and MatrixCursor.addRow needs exactly
            // one value per column, so this assumes a six-column projection in the order the class
            // comment lists.
            val cursor = MatrixCursor(projection)
            // Video queries are recognised by "/video/" in the URI, and every other URI gets the
            // photos.
            val video = uri.toString().contains("/video/")
            val rows = if (video) listOf(arrayOf<Any>(4, "/sdcard/DCIM/Camera/clip.mp4", 10, "Camera", "400", 5000))
            else listOf(
                arrayOf<Any>(1, "/sdcard/DCIM/Camera/a.jpg", 10, "Camera", "300", 1),
                arrayOf<Any>(2, "/sdcard/DCIM/Camera/b.jpg", 10, "Camera", "200", 1),
                arrayOf<Any>(3, "/sdcard/Trips/c.jpg", 20, "Trips", "100", 1)
            )
            rows.forEach { cursor.addRow(it) }
            return cursor
        }
        /**
         * The provider is read-only: writes are ignored and report that nothing changed.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Before
    fun media() {
        // Registered before each test, so the activity's media queries reach Media.
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
    }

    /**
     * The nav host's primary navigation fragment is the screen now showing, either the gallery or
     * an album.
     */
    private fun shown(activity: GalleryActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.gallery_nav_host)!!.childFragmentManager.primaryNavigationFragment!!

    /** Waits for the grid to show [count] cells, then taps the cells at [positions] in that order. */
    private fun tap(grid: RecyclerView, count: Int, vararg positions: Int) {
        // The block gives null until the adapter holds count items, which keeps taps from landing
        // on a grid that is still loading.
        waitFor { if (grid.adapter!!.itemCount == count) true else null }
        positions.forEach { cell(grid, it).itemView.performClick() }
    }

    private fun cell(grid: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // An exact 480 by 20000 pixel size is tall enough to lay out the few cells used here, so
        // findViewHolderForAdapterPosition finds a holder at each position.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 480, 20000)
        return grid.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * Fails unless the activity set RESULT_OK, then maps the "selected" list to its photoUri
     * values in the order the result holds them.
     */
    private fun picked(activity: Activity): List<String> {
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        return result.resultIntent.getParcelableArrayListExtra<GalleryData>("selected")!!.map { it.photoUri }
    }

    @Test
    fun photosPickedComeBackInPickingOrder() {
        val activity = Robolectric.buildActivity(GalleryActivity::class.java).setup().get()
        val gallery = shown(activity) as GalleryFragment
        // newest first: a (300), b (200), c (100)
        tap(gallery.binding.recyclerView, 3, 2, 0)
        // selectedItems follows tap order, not grid order.
        assertEquals(listOf(3, 1), gallery.viewModel.selectedItems.map { it.id })
        val marks = listOf(2, 0).map { (cell(gallery.binding.recyclerView, it) as DataBoundViewHolder<*>).binding }
        // Each picked cell's badge shows its pick number: c was tapped first and shows 1, and a
        // shows 2.
        assertEquals(listOf("1", "2"), marks.map { (it as LayoutGalleryItemBinding).countView.text.toString() })
        // With photos picked, the selected icon finishes the activity with RESULT_OK and the
        // picks.
        gallery.binding.selectedIcon.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(listOf("/sdcard/Trips/c.jpg", "/sdcard/DCIM/Camera/a.jpg"), picked(activity))
    }

    @Test
    fun anAlbumIsOpenedAndPickedFrom() {
        val activity = Robolectric.buildActivity(GalleryActivity::class.java).setup().get()
        val gallery = shown(activity) as GalleryFragment
        // all photos shown: MediaStore's rows are stored
        tap(gallery.binding.recyclerView, 3)
        // The albums tab switches the grid to album cells, so the next tap waits for two.
        gallery.binding.albumsTab.performClick()
        // albums newest first: Camera, Trips
        // a list still on its way to the grid when the album opens is dropped with the grid
        val late = gallery.ListObserver().SubmitListRunnable(null).UiUpdateRunnable(listOf<GalleryData>())
        // Position 1 is the Trips album, whose only photo is c.
        tap(gallery.binding.recyclerView, 2, 1)
        val album = waitFor { shown(activity) as? AlbumFragment }
        late.run()
        tap(album.binding.recyclerView, 1, 0)
        // Inside an album, the title text returns the picks.
        album.binding.titleText.performClick()
        assertEquals(listOf("/sdcard/Trips/c.jpg"), picked(activity))
    }

    @Test
    fun nothingPickedCancelsAndVideosShowTheirDuration() {
        val activity = Robolectric.buildActivity(GalleryActivity::class.java).setup().get()
        val gallery = shown(activity) as GalleryFragment
        tap(gallery.binding.recyclerView, 3)
        gallery.binding.videosTab.performClick()
        // The videos tab shows the single video row, and its last column, 5000, arrives as the
        // duration.
        tap(gallery.binding.recyclerView, 1)
        assertEquals(5000, gallery.viewModel.galleryData.value!![0].duration)
        // With nothing selected, the same icon cancels instead of returning picks.
        gallery.binding.selectedIcon.performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
