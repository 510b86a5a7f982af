/*
 * Follows the home screen's scan button. The scanning screen asks for a scan through an activity
 * result, and the test answers with a code link. The code read from that link is checked with the
 * qrCode check path, and the url in its answer is loaded in the web view. shownById walks the view
 * tree depth first and skips any view that is not visible, together with its children.
 */
package com.melleria.interior.warehouse

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.maning.mlkitscanner.scan.MNScanManager
import com.melleria.interior.R
import com.melleria.interior.basics.BasicsTest
import com.melleria.interior.mode.api.Api
import com.melleria.interior.mvvm.home.activity.HomeActivity
import com.melleria.interior.mvvm.scanning.activity.BarcodeScanningActivity
import com.melleria.interior.mvvm.webview.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/** The home screen's scan button: the scanner's answer is checked with the backend and its page opens. */
class ScanTest : BasicsTest() {

    /**
     * A hidden parent prunes its whole subtree. Among visible views, the first match in child
     * order is returned.
     */
    private fun shownById(view: View, id: Int): View? = when {
        view.visibility != View.VISIBLE -> null
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownById(view.getChildAt(it), id) }
        else -> null
    }

    @Test
    fun scannedCarCodeOpensThePageTheBackendNames() {
        val page = "${Api.BASE_URL}/files/car-C77.html"
        StubBackend.put("/yzManageApp/qrCode/check", mapOf("carCode" to "C77", "url" to page))
        loginAs("admin")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = workTab(open(HomeActivity::class.java))
        // Waiting for a visible match keeps the tap from landing on a homeScanning view that
        // exists but is hidden.
        tap(waitFor { shownById(home.window.decorView, R.id.homeScanning) })
        val scan = openNext(BarcodeScanningActivity::class.java)
        // The scanner (a camera screen elsewhere) is asked for through the stand-in's scan intent; it answers here.
        val ask = waitFor { shadowOf(scan).nextStartedActivityForResult }
        assertEquals(MNScanManager.ACTION_SCAN, ask.intent.action)
        // Empties the queue of started activities, so the activity started after the result below
        // is the next one taken.
        while (app.nextStartedActivity != null) Unit
        shadowOf(scan).receiveResult(ask.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra(
            MNScanManager.INTENT_KEY_RESULT_SUCCESS, arrayListOf("http://127.0.0.1/qrCode/getQRCodePage?type=1&code=C77")))
        val web = openNext(WebViewActivity::class.java)
        assertEquals(page, shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // The code C77, read from the scanned link's code parameter, is what reaches the check
        // path.
        assertEquals("C77", StubBackend.received("/yzManageApp/qrCode/check").last()["carCode"])
    }
}
