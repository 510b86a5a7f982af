package com.melleria.interior.oam

import android.app.Activity
import com.melleria.interior.AppTest
import stubs.backend.StubBackend

/** The OA part's shared step: two records in the stand-in, the function opened from the home menu. */
abstract class OamTest : AppTest() {

    fun listShows(module: String, menu: String, first: Map<String, Any>, second: Map<String, Any>, vararg shown: String): Activity {
        StubBackend.put(module, first)
        StubBackend.put(module, second)
        loginAs("admin")
        val list = openFromHome(menu)
        try {
            waitUntil { texts(list).containsAll(shown.toList()) }
        } catch (e: IllegalStateException) {
            throw AssertionError("the list shows ${texts(list)}", e)
        }
        return list
    }
}
