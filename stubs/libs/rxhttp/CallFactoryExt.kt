// Stand-in for the RxHttp library (rxhttp.toFlow, toAwait, toFlowResponse, toAwaitResponse,
// toDownloadFlow): sends a CallFactory's request on Dispatchers.IO and parses the reply.
package rxhttp

import android.net.Uri
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.callback.UriFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.CallFlow
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.parse.Parser

/**
 * A flow that, each time it is collected, sends the request and emits the reply as parser reads it.
 * Its onProgress reports the upload.
 */
fun <T> CallFactory.toFlow(parser: Parser<T>): CallFlow<T> =
    CallFlow { listener -> execute(parser, listener) }

/**
 * toFlow with the app's reply parser (config/ResponseParse): emits the reply's data as T.
 */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CallFactory.toFlow(): CallFlow<T> =
    toFlow(BaseRxHttp.wrapResponseParse<T>(typeOf<T>().javaType))

/**
 * Sends the request, each time it is awaited, and gives the reply as parser reads it.
 */
fun <T> CallFactory.toAwait(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = execute(parser, null)
}

/**
 * toAwait with the app's reply parser (config/ResponseParse): gives the reply's data as T.
 */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CallFactory.toAwait(): Await<T> =
    toAwait(BaseRxHttp.wrapResponseParse<T>(typeOf<T>().javaType))

/**
 * The same as [toFlow]<T>(): the reply's data, through the app's ResponseParse.
 */
inline fun <reified T> CallFactory.toFlowResponse(): CallFlow<T> = toFlow<T>()

/**
 * The same as [toAwait]<T>(): the reply's data, through the app's ResponseParse.
 */
inline fun <reified T> CallFactory.toAwaitResponse(): Await<T> = toAwait<T>()

/**
 * A flow that, each time it is collected, downloads the reply's body to the Uri that factory
 * inserts for it and emits that Uri. Its onProgress reports the download.
 */
fun CallFactory.toDownloadFlow(factory: UriFactory): CallFlow<Uri> = CallFlow { listener ->
    newCall().executeOnIo { response ->
        if (!response.isSuccessful) throw HttpStatusCodeException(response)
        val uri = factory.insert(response)
        val body = response.body!!
        val counter = ProgressCounter(body.contentLength(), listener)
        openOutputStream(factory, uri).use { out ->
            val input = body.byteStream()
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read != -1) {
                out.write(buffer, 0, read)
                counter.add(read.toLong())
                read = input.read(buffer)
            }
        }
        counter.done()
        uri
    }
}

private fun openOutputStream(factory: UriFactory, uri: Uri): OutputStream =
    if (uri.scheme == "file") {
        FileOutputStream(uri.path!!)
    } else {
        factory.context.contentResolver.openOutputStream(uri) ?: throw IOException("cannot write $uri")
    }

private suspend fun <T> CallFactory.execute(parser: Parser<T>, listener: ((Progress) -> Unit)?): T =
    newCall(listener).executeOnIo { parser.onParse(it) }

/**
 * Runs the call and block on its response on Dispatchers.IO; cancelling the coroutine cancels the
 * call.
 */
private suspend fun <R> Call.executeOnIo(block: (Response) -> R): R {
    val call = this
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { call.cancel() }
        Dispatchers.IO.asExecutor().execute {
            continuation.resumeWith(runCatching { call.execute().use(block) })
        }
    }
}

/**
 * The call, its body watched for the listener when there is one.
 */
private fun CallFactory.newCall(listener: ((Progress) -> Unit)?): Call {
    if (listener == null || this !is BaseRxHttp) return newCall()
    val request = buildRequest()
    val body = request.body ?: return newCall(request)
    return newCall(request.newBuilder().method(request.method, ProgressRequestBody(body, listener)).build())
}

/**
 * Tells the listener each new whole percent of total bytes; with total unknown, only the end.
 */
private class ProgressCounter(private val total: Long, private val listener: ((Progress) -> Unit)?) {
    private var count = 0L
    private var lastPercent = -1

    fun add(bytes: Long) {
        count += bytes
        if (total > 0) report((count * 100 / total).toInt().coerceAtMost(100))
    }

    fun done() = report(100)

    private fun report(percent: Int) {
        if (percent > lastPercent) {
            lastPercent = percent
            listener?.invoke(Progress(percent))
        }
    }
}

private class ProgressRequestBody(
    private val delegate: RequestBody,
    private val listener: (Progress) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val counter = ProgressCounter(contentLength(), listener)
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                counter.add(byteCount)
            }
        }.buffer()
        delegate.writeTo(counting)
        counting.flush()
        counter.done()
    }
}
