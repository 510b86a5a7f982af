/*
 * Shows one web page whose address arrives in the starting Intent, optionally sending the login
 * token as request headers on the first load. initData reads the extras, wires the toolbar
 * buttons, sets up the WebView and its two clients, and then loads the page. The chrome client
 * mirrors the page title and load progress into the toolbar and progress bar. Back presses walk
 * the page history before leaving the screen. The lifecycle overrides pass pause, resume and
 * destroy on to the WebView.
 */
package com.melleria.interior.mvvm.webview.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.visible
import com.melleria.interior.R
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityWebViewBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.webview.viewmodel.WebViewViewModel
import com.zx.zxutils.util.ZXDialogUtil
import java.util.HashMap

class WebViewActivity : InteriorActivity<WebViewViewModel, ActivityWebViewBinding>() {

    /**
     * Nullable because getStringExtra returns null when the extra is absent; a null value is
     * loaded as an empty string.
     */
    private var url: String? = ""
    private var isAddHeaderToken = false

    companion object {
        private const val INTENT_URL_ = "url"
        private const val INTENT_HEADER_TOKEN = "headerToken"

        /**
         * @param url 打开的网页的url
         * @param isAddHeaderToken 是否在header中携带token
         */
        fun newInstance(activity: FragmentActivity, url: String?, isAddHeaderToken: Boolean = false): Intent {
            // Both extras are always written, so the screen reads a null url only when the caller
            // passes null.
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra(INTENT_URL_, url)
            intent.putExtra(INTENT_HEADER_TOKEN, isAddHeaderToken)
            return intent
        }
    }

    override fun getViewBinding(): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): WebViewViewModel {
        return WebViewViewModel()
    }

    /**
     * The page load comes last, after both clients are attached, so the first page's title and
     * progress already reach the toolbar and progress bar.
     */
    override fun initData(savedInstanceState: Bundle?) {
        url = intent.getStringExtra(INTENT_URL_)
        isAddHeaderToken = intent.getBooleanExtra(INTENT_HEADER_TOKEN, false)

        // The back arrow goes through onBackPressed, so it steps back through page history before
        // leaving the screen.
        binding.interiorToolBar.setOnBackClick { onBackPressed() }

        binding.interiorToolBar.setRightImage(R.drawable.icon_cross)
        // The cross calls killMyself directly, ignoring any page history.
        binding.interiorToolBar.setOnRightImageClick { killMyself() }

        // A max of 100 matches the 0 to 100 range that onProgressChanged reports.
        binding.progressBar.max = 100
        binding.progressBar.progressDrawable = ContextCompat.getDrawable(this, R.drawable.web_view_progress)
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        // Together with loadWithOverviewMode, this makes wide pages start zoomed out to fit the
        // screen width.
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (!title.isNullOrEmpty()) {
                    // Titles longer than 10 characters are cut. A 14-character title shows its
                    // first 10 characters plus "...", while a 10-character title shows as is.
                    binding.interiorToolBar.setTitleText(if (title.length > 10) (title.substring(0, 10) + "...") else title)
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressBar.setProgress(newProgress)
                // The bar stays shown while loading and is hidden only when progress reaches
                // exactly 100.
                if (newProgress != 100) {
                    binding.progressBar.visible()
                } else {
                    binding.progressBar.gone()
                }
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            // Returns the base result, which is false, so the WebView opens links itself instead
            // of handing them to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Shows the SslError's text in a dialog, and its button dismisses the dialog and
                // calls killMyself. The base call below runs right away, without waiting for the
                // dialog.
                ZXDialogUtil.showInfoDialog(this@WebViewActivity, "警告", error.toString(), DialogInterface.OnClickListener { di, _ ->
                    di.dismiss()
                    killMyself()
                }, false)
                super.onReceivedSslError(view, handler, error)
            }
        }
        // The headers go only with this first request, and links followed later inside the page do
        // not carry them.
        if (isAddHeaderToken) {
            binding.webView.loadUrl(url ?: "", HashMap<String, String>().apply {
                // The same token is sent twice: once raw under "token" and once as a Bearer value
                // under "Authorization".
                this["token"] = LoginResponse.getToken()
                this["Authorization"] = "Bearer ${LoginResponse.getToken()}"
            })
        } else {
            binding.webView.loadUrl(url ?: "")
        }
    }

    /**
     * Left empty because this screen observes nothing from its ViewModel.
     */
    override fun addSubscriptions() {
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * clearCache(true) also deletes cached files on disk. The WebView is destroyed before the
     * activity's own teardown.
     */
    override fun onDestroy() {
        binding.webView.clearCache(true)
        binding.webView.destroy()
        super.onDestroy()
    }

    /**
     * Forwarding pause and resume lets the WebView suspend and restart its page work along with
     * the activity.
     */
    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        binding.webView.onResume()
        super.onResume()
    }
}
