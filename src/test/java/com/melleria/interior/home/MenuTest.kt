package com.melleria.interior.home

import android.app.Activity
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
}
