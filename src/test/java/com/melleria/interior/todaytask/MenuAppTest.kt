package com.melleria.interior.todaytask

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.melleria.interior.AppTest

/**
 * AppTest with what the HR, complaint and today's-task tests add: a list's floating plus button is found.
 */
abstract class MenuAppTest : AppTest() {

    /** The floating plus button of a list screen. */
    fun plus(view: View): View? = when {
        view is FrameLayout && view.hasOnClickListeners() && view.childCount == 1 && view.getChildAt(0) is AppCompatImageView -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { plus(view.getChildAt(it)) }
        else -> null
    }
}
