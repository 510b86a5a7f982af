// Stand-in for the RxHttp library (rxhttp.RxHttpPlugins): the OkHttpClient every request goes
// through, the debug switch and the param-assembly callback.
package rxhttp

import okhttp3.OkHttpClient
import rxhttp.wrapper.param.Param

object RxHttpPlugins {

    private var okHttpClient: OkHttpClient? = null
    private var debug = false
    private var paramAssembly: ((Param) -> Unit)? = null

    @JvmStatic
    fun init(client: OkHttpClient): RxHttpPlugins {
        okHttpClient = client
        return this
    }

    /**
     * true: each request's method and url go to the log.
     */
    fun setDebug(debug: Boolean): RxHttpPlugins {
        this.debug = debug
        return this
    }

    /**
     * Runs on every request's param as it is built (unless the request turned assembly off).
     */
    fun setOnParamAssembly(callback: (Param) -> Unit): RxHttpPlugins {
        paramAssembly = callback
        return this
    }

    /**
     * The client given to init, or a default one before init.
     */
    @JvmStatic
    fun getOkHttpClient(): OkHttpClient =
        okHttpClient ?: synchronized(this) { okHttpClient ?: OkHttpClient().also { okHttpClient = it } }

    @JvmStatic
    fun isDebug(): Boolean = debug

    @JvmStatic
    fun onParamAssembly(param: Param) {
        paramAssembly?.invoke(param)
    }
}
