package com.melleria.interior.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.AppTest
import com.melleria.interior.R
import com.melleria.interior.mvvm.home.activity.HomeActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Set-up of the account, home, statistics and channel tests: a screen tall enough for the whole home
 * menu to be laid out, and the menu function taken from the menu itself, not from its group's title.
 */
@Config(qualifiers = "h9000dp")
abstract class MenuTest : AppTest() {

    /** Opens the home screen's work tab and taps the menu function named [menu]; gives the screen it opens. */
    fun openMenu(menu: String): Activity {
        val home = workTab(open(HomeActivity::class.java))
        tap(waitFor { findAll(home.findViewById(R.id.homeFragment), menu).lastOrNull() })
        val intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The shown views whose text is [text], in the order of the views. */
    fun findAll(view: View, text: String): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView && view.text.toString() == text -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { findAll(view.getChildAt(it), text) }
        else -> emptyList()
    }

    /** The window of the dialog that [activity] shows under [tag]. */
    fun dialogView(activity: FragmentActivity, tag: String): View? =
        (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.window?.decorView

    /** Picks [name] in the choice dialog that [screen] shows under [tag] and confirms it. */
    fun pick(screen: FragmentActivity, tag: String, name: String) {
        val root = waitFor { dialogView(screen, tag)?.takeIf { findAll(it, name).isNotEmpty() } }
        tap(findAll(root, name).first())
        root.findViewById<View>(R.id.commonSure).performClick()
    }
}
