/*
 * Drives SettingsActivity under Robolectric against one StubServer, for a signed-in member of
 * company 1. It covers the profile fields, replacing the company logo through camera capture and
 * crop, the password form's checks and the server's answer, the publish settings screen and Up,
 * and log out. Before each test, signIn adds the member to the server and logIn stores the issued
 * token and a Profile whose logo points at the server. Each test opens the activity with open(),
 * finds the current screen with shown(), and uses waitFor for anything that does not arrive at
 * once.
 */
package com.bravazo.stories.settings

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bravazo.stories.R
import com.bravazo.stories.idle
import com.bravazo.stories.logIn
import com.bravazo.stories.settings.owner.activity.SettingsActivity
import com.bravazo.stories.settings.owner.fragment.ChangePasswordFragment
import com.bravazo.stories.settings.owner.fragment.PublishSettingsFragment
import com.bravazo.stories.settings.owner.fragment.SettingsHomeFragment
import com.bravazo.stories.settings.viewmodel.ProfileViewModel
import com.bravazo.stories.splash.api.Profile
import com.bravazo.stories.splash.owner.activity.LoginActivity
import com.bravazo.stories.startStubServer
import com.bravazo.stories.storedProfile
import com.bravazo.stories.waitFor
import com.bravazo.stories.util.resource.LoadState
import com.google.android.material.textfield.TextInputLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.io.File
import java.io.FileOutputStream

