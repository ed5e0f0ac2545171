@file:JvmName("TestApp")

package com.bravazo.stories

import android.os.Looper
import android.preference.PreferenceManager
import com.bravazo.stories.data.DatabaseHolder
import com.bravazo.stories.splash.api.Profile
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/** For @BeforeClass: starts the seeded stub server, lets [setUp] add to it, and points the app and its logo hosts at it. */
@JvmOverloads
fun startStubServer(setUp: StubServer.() -> Unit = {}): StubServer {
    val server = StubServer().seed().start(0)
    server.setUp()
    for (host in listOf("stories.base.url", "stories.cdn.url", "stories.media.cdn.url")) System.setProperty(host, server.baseUrl())
    return server
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main looper until [done], 300 tries 20 ms apart. */
fun waitFor(what: String, done: () -> Boolean) {
    repeat(300) {
        idle()
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}

/** Runs the main looper's clock 100 ms at a time until [value] gives non-null, for [seconds] at most. */
fun <T> waitFor(seconds: Int = 60, value: () -> T?): T {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(50)
    }
}

/** Signs in as login does: [token] under "authToken", [profile] stored. */
fun logIn(token: String?, profile: Profile = Profile(companyId = "1", id = "11", companyMail = "ada@amber.test")) {
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString("authToken", token).commit()
    storeProfile(profile)
}

/** Room refuses the main thread, so the profile is written on another. */
fun storeProfile(profile: Profile) {
    val db = DatabaseHolder.getInstance().database!!
    onAnotherThread { db.splashDao().setProfile(profile) }
}

fun storedProfile(): Profile? {
    val db = DatabaseHolder.getInstance().database!!
    var profile: Profile? = null
    onAnotherThread { profile = db.settingsDao().getProfile() }
    return profile
}

/** The first column of the first row of [sql] in the app's database. */
fun count(sql: String): Int =
    DatabaseHolder.getInstance().database!!.openHelper.readableDatabase.query(sql).use { it.moveToFirst(); it.getInt(0) }

private fun onAnotherThread(job: () -> Unit) {
    val thread = Thread(job)
    thread.start()
    thread.join()
}
