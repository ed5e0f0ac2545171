/*
 * Runs Room's LocalDatabase against a real SQLite file under Robolectric and checks its schema, a
 * version upgrade and the DAO queries the app relies on. Each test builds its database through
 * open(), which records it in db so that close() can release it after the test. Queries run on the
 * calling thread, so every DAO call has finished its work when it returns. Several tests write
 * through one DAO and read back through another, showing that the DAOs work on the same stored
 * rows.
 */
package com.bravazo.stories.data

import android.os.Looper
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bravazo.stories.camera.model.CameraResult
import com.bravazo.stories.splash.api.Profile
import com.bravazo.stories.story_view.model.CompanyStory
import com.bravazo.stories.story_view.model.Story
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocalDatabaseTest {

    /**
     * Robolectric's application context, which Room needs to place the database file.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds the most recently opened database so that close() can release it; a second open() in
     * one test replaces it, so the test must close the earlier instance itself, as the upgrade
     * test does.
     */
    private var db: LocalDatabase? = null

    /** A database file opened by Room through LocalDatabase_Impl; queries run inline. */
    private fun open(vararg migrations: Migration): LocalDatabase =
        Room.databaseBuilder(app, LocalDatabase::class.java, "room-test.db")
            .addMigrations(*migrations)
            .allowMainThreadQueries()
            .setQueryExecutor { it.run() }
            .build().also { db = it }

    @After
    fun close() {
        // The ?. call does nothing when the test never opened a database.
        db?.close()
    }

    /**
     * The default expiry of Long.MAX_VALUE outlives any cutoff, while tests pass 5 to make a story
     * expire against a cutoff of 10.
     */
    private fun story(companyId: String, storyId: String, expiryOn: Long = Long.MAX_VALUE) =
        Story().apply { this.companyId = companyId; this.storyId = storyId; this.expiryOn = expiryOn }

    @Test
    fun opensAtVersion6WithSevenTablesAndItsSchemaValidatesOnUpgrade() {
        val sqlite = open().openHelper.writableDatabase
        assertEquals(6, sqlite.version)
        // generateSequence stops at the first null, which comes once the cursor has no more rows;
        // use closes the cursor afterwards.
        val tables = sqlite.query("select name from sqlite_master where type='table'").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
        }
        assertTrue(tables.containsAll(listOf("GalleryData", "StoryMaster", "CompanyStoriesMaster", "PostMaster",
            "ProfileMaster", "StoryClappedUsers", "CreateStoryMaster")))
        // Lowering the stored version makes the next open see an upgrade from 5, so Room runs noOp
        // instead of treating the file as current.
        sqlite.version = 5
        // Closing releases the file, so the next open() reads the lowered version.
        db!!.close()
        // Room checks every table against the expected shape after a migration.
        val noOp = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {}
        }
        assertEquals(6, open(noOp).openHelper.writableDatabase.version)
    }

    @Test
    fun insertAllNumbersEachBatchAndMarkBatchFailedTouchesOnlyItsBatch() {
        val camera = open().cameraDao()
        fun batch(vararg paths: String) = paths.map { CameraResult().apply { filePath = it; createdOn = 1L } }
        // insertAll returns the id of the batch it creates, and each call's id is one higher than
        // the last; it numbers that batch's rows 1, 2, … in list order.
        val first = camera.insertAll(batch("/a.jpg", "/b.jpg"))
        val second = camera.insertAll(batch("/c.jpg"))
        assertEquals(first + 1, second)
        // getResults takes the batch id as a string.
        val rows = camera.getResults("$first")
        assertEquals(listOf("/a.jpg" to 1, "/b.jpg" to 2), rows.map { it.filePath to it.sequence })
        assertTrue(rows.all { it.masterId == first })

        // Story ids are "<masterId>_<index>": batch 1 leaves batch 2's stories.
        camera.saveStories(listOf(story("1", "1_0"), story("1", "1_1"), story("1", "2_0")))
        // 1_0 and 1_1 drop to upload status -1, while 2_0 keeps the status 1 it had after
        // saveStories.
        camera.markBatchFailed("1")
        val status = db!!.homeDao().getStoriesByIds(listOf("1_0", "1_1", "2_0")).associate { it.storyId to it.uploadStatus }
        assertEquals(mapOf("1_0" to -1, "1_1" to -1, "2_0" to 1), status)
    }

    @Test
    fun companiesComeBackWithTheirStoriesAndSeenAndExpiryRulesHold() {
        val database = open()
        val home = database.homeDao()
        // The stories are built with an empty companyId; the read below gives "1/101", showing
        // that saveCompanyStories stamps each story with its company's id.
        val own = CompanyStory().apply { companyId = "1"; selfCount = 1; stories = mutableListOf(story("", "101", 5L)) }
        val other = CompanyStory().apply { companyId = "2"; stories = mutableListOf(story("", "201"), story("", "202", 5L)) }
        val empty = CompanyStory().apply { companyId = "3" }
        home.saveCompanyStories("0", listOf(other, own, empty))

        val companies = home.getAllCompanyWithStories()
        // The company with selfCount 1 comes back first, though it was saved second.
        assertEquals("1", companies[0].companyStory!!.companyId)
        val byCompany = companies.associate { c -> c.companyStory!!.companyId to c.stories.map { it.companyId + "/" + it.storyId }.sorted() }
        // Company 3 has no stories but is still returned, with an empty list.
        assertEquals(mapOf("1" to listOf("1/101"), "2" to listOf("2/201", "2/202"), "3" to emptyList()), byCompany)

        database.storyViewDao().markStoryViewed("2", "201")
        // Only the viewed story 201 counts as seen; 202 of the same company does not.
        assertEquals(listOf("201"), home.getSeenStories("2").map { it.storyId })

        // Expired stories go, except those of the given (own) company.
        home.deleteExpiredStories(10L, "1")
        // With cutoff 10, 202 (expiry 5) is deleted, 101 (expiry 5) stays because it belongs to
        // company 1, and 201 stays with its Long.MAX_VALUE expiry.
        assertEquals(listOf("101", "201"), home.getStoriesByIds(listOf("101", "201", "202")).map { it.storyId }.sorted())

        // A company with no stored row gives no company story, by one story id or by several.
        assertNull(home.findCompanyStory("9", "101"))
        assertNull(home.findCompanyStoryByStoryIds("9", listOf("101", "201")))
    }

    @Test
    fun profileIsWrittenAndReadBackAndItsLogoUpdateReachesObservers() {
        val database = open()
        val seen = ArrayList<Profile?>()
        // observeForever needs no lifecycle owner; seen records each profile the LiveData emits,
        // in order.
        database.splashDao().getProfile().observeForever { seen.add(it) }
        database.splashDao().setProfile(Profile(companyId = "1", companyMail = "ada@amber.test", companyName = "Ada Moss", id = "11"))
        database.settingsDao().setLogo("https://cdn.example/logo.png")
        // Running the main looper's queued tasks delivers the pending emissions before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // Only the last emission has to carry the logo, since setLogo runs after setProfile.
        assertEquals("https://cdn.example/logo.png", seen.last()!!.logo)
        val stored = database.settingsDao().getProfile()
        assertEquals(listOf("1", "ada@amber.test", "Ada Moss", "11"), listOf(stored.companyId, stored.companyMail, stored.companyName, stored.id))
        // Three DAOs return equal profiles, so each one reads the same stored row.
        assertEquals(stored, database.cameraDao().splashConfig)
        assertEquals(stored, database.homeDao().getSplashConfig())
    }
}
