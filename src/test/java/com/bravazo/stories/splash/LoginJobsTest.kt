/*
 * Drives LoginActivity under Robolectric against one StubServer. Sign-in goes through the form's
 * empty-field checks, a wrong password and a right one, and forgot password is tried with a known
 * and an unknown address. Messages are read as Snackbar texts found by walking the window's view
 * tree, and the current screen is the login nav host's primary navigation fragment. A successful
 * sign-in must store an auth token and a profile with the company's mail, id and logo URL, start
 * HomeActivity and finish the login activity.
 */
package com.bravazo.stories.splash

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bravazo.stories.R
import com.bravazo.stories.api.ApiSettings
import com.bravazo.stories.home.owner.activity.HomeActivity
import com.bravazo.stories.idle
import com.bravazo.stories.splash.owner.activity.LoginActivity
import com.bravazo.stories.splash.owner.fragment.ForgotPasswordFragment
import com.bravazo.stories.splash.owner.fragment.LoginFragment
import com.bravazo.stories.startStubServer
import com.bravazo.stories.storedProfile
import com.bravazo.stories.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Login and forgot password as LoginActivity runs them against the stub server (the launcher's
 * choice between login and home is AppStartTest's).
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = startStubServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun signInChecksTheFieldsShowsTheServersRefusalAndOpensHomeWithProfileAndLogo() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val login = shown(activity) as LoginFragment

        // An empty form reports the email first, and the password message only comes once an email
        // has been typed.
        login.binding.loginButton.performClick()
        waitFor("the empty email message") { "Email cannot be empty" in snackbars(activity) }
        login.binding.mailEditText.setText("ada@amber.test")
        login.binding.loginButton.performClick()
        waitFor("the empty password message") { "Password cannot be empty" in snackbars(activity) }
        login.binding.passwordEditText.setText("wrong-password")
        login.binding.loginButton.performClick()
        // The server's refusal text is shown as sent, and no authToken is stored in the
        // preferences.
        waitFor("the server's refusal") { "Incorrect password entered" in snackbars(activity) }
        assertEquals(null, ApiSettings.getPreferences(RuntimeEnvironment.getApplication()).getString("authToken", null))

        login.binding.passwordEditText.setText("secret123")
        login.binding.loginButton.performClick()
        // The right password leads to HomeActivity being started, which may come after the click
        // returns.
        waitFor("home") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        val token = ApiSettings.getPreferences(RuntimeEnvironment.getApplication()).getString("authToken", null)
        assertTrue(!token.isNullOrEmpty())
        val profile = storedProfile()!!
        assertEquals("ada@amber.test", profile.companyMail)
        assertEquals("1", profile.companyId)
        // The logo is stored as a full URL on the stub server.
        assertEquals(server.baseUrl() + "companyLogo/amber.png", profile.logo)
    }

    @Test
    fun forgotPasswordTakesTheTypedEmailAndShowsTheServersAnswer() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val login = shown(activity) as LoginFragment
        login.binding.mailEditText.setText("ada@amber.test")
        // The email typed on the login screen is carried over into the forgot password form.
        login.binding.forgotPasswordText.performClick()
        idle()

        val forgot = shown(activity) as ForgotPasswordFragment
        assertEquals("ada@amber.test", forgot.binding.emailInput.text.toString())
        forgot.binding.changeAction.performClick()
        // A registered address gets the server's answer naming it, while an unregistered one gets
        // the refusal instead.
        waitFor("the server's answer") { "A link to reset your password was sent to ada@amber.test" in snackbars(activity) }

        forgot.binding.emailInput.setText("nobody@amber.test")
        forgot.binding.changeAction.performClick()
        waitFor("the server's refusal") { "No account is registered with this email" in snackbars(activity) }
    }

    private fun shown(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_login)!!
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Collects the text of every Snackbar text view in the window, depth-first. The callers check
     * with in, so earlier messages still in the view tree do not break the checks.
     */
    private fun snackbars(activity: FragmentActivity): List<String> {
        val texts = ArrayList<String>()
        fun collect(view: View) {
            if (view.id == com.google.android.material.R.id.snackbar_text) texts.add((view as TextView).text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(activity.window.decorView)
        return texts
    }
}
