package com.melleria.interior.oam

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melleria.interior.AppTest
import com.melleria.interior.mvvm.home.activity.HomeActivity
import com.melleria.interior.mvvm.home.adapter.HomeFunctionAdapter
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/** The OA part's shared steps: its menu functions lie far down the home menu, so it is scrolled to them. */
abstract class OamTest : AppTest() {

    fun listShows(module: String, menu: String, first: Map<String, Any>, second: Map<String, Any>, vararg shown: String): Activity {
        StubBackend.put(module, first)
        StubBackend.put(module, second)
        loginAs("admin")
        val list = openMenu(menu)
        try {
            waitUntil { texts(list).containsAll(shown.toList()) }
        } catch (e: IllegalStateException) {
            throw AssertionError("the list shows ${texts(list)}", e)
        }
        return list
    }

    /** Opens the home screen, scrolls its menu down to [menu] as a user would, taps it; gives the screen it opens. */
    fun openMenu(menu: String): Activity {
        val root = workTab(open(HomeActivity::class.java)).window.decorView
        val functions = waitFor { recycler(root)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        tap(waitFor { find(root, menu) ?: null.also { functions.scrollBy(0, functions.height / 2) } })
        val intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    private fun recycler(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter is HomeFunctionAdapter && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recycler(view.getChildAt(it)) }
        else -> null
    }
}
