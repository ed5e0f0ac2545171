/*
 * Sets up the app process: keeps a static handle to itself for code that needs a Context, creates
 * the notification channel and arranges dependency injection. Lifecycle callbacks are registered
 * before the component is built, so activities created after start-up are injected in
 * onActivityCreated and their tracked fragments when they attach. The built component's initialize
 * call receives the application, and WorkManager takes its configuration from this class.
 */
package com.bravazo.stories.util.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.work.Configuration
import com.bravazo.stories.di.AppComponentImpl
import com.bravazo.stories.di.TrackedFragment
import com.bravazo.stories.util.helperUtils.NotificationHelper
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector

/**
 * Builds the object graph at start-up and injects each activity when it is created and each
 * TrackedFragment when it attaches.
 */
class StoriesApplication : Application(), HasActivityInjector, Configuration.Provider {

    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    override fun onCreate() {
        super.onCreate()
        // Set first so code run in the rest of onCreate can call applicationContext(); reading it
        // earlier throws because the property is lateinit.
        instance = this
        NotificationHelper.createChannel(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Only activities that implement HasSupportFragmentInjector are injected here; any
                // other activity gets nothing from this callback.
                if (activity is HasSupportFragmentInjector) {
                    AndroidInjection.inject(activity)
                }
                (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
                        object : FragmentManager.FragmentLifecycleCallbacks() {
                            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                                // Injection on attach runs before the fragment's onCreate, so its
                                // @Inject fields are set by the time onActivityCreated reads them.
                                if (f is TrackedFragment) {
                                    AndroidSupportInjection.inject(f)
                                }
                            }
                        }, true)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // Built after the instance is set and the callbacks are registered.
        AppComponentImpl.builder().application(this).build().initialize(this)
    }

    override fun activityInjector(): AndroidInjector<Activity> = activityInjector

    // WorkManager starts on demand, from the first getInstance(context), with this configuration.
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    companion object {
        // Reading it before onCreate has run throws.
        lateinit var instance: StoriesApplication

        @JvmStatic
        fun applicationContext(): Context = instance.applicationContext

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext
    }
}
