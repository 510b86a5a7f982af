// Stand-in for the RxHttp library (rxhttp.wrapper.callback.UriFactory): where a download is written,
// given as a content or file Uri that the app's factories make.
package rxhttp.wrapper.callback

import android.content.Context
import android.net.Uri
import okhttp3.Response

abstract class UriFactory(val context: Context) {

    /**
     * The Uri of a file already there for this download, if any.
     */
    open fun query(): Uri? = null

    /**
     * The Uri the downloaded body is written to.
     */
    abstract fun insert(response: Response): Uri
}
