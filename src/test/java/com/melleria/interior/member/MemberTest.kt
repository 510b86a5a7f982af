package com.melleria.interior.member

import android.app.Activity
import android.view.View
import com.melleria.interior.AppTest
import com.melleria.interior.R
import org.robolectric.annotation.Config
import stubs.backend.StubBackend

/**
 * The member part's shared steps: records into the stand-in, then the menu function's list showing them. The
 * screen is tall so that the home grid lays out the member functions far down its menu.
 */
@Config(qualifiers = "h16000dp")
abstract class MemberTest : AppTest() {

    /** Whether [activity] shows every one of [parts] within its texts. */
    fun shows(activity: Activity, vararg parts: String) = texts(activity).let { t -> parts.all { p -> t.any { p in it } } }

    /** Puts [records] under [module], logs admin in, opens [menu] and waits until every record value shows. */
    fun listed(menu: String, module: String, vararg records: Map<String, Any>): Activity {
        records.forEach { StubBackend.put(module, it) }
        loginAs("admin")
        val list = openFromHome(menu)
        val values = records.flatMap { r -> r.values.filterIsInstance<String>() }.toTypedArray()
        waitUntil { shows(list, *values) }
        return list
    }

    /** A record's row button [name] (code [no]), as the stand-in's btnList gives it. */
    fun button(no: String, name: String): Pair<String, Any> =
        "btnList" to listOf(mapOf("buttonNo" to no, "buttonName" to name))

    /** Puts [record] under [module], opens [menu], taps the row's button [name]; gives the [type] screen it starts. */
    fun <T : Activity> rowOpens(menu: String, module: String, record: Map<String, Any>, name: String, type: Class<T>): T {
        StubBackend.put(module, record)
        loginAs("admin")
        val list = openFromHome(menu)
        tap(waitFor { find(list.window.decorView, name) })
        return openNext(type)
    }

    /** Presses the form's right-hand (submit/pass) button once the form has rows. */
    fun submit(form: Activity) = waitFor { form.findViewById<View>(R.id.receiptsEditRightBtn) }.performClick()
}
