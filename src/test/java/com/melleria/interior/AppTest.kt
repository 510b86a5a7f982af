package com.melleria.interior

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melleria.interior.mode.api.Api
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.home.activity.HomeActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.StubBackend
import java.time.Duration

/**
 * Shared set-up of the tests: the stand-in backend on 127.0.0.1 with Api.BASE_URL pointed at it, a
 * logged-out app, and helpers that go the way a user goes.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun startBackend() {
        Api.BASE_URL = StubBackend.start()
        StubBackend.clear()
        LoginResponse.cleanSpUserInfo()
    }

    @After
    fun closeScreens() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** Opens an activity as Android would for [intent]. */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { controllers.add(it) }.setup().get()

    /** Logs [account] in through the stand-in, as a finished log-in leaves the app. */
    fun loginAs(account: String) {
        LoginResponse(userName = account, account = account, token = StubBackend.login(account)).putSpUserInfo()
    }

    /** Opens the home screen and taps the menu function named [menu]; gives the screen it opens. */
    fun openFromHome(menu: String): Activity {
        val home = workTab(open(HomeActivity::class.java))
        // The menu draws only the rows on screen: it scrolls on until the function shows.
        tap(waitFor { find(home.window.decorView, menu) ?: null.also { scrollLists(home.window.decorView) } })
        val intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Scrolls each list under [view] a step down. */
    fun scrollLists(view: View) {
        if (view is RecyclerView) view.scrollBy(0, 400)
        if (view is ViewGroup) (0 until view.childCount).forEach { scrollLists(view.getChildAt(it)) }
    }

    /** Switches the home screen to its work tab, the menu of the user's functions. */
    fun workTab(home: HomeActivity): HomeActivity = home.also {
        tap(waitFor { find(it.window.decorView, "工作") })
    }

    /** Taps [view] as a finger would: the click goes to it or to the nearest parent that listens. */
    fun tap(view: View) {
        var target = view
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick()
    }

    /** The shown view whose text is [text]. */
    fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Opens the activity that the app started last, checking it is of [type]. */
    fun <T : Activity> openNext(type: Class<T>): T {
        val intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        check(intent.component?.className == type.name) { "started ${intent.component?.className}, not ${type.name}" }
        return open(type, intent)
    }

    /** Runs the main looper (its clock too) until [value] gives something, while the app's requests run. */
    fun <T> waitFor(seconds: Long = 20, value: () -> T?): T {
        val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            check(System.nanoTime() < end) { "nothing came in $seconds s" }
            Thread.sleep(5)
        }
    }

    /** Waits until [condition] holds. */
    fun waitUntil(condition: () -> Boolean) = waitFor { if (condition()) true else null }

    /** The texts that a screen shows, in the order of its views. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
