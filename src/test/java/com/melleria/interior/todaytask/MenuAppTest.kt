package com.melleria.interior.todaytask

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.melleria.interior.AppTest
import com.melleria.interior.mvvm.home.activity.HomeActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * AppTest with what the HR, complaint and today's-task tests add: a home menu entry further down the work tab is
 * scrolled to as a finger would, and a list's floating plus button is found.
 */
abstract class MenuAppTest : AppTest() {

    /** Opens the home screen, scrolls its work tab until [menu] shows and taps it; gives the screen it opens. */
    fun openFromMenu(menu: String): Activity {
        val home = workTab(open(HomeActivity::class.java))
        tap(waitFor { find(home.window.decorView, menu) ?: null.also { scroll(home.window.decorView) } })
        val intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    private fun scroll(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is RecyclerView) view.scrollBy(0, view.height / 2)
        else if (view is ViewGroup) (0 until view.childCount).forEach { scroll(view.getChildAt(it)) }
    }

    /** The floating plus button of a list screen. */
    fun plus(view: View): View? = when {
        view is FrameLayout && view.hasOnClickListeners() && view.childCount == 1 && view.getChildAt(0) is AppCompatImageView -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { plus(view.getChildAt(it)) }
        else -> null
    }
}
