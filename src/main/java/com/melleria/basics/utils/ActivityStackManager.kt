package com.melleria.basics.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

/**
 * Keeps the open activities in creation order, fed by the application's lifecycle callbacks, so
 * code without a screen of its own can reach the top one or close them all.
 */
object ActivityStackManager : Application.ActivityLifecycleCallbacks {

    private val activities = LinkedList<Activity>()

    /**
     * The most recently created activity that is still open, or null when none is.
     */
    fun getCurrentActivity(): Activity? = activities.lastOrNull()

    /**
     * Finishes every open activity; each leaves the stack as it is destroyed.
     */
    fun killAllActivity() {
        ArrayList(activities).forEach { if (!it.isFinishing) it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
