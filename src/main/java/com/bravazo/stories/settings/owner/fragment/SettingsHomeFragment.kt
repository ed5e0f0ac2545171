/*
 * Lets the owner pick or shoot a logo image, crop it to a circle, show it and pass its file path
 * to ProfileViewModel, and also wires the settings screen's navigation, logout and profile
 * observers. Tapping the edit button or logo first clears the camera and storage permission check,
 * then a dialog offers the camera or the gallery. Each branch reaches onActivityResult through
 * distinct request codes: the camera result leads to startImageCropping and a crop app, while the
 * gallery result goes straight to a crop intent. Fields such as imageUri, imagePath and
 * tempImageFile carry state between these steps. The view model must be created in
 * onActivityCreated before any result arrives.
 */
package com.bravazo.stories.settings.owner.fragment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar
import com.bravazo.stories.R
import com.bravazo.stories.binding.BindingComponent
import com.bravazo.stories.camera.util.CameraFileUtils
import com.bravazo.stories.data.LocalDatabase
import com.bravazo.stories.databinding.FragmentSettingsHomeBinding
import com.bravazo.stories.di.TrackedFragment
import com.bravazo.stories.settings.owner.activity.SettingsActivity
import com.bravazo.stories.settings.viewmodel.ProfileViewModel
import com.bravazo.stories.splash.owner.activity.LoginActivity
import com.bravazo.stories.util.resource.LoadState
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.bravazo.stories.util.helperUtils.ImageCompressor
import com.bravazo.stories.util.helperUtils.Logger
import com.bravazo.stories.util.helperUtils.ShareOption
import com.bravazo.stories.util.helperUtils.ShareOptionAdapter
import com.bravazo.stories.util.helperUtils.Utility
import com.bravazo.stories.util.helperUtils.autoCleared

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class SettingsHomeFragment : Fragment(), TrackedFragment {
    /**
     * Set only when the user is sent to the app's system settings page, and read and reset in
     * onResume so the permission check runs once on return.
     */
    private var permissionRequestedInSettings: Boolean = false
    /**
     * Request code 0, the value onActivityResult matches for a finished camera capture. Every
     * request code here is distinct so each result reaches one branch.
     */
    private var cameraRequestCode: Int = 0
    /**
     * FileProvider URI of the capture file, set in launchCamera and read by startImageCropping as
     * the crop input.
     */
    private var imageUri: Uri? = null
    /**
     * Gallery flow path: the compressed copy of the picked image, which is also the crop's output
     * file.
     */
    private var imagePath: String? = null
    /**
     * Last path handed to viewModel.setFilePath, from either the gallery or the camera flow.
     */
    private var selectedImagePath: String? = null
    /**
     * Crop output file for the camera flow, created in onActivityCreated and read back when the
     * cameraCropRequestCode result arrives.
     */
    private var tempImageFile: File? = null
    /**
     * Absolute path of the file made for the camera capture, set in launchCamera.
     */
    private var cameraImagePath: String? = null
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: ProfileViewModel

    lateinit var database: LocalDatabase
    lateinit var appExecutors: AppExecutors

    var binding by autoCleared<FragmentSettingsHomeBinding>()

    private val dataBindingComponent: DataBindingComponent = BindingComponent(this)

    /**
     * Index 0 (camera) and index 1 (storage) are checked by position throughout, so the order here
     * matters.
     */
    private val permissions = arrayOf(
        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private val permissionRequestCode = 100
    private val settingsRequestCode = 101
    private val galleryRequestCode = 1
    private val cameraCropRequestCode = 2
    private val galleryCropRequestCode = 3

    override fun onResume() {
        super.onResume()
        // Runs the check only after a return from the settings page, and clears the flag first so
        // later resumes do nothing.
        if (this.permissionRequestedInSettings) {
            Logger.log(Thread.currentThread(),"from settings")
            this.permissionRequestedInSettings = false
            // Both permissions must be granted. If either is missing, the user gets a toast and no
            // dialog.
            if (ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    permissions[0]
                ) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    permissions[1]
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Logger.log(Thread.currentThread(),"from settings- permission granted")
                onPermissionsGranted()
            } else {
                Logger.log(Thread.currentThread(),"Unable to get Permission")
                Toast.makeText(requireActivity(), "Unable to get Permission", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun onPermissionsGranted() {
        Logger.log(Thread.currentThread(),"We got All Permissions")
        this.showImageSourceDialog()
    }

    private fun showImageSourceDialog() {
        // The click handler below compares the chosen label against these same strings, so each
        // label must stay distinct. If two were equal, the first matching branch would win.
        val items = arrayOf<CharSequence>(
            this.resources.getString(R.string.cap_photo_lbl),
            this.resources.getString(R.string.choose_gallery_lbl),
            this.resources.getString(R.string.cancel_lbl)
        )
        val builder = AlertDialog.Builder(requireContext())
        // The two leading spaces are part of the title text.
        builder.setTitle("  " + this.resources.getString(R.string.add_photo_lbl))
        builder.setItems(
            items
        ) { dialog, item ->
            if (items[item] == this.resources.getString(R.string.cap_photo_lbl)) {
                launchCamera(this)
            } else if (items[item] == this.resources.getString(R.string.choose_gallery_lbl)) {
                openGallery(this)
            } else if (items[item] == this.resources.getString(R.string.cancel_lbl)) {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.permissionRequestCode) {
            // Starts false, so an empty grantResults array, as when the request is interrupted,
            // counts as denied. One denied entry breaks out with false, and it is true only if
            // every entry is granted.
            var isGranted = false
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false
                    break
                }
                isGranted = true
            }
            if (isGranted) {
                Logger.log(Thread.currentThread(),"requesting permission- granted")
                this.onPermissionsGranted()
            } else {
                Logger.log(Thread.currentThread(),"Unable to get Permission")
                Toast.makeText(requireActivity(), "Unable to get Permission", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any cancelled or failed result is ignored in all branches, including the settings one.
        if (resultCode != Activity.RESULT_OK)
            return

        if (requestCode == this.cameraRequestCode) {
            Logger.log(Thread.currentThread(),"Camera Image URI : $imageUri")
            startImageCropping()
        } else if (requestCode == this.galleryRequestCode) {
            if (data != null) {
                val contentURI = data.data
                // The path from the URI is overwritten on the next step by the compressed copy's
                // path.
                this.imagePath = CameraFileUtils.getFilePathFromUri(contentURI, requireContext())
                val compressedImagePath = ImageCompressor(requireContext()).compressImage(contentURI.toString())
                this.imagePath = compressedImagePath
                // Crops the original content URI to 256 by 256 at a 1:1 aspect and writes the
                // result to the compressed file's path, so imagePath later points at the cropped
                // output.
                val intent = Intent("com.android.camera.action.CROP")
                intent.type = "image/*"
                intent.data = contentURI
                intent.putExtra("outputX", 256)
                intent.putExtra("outputY", 256)
                intent.putExtra("aspectX", 1)
                intent.putExtra("aspectY", 1)
                intent.putExtra("scale", true)
                intent.putExtra("crop", "true")
                intent.putExtra("circleCrop", "")
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(this.imagePath)))
                intent.putExtra("return-data", true)
                startActivityForResult(intent, this.galleryCropRequestCode)
            }
        } else if (requestCode == this.galleryCropRequestCode) {
            if (data != null) {
                try {
                    // Reads the crop result from the returned intent's URI. A null URI throws
                    // here, and the catch below swallows it.
                    val stream =
                        requireContext().contentResolver.openInputStream(data.data!!)

                    val readBM = BitmapFactory.decodeStream(stream)
                    stream?.close()

                    val imgView=binding.logoImage
                    // Circle crop of the picked image
                    val cropBitmap = Bitmap.createBitmap(readBM.width, readBM.height, Bitmap.Config.ARGB_8888)
                    // Masks the image with an oval inscribed in its full bounds. A 200x100 image
                    // gives a 200x100 ellipse, and only a square image yields a true circle.
                    val canvas = Canvas(cropBitmap)
                    val paint = Paint()
                    val rect = Rect(0, 0, readBM.width, readBM.height)
                    val rectF = RectF(rect)
                    paint.isAntiAlias = true
                    paint.isDither = true
                    paint.isFilterBitmap = true
                    canvas.drawARGB(0, 0, 0, 0)
                    paint.color = Color.RED
                    // The opaque oval is the mask. With SRC_IN, the bitmap drawn next keeps pixels
                    // only where the oval has alpha, so the oval's red colour never shows.
                    canvas.drawOval(rectF, paint)
                    paint.color = Color.BLUE
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = 4f
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    // Source and destination rects are identical, so the image is drawn at its own
                    // size without scaling before the oval mask is applied.
                    canvas.drawBitmap(readBM, rect, rect, paint)
                    imgView.setImageBitmap(cropBitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Runs whether or not the display step above succeeded, so the view model gets
                // imagePath even after a decode failure.
                this.selectedImagePath = this.imagePath
                this.selectedImagePath?.let {
                    viewModel.setFilePath(it)
                }
            }
        } else if (requestCode == this.cameraCropRequestCode) {
            try {
                if (tempImageFile != null) {
                    // A missing crop output shows the error snackbar. A file that exists but fails
                    // to decode is skipped silently.
                    if (this.tempImageFile!!.exists()) {
                        val imgBitmap = CameraFileUtils.decodeSampledBitmap(this.tempImageFile!!)
                        if (imgBitmap != null) {
                            // Square image circle crop
                            val size = 150
                            // Fixed 150 by 150 output. The clip circle has radius 75 centred at
                            // 74.5, so it touches all four edges with a half-pixel offset.
                            val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(output)

                            val radius = Math.min(size, size) / 2f
                            val path = Path()
                            path.addCircle(
                                ((size) / 2f) - 0.5f,
                                ((size) / 2f) - 0.5f,
                                radius,
                                Path.Direction.CCW
                            )
                            // Clipping before drawing keeps only the pixels inside the circle,
                            // leaving the corners transparent.
                            canvas.clipPath(path)

                            // Scales the whole decoded image into the 150 by 150 square. A
                            // non-square source is stretched, not cropped, before the circular
                            // clip.
                            canvas.drawBitmap(
                                imgBitmap!!,
                                Rect(0, 0, imgBitmap.width, imgBitmap.height),
                                Rect(0, 0, size, size),
                                null
                            )

                            binding.logoImage.setImageBitmap(output)

                            // Unlike the gallery flow, the camera flow reports the crop output
                            // file, not the capture file, to the view model.
                            this.selectedImagePath = this.tempImageFile?.absolutePath
                            this.selectedImagePath?.let { viewModel.setFilePath(it) }
                        }
                    } else
                        Snackbar.make(binding.root, "Error while save image",
                            Snackbar.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestCode == this.settingsRequestCode) {
            // Only the camera permission, index 0, is re-checked on this path. Storage is not
            // tested before the dialog opens.
            if (ActivityCompat.checkSelfPermission(requireContext(), permissions[0]) == PackageManager.PERMISSION_GRANTED
            ) {
                this.onPermissionsGranted()
            }
        }
    }

    private fun startImageCropping() {
        val shareOptions = ArrayList<ShareOption>()
        // Queried first with only a type and no data, so the list holds every activity that claims
        // this crop action for images.
        val cropIntent = Intent("com.android.camera.action.CROP")
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        cropIntent.type = "image/*"
        val list = requireContext().packageManager
            .queryIntentActivities(cropIntent, 0)
        val size = list.size

        // With no crop app the flow stops here, and the captured image is never shown or sent to
        // the view model.
        if (size == 0) {
            Snackbar.make(binding.root, "Can't find image cropping app",
                Snackbar.LENGTH_SHORT).show()
            return
        } else {
            cropIntent.data = imageUri
            cropIntent.putExtra("outputX", 256)
            cropIntent.putExtra("outputY", 256)
            cropIntent.putExtra("aspectX", 1)
            cropIntent.putExtra("aspectY", 1)
            cropIntent.putExtra("scale", true)
            // The cropped result is written to tempImageFile, which the cameraCropRequestCode
            // branch reads back.
            cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(this.tempImageFile))
            // A single crop app is launched directly through an explicit component. Two or more
            // apps make the user choose in the dialog below.
            if (size == 1) {
                val cropAppIntent = Intent(cropIntent)
                val res = list[0]
                cropAppIntent.component = ComponentName(
                    res.activityInfo.packageName,
                    res.activityInfo.name
                )
                startActivityForResult(cropAppIntent, this.cameraCropRequestCode)
            } else {
                for (res in list) {
                    val shareOption = ShareOption()
                    shareOption.title = requireContext().packageManager.getApplicationLabel(res.activityInfo.applicationInfo)
                    shareOption.icon =
                        requireContext().packageManager.getApplicationIcon(res.activityInfo.applicationInfo)
                    // Each option gets its own copy of the prepared intent pinned to one app's
                    // component, so the extras are shared but targets differ.
                    val cropAppIntent = Intent(cropIntent)
                    cropAppIntent.component = ComponentName(
                        res.activityInfo.packageName,
                        res.activityInfo.name
                    )
                    shareOption.intent = cropAppIntent
                    shareOptions.add(shareOption)
                }

                val adapter = ShareOptionAdapter(
                    requireContext(),
                    shareOptions
                )
                val builder = AlertDialog.Builder(
                    requireContext()
                )
                builder.setTitle("Choose Cropping App")
                // A non-cancelable dialog is not closed by back presses or outside taps, so the
                // user has to pick an app.
                builder.setCancelable(false)
                builder.setAdapter(adapter) { _, item -> startActivityForResult(shareOptions[item].intent, this.cameraCropRequestCode) }
                builder.setOnCancelListener { _ ->
                    if (imageUri != null) {
                        // Deletes the captured image through its FileProvider URI and clears
                        // imageUri.
                        requireContext().contentResolver.delete(imageUri!!, null, null)
                        imageUri = null
                    }
                }
                val alert = builder.create()
                alert.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment get onOptionsItemSelected, used for the toolbar's up button.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes the whole hosting activity, not just this fragment. The method still returns
        // false in every case.
        if(item?.itemId == android.R.id.home)
            requireActivity().finish()

        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers below are registered with the fragment itself as owner. Removing them when
        // the view is destroyed stops a duplicate observer being added when onActivityCreated runs
        // again for a new view.
        viewModel.profileResult.removeObservers(this)
        viewModel.logoUploadResult.removeObservers(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.log(Thread.currentThread(),"onActivity Created")

        // Must run before any click handler or activity result uses viewModel, and it needs
        // viewModelFactory set beforehand.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[ProfileViewModel::class.java]

        // Created once per onActivityCreated, using the current time in milliseconds for a unique
        // name. This only builds the File object; nothing is written to disk here.
        this.tempImageFile = File(Environment.getExternalStorageDirectory(), "temp_${System.currentTimeMillis()}.jpg")

        binding.let {
            it.lifecycleOwner = this
            it.setSettings(viewModel)
            it.publishSettings.setOnClickListener {
                val directions = SettingsFragmentDirections.publishSettings()
                findNavController().navigate(directions)
            }
            // The edit button and the logo tap share one entry point: permission check, then the
            // image source dialog.
            it.clickEdit.setOnClickListener {
                requestCameraPermissions(this)
            }
            it.logoImage.setOnClickListener {
                requestCameraPermissions(this)
            }
            it.logout.setOnClickListener {
                // clearAllTables runs on the disk executor, and the login screen starts only after
                // it finishes, back on the main thread.
                appExecutors.diskExecutor.execute {
                    // Clears every table of the local database. The login screen starts only once
                    // this returns.
                    database.clearAllTables()
                    appExecutors.mainThreadExecutor.execute {

                        val intent = Intent(requireActivity(), LoginActivity::class.java)
                        // CLEAR_TASK with NEW_TASK empties the current task, so back from the
                        // login screen does not return to settings.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        requireActivity().finish()
                    }
                }
            }
            it.changePassword.setOnClickListener {
                val directions = SettingsFragmentDirections.changePassword()
                findNavController().navigate(directions)
            }

        }

        //Observing result
        viewModel.profileResult.observe(this, Observer { result ->

            if (viewModel.profileTrigger.value !=null){

                // Acts only once profileTrigger holds a value, so emissions before any trigger is
                // set are ignored.
                binding.setItemModel(result)
                Logger.log(Thread.currentThread(),result)
                when (result.state) {
                    LoadState.SUCCESS -> {
                        result.data?.let {
                            // Only a successful result with non-null data reaches the view model.
                            // LOADING changes nothing beyond the binding update above.
                            viewModel.setData(it)
                        }

                    }
                    LoadState.ERROR -> {
                        // Shows the no-network message when the network is down and the generic
                        // error otherwise.
                        val message =
                            if (!Utility.isNetworkAvailable(requireActivity())) getString(R.string.msg_no_network) else getString(
                                R.string.error_msg
                            )
                        Snackbar.make(binding.root, message,Snackbar.LENGTH_LONG).show()
                    }
                    LoadState.LOADING -> {
                    }
                }
            }

        })
        // Guarded by logoTrigger in the same way the profile observer is guarded by
        // profileTrigger.
        viewModel.logoUploadResult.observe(this, Observer { result ->
            if (viewModel.logoTrigger.value!=null){
                Logger.log(Thread.currentThread(), result)
                binding.setItemModel(result)
                when (result.state) {
                    LoadState.SUCCESS -> {
                        // A successful upload assigns profileTrigger, the value whose non-null
                        // state the profile observer checks.
                        viewModel.profileTrigger.value="2"
                    }
                    LoadState.ERROR -> {
                        val message =
                            if (!Utility.isNetworkAvailable(requireActivity())) getString(R.string.msg_no_network) else getString(
                                R.string.error_msg
                            )
                        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
                    }
                    LoadState.LOADING -> {
                    }
                }
            }

        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with the fragment's own DataBindingComponent so the layout's binding adapters
        // receive it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_home, container, false, this.dataBindingComponent)
        (requireActivity() as SettingsActivity).setSupportActionBar(binding.toolbar)
        // The cast requires this fragment to be hosted by SettingsActivity; any other host throws
        // ClassCastException.
        val actionBar = (requireActivity() as SettingsActivity).supportActionBar
        actionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
        }
        return binding.root
    }

    companion object {

        /**
         * Companion functions take the fragment explicitly to reach its private state.
         */
        private fun requestCameraPermissions(fragment: SettingsHomeFragment) {
            // Three outcomes: both permissions granted opens the dialog at once; both flagged for
            // rationale sends the user to the app settings page; anything else asks the system to
            // request both.
            if (ActivityCompat.checkSelfPermission(fragment.requireActivity(), fragment.permissions[0]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(fragment.requireActivity(), fragment.permissions[1]) == PackageManager.PERMISSION_GRANTED
            ) {

                Logger.log(Thread.currentThread(), "requesting permission- already there ")
                fragment.onPermissionsGranted()
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    fragment.requireActivity(),
                    fragment.permissions[0]
                )
                && ActivityCompat.shouldShowRequestPermissionRationale(
                    fragment.requireActivity(),
                    fragment.permissions[1]
                )
            ) {
                Logger.log(Thread.currentThread(), "requesting permission- sent to settings")
                // Set before leaving so onResume knows to re-check permissions on return.
                fragment.permissionRequestedInSettings = true
                val myAppSettings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                myAppSettings.data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                fragment.startActivityForResult(
                    myAppSettings,
                    fragment.settingsRequestCode
                )
            } else {
                Logger.log(Thread.currentThread(), "requesting permission")
                // Requests both permissions together. The answer arrives in
                // onRequestPermissionsResult under permissionRequestCode.
                fragment.requestPermissions(
                    fragment.permissions,
                    fragment.permissionRequestCode
                )
            }
        }

        private fun openGallery(fragment: SettingsHomeFragment) {
            val pm = fragment.requireContext().packageManager
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            val list: List<ResolveInfo?> = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            // With no app handling ACTION_PICK for images, nothing happens and the user gets no
            // message.
            if (list.isNotEmpty()) {
                fragment.startActivityForResult(intent, fragment.galleryRequestCode)
            }
        }

        private fun launchCamera(fragment: SettingsHomeFragment) {


            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // A null file, meaning creation failed, makes the camera flow stop without starting
            // any activity.
            val imgFile = createImageFile()
            if (imgFile != null) {
                // The authority is the package name plus ".provider" and must match the
                // FileProvider declared for the app, or getUriForFile throws.
                fragment.imageUri = FileProvider.getUriForFile(
                    fragment.requireContext(),
                    "${fragment.requireContext().packageName}.provider",
                    imgFile
                )

                // Grants the camera app read access to the URI it is given as EXTRA_OUTPUT.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                fragment.cameraImagePath = imgFile.absolutePath
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.imageUri)

                // Sent with cameraRequestCode, 0, so onActivityResult goes on to
                // startImageCropping.
                fragment.startActivityForResult(intent, fragment.cameraRequestCode)
            }
        }

        private fun createImageFile(): File? {
            var image: File? = null
            try {
                // The file lives in the directory returned by CameraFileUtils.getAppPicturesDir.
                // Any failure here, including in createTempFile, is caught and leaves image null.
                val root = CameraFileUtils.getAppPicturesDir()

                // Create an image file name
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                // The prefix is "IMG_", a four-digit year, month and day, an underscore, then
                // hours, minutes and seconds. createTempFile adds a random part and ".jpg", so two
                // calls in the same second still get different files.
                val imageFileName = "IMG_" + timeStamp + "_"
                image = File.createTempFile(imageFileName, ".jpg", root)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return image
        }
    }
}
