package com.melleria.basics.base

import com.melleria.basics.utils.ActivityStackManager
import com.melleria.basics.utils.SpUtils
import com.zx.zxutils.ZXApp

/**
 * Application base: sets up what the basics layer needs (the key-value store, the activity
 * stack) in initialize, which subclasses extend with their own libraries.
 */
open class BaseApplication : ZXApp() {

    override fun onCreate() {
        super.onCreate()
        initialize()
    }

    open fun initialize() {
        SpUtils.init(this)
        registerActivityLifecycleCallbacks(ActivityStackManager)
    }
}