/**
 * The settings jobs as SettingsActivity runs them for the signed-in member of company 1, against
 * the stub server: the stored profile shown, the company's logo shown and changed, the password
 * changed, publish settings and Up, log out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    companion object {
        private lateinit var server: StubServer
        /**
         * A single server serves the whole class, so anything one test changes on it, such as
         * uploads or the member's password, is still there for the tests that follow.
         */
        @BeforeClass @JvmStatic fun startServer() { server = startStubServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Before
    fun signIn() {
        // The member is added again before every test, with the password that the change-password
        // tests type as the original.
        server.addUser("51", "kim@amber.test", "kimpass1", "Kim Vale", "admin", "1")
        // The stored logo URL points at the stub server's companyLogo path, so the settings screen
        // loads the logo from there.
        logIn(server.issueToken("kim@amber.test"),
            Profile(companyId = "1", companyMail = "kim@amber.test", companyName = "Kim Vale", id = "51",
                logo = server.baseUrl() + "companyLogo/amber.png"))
    }

    @Test
    fun settingsShowTheStoredProfile() {
        val activity = open()
        // Polls until both text views hold the stored profile's name and mail.
        waitFor("the profile") {
            activity.requireViewById<TextView>(R.id.settings_name_tv).text.toString() == "Kim Vale" &&
                activity.requireViewById<TextView>(R.id.settings_email_tv).text.toString() == "kim@amber.test"
        }
    }

    @Test
    fun theCompanysLogoIsShownAndACroppedPhotoUploadedAsTheNewLogoReplacesIt() {
        val app = RuntimeEnvironment.getApplication()
        // Camera and storage permissions are granted before the capture that the pick dialog
        // starts below.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val cropApp = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "com.example.crop"
                name = "com.example.crop.CropActivity"
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.crop" }
            }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("com.android.camera.action.CROP").setType("image/*"), cropApp)
        val activity = open()
        // Waits until the centre pixel of the loaded logo has the colour of the server's existing
        // logo image.
        waitFor("the company's logo") { logoColour(activity) == 0xFFFE9700.toInt() }

        activity.requireViewById<android.view.View>(R.id.clickEdit).performClick()
        // The dialog's item 0 starts the camera, as the next assertion checks.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The capture is answered RESULT_OK with an empty Intent, after which the activity starts
        // the crop.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, Intent())

        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        // The crop intent names its output file in EXTRA_OUTPUT. The test writes a 64 by 64 solid
        // blue JPEG there before answering the crop as OK.
        val cropped = File(crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!)
        val photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        FileOutputStream(cropped).use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent())

        // The server records the upload under the companyLogo part, for company 1.
        waitFor("the upload") { server.uploads().any { it.part == "companyLogo" && it.companyId == "1" } }
        val viewModel: ProfileViewModel = (shown(activity) as SettingsHomeFragment).viewModel
        // After the upload, both the view model's profile and the stored profile must hold the
        // server's companyLogo/1 URL. The screen must then load that image until the centre
        // pixel's blue channel is over 200, which means the blue photo and not the earlier logo.
        waitFor("the refreshed profile") { viewModel.profile?.logo == server.baseUrl() + "companyLogo/1" }
        assertEquals(server.baseUrl() + "companyLogo/1", storedProfile()!!.logo)
        waitFor("the new logo from the server") { Color.blue(logoColour(activity) ?: 0) > 200 }
    }

    @Test
    fun passwordChangeChecksTheFieldsThenSendsTheRequestAndGoesBack() {
        val activity = open()
        // Requests made before this test are counted, so the later check only looks at the ones
        // this test sent.
        val before = server.requests().size
        activity.requireViewById<android.view.View>(R.id.changePassword).performClick()
        idle()
        assertTrue(shown(activity) is ChangePasswordFragment)
        activity.requireViewById<EditText>(R.id.original_password_input).setText("kimpass1")
        activity.requireViewById<EditText>(R.id.new_password_input).setText("abc")
        activity.requireViewById<EditText>(R.id.confirm_password_input).setText("abc")
        activity.requireViewById<android.view.View>(R.id.change_action).performClick()
        // A three-letter new password fails the six-character minimum, with the error shown on the
        // new password field.
        waitFor("the length error") { error(activity, R.id.new_password_layout) == "Please enter at least 6 characters." }

        // A confirmation that differs only in case is refused too, with its error on the field
        activity.requireViewById<EditText>(R.id.new_password_input).setText("Newpass1")
        activity.requireViewById<EditText>(R.id.confirm_password_input).setText("newpass1")
        activity.requireViewById<android.view.View>(R.id.change_action).performClick()
        waitFor("the mismatch error") { error(activity, R.id.confirm_password_layout) == "Password and Confirm Password should be same." }
        // Neither refused attempt reached the server's changePassword endpoint.
        assertTrue(server.requests().drop(before).none { it.contains("user/changePassword") })

        activity.requireViewById<EditText>(R.id.confirm_password_input).setText("Newpass1")
        activity.requireViewById<android.view.View>(R.id.change_action).performClick()
        // Success shows a toast, then the screen goes back to settings home and the server holds
        // the new password.
        waitFor("the answer") { ShadowToast.getTextOfLatestToast() == "Password successfully changed" }
        idle()
        assertTrue(shown(activity) is SettingsHomeFragment)
        assertEquals("Newpass1", server.member("kim@amber.test").password)
    }

    @Test
    fun aPasswordChangeRefusedWithAPlainTextBodyLeavesTheForm() {
        // The stub answers changePassword with a 401 and a plain-text body. The finally block
        // calls answerPlain with status 0 and no body, so later tests on the shared server get the
        // normal answer.
        server.answerPlain("user/changePassword", 401, "Unauthorized")
        try {
            val activity = open()
            activity.requireViewById<android.view.View>(R.id.changePassword).performClick()
            idle()
            activity.requireViewById<EditText>(R.id.original_password_input).setText("kimpass1")
            activity.requireViewById<EditText>(R.id.new_password_input).setText("Newpass1")
            activity.requireViewById<EditText>(R.id.confirm_password_input).setText("Newpass1")
            activity.requireViewById<android.view.View>(R.id.change_action).performClick()
            // The refusal shows as an ERROR status in the fragment binding's state, and the form
            // stays on screen.
            waitFor("the refusal") { (shown(activity) as ChangePasswordFragment).getBinding().state?.status == LoadState.ERROR }
            idle()
            assertTrue(shown(activity) is ChangePasswordFragment)
        } finally {
            server.answerPlain("user/changePassword", 0, null)
        }
    }

    @Test
    fun publishSettingsShowItsSwitchesAndUpComesBack() {
        val activity = open()
        activity.requireViewById<android.view.View>(R.id.publishSettings).performClick()
        idle()
        assertTrue(shown(activity) is PublishSettingsFragment)
        // The three switches and the publish button must all be shown.
        for (id in intArrayOf(R.id.switch1, R.id.switch2, R.id.switch3, R.id.publish)) {
            assertTrue(activity.requireViewById<android.view.View>(id).isShown)
        }
        // Up from publish settings returns to settings home, and a second Up from there finishes
        // the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        idle()
        assertTrue(shown(activity) is SettingsHomeFragment)
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun logOutClearsTheTablesAndOpensLoginOnANewTask() {
        val activity = open()
        activity.requireViewById<android.view.View>(R.id.logout).performClick()
        // The login start may come after the click returns, so the test waits until an activity
        // has been started.
        waitFor("login") { shadowOf(activity).peekNextStartedActivity() != null }
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The flags are masked to these two, so other flags on the intent do not matter, but both
        // must be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
            login.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        assertTrue(activity.isFinishing)
        // No stored profile is left after log out.
        assertNull(storedProfile())
    }

    private fun open(): FragmentActivity {
        // setup() takes the activity through create, start, resume and visible, and idle() then
        // runs the main-looper work those steps posted.
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
        return activity
    }

    /**
     * Each !! fails the test if there is no nav host or no current destination.
     */
    private fun shown(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_settings)!!
            .childFragmentManager.primaryNavigationFragment!!

    /** The centre pixel of the logo as loaded, or null while the placeholder shows. */
    private fun logoColour(activity: FragmentActivity): Int? {
        // Only a BitmapDrawable counts as loaded, and any other drawable gives null.
        val bitmap = ((shown(activity) as SettingsHomeFragment).binding.logoImage.drawable as? BitmapDrawable)?.bitmap
        return bitmap?.getPixel(bitmap.width / 2, bitmap.height / 2)
    }

    /**
     * The TextInputLayout's error text, or null when no error is set.
     */
    private fun error(activity: FragmentActivity, layout: Int) =
        activity.requireViewById<TextInputLayout>(layout).error?.toString()
}
