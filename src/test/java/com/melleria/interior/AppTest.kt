package com.melleria.interior

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.melleria.interior.mode.api.Api
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.common.adapter.DesignAdapter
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

    /** Scrolls each list under [view] half its height down (a longer step could pass a row by), from its end back to its top. */
    fun scrollLists(view: View) {
        if (view is RecyclerView) if (view.canScrollVertically(1)) view.scrollBy(0, view.height / 2) else view.scrollToPosition(0)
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
            check(System.nanoTime() < end) { "nothing came in $seconds s; the last screen showed ${controllers.lastOrNull()?.get()?.let { texts(it) }}" }
            Thread.sleep(5)
        }
    }

    /** The fields of the last request to [path], once one has come in. */
    fun sent(path: String) = waitFor { StubBackend.received(path).lastOrNull() }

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

    /** The shown views whose text is [text], in the order of the views. */
    fun findAll(view: View, text: String): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView && view.text.toString() == text -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { findAll(view.getChildAt(it), text) }
        else -> emptyList()
    }

    /** Scrolls to and taps the form row titled [title]. */
    fun tapRow(root: View, title: String) = tap(waitFor { find(root, title) ?: null.also { scrollLists(root) } })

    /** Taps the form row titled [title] and, in the choice dialog it opens (by [tag]), picks [choice] and confirms by [sure]. */
    fun choose(form: FragmentActivity, title: String, tag: String, choice: String, sure: Int = R.id.commonWheelDialogSure) {
        tapRow(form.window.decorView, title)
        val dialog = dialogRoot(form, tag) { find(it, choice) != null }
        tap(find(dialog, choice)!!)
        dialog.findViewById<View>(sure).performClick()
    }

    /** The window of the dialog that [form] shows under [tag], once it is showing and [ready]. */
    protected fun dialogRoot(form: FragmentActivity, tag: String, ready: (View) -> Boolean): View = waitFor {
        (form.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.takeIf { it.isShowing }?.window?.decorView?.takeIf(ready)
    }

    /**
     * Picks [text] in the chooser dialog shown under [tag] (or, for a dialog shown a second time, whose tag the
     * fragment manager has dropped, the one shown) and confirms with its [sure] button.
     */
    fun pick(screen: FragmentActivity, tag: String, text: String, sure: Int) {
        val dialog = waitFor {
            screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
                ?: screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.tag == null && it.dialog?.isShowing == true }
        }
        val root = waitFor { dialog.dialog?.window?.decorView?.takeIf { find(it, text) != null } }
        tap(find(root, text)!!)
        root.findViewById<View>(sure).performClick()
    }

    /** The input of the form row titled [title], the form scrolled down to it. */
    fun editOf(form: Activity, title: String): EditText {
        val root = form.window.decorView
        val rows = waitFor { formRows(root) }
        var row = waitFor { find(root, title) ?: null.also { rows.scrollBy(0, rows.height / 3) } }
        while (edits(row).isEmpty()) row = row.parent as View
        return edits(row).first()
    }

    private fun formRows(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter is DesignAdapter -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { formRows(view.getChildAt(it)) }
        else -> null
    }

    private fun edits(view: View): List<EditText> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> emptyList()
    }
}
