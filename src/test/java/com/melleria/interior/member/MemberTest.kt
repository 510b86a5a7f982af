package com.melleria.interior.member

import android.app.Activity
import com.melleria.interior.AppTest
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
}
