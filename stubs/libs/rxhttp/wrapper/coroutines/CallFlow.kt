// Stand-in for the RxHttp library (rxhttp.wrapper.coroutines.CallFlow and onProgress): the cold flow
// that toFlow and toDownloadFlow give; each collection sends the request once and emits its value.
package rxhttp.wrapper.coroutines

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import rxhttp.wrapper.entity.Progress

/**
 * @param call sends the request and gives its value; it reports the progress of the upload (or of
 * the download) to the listener it is given, when not null.
 */
class CallFlow<T> internal constructor(
    private val call: suspend (listener: ((Progress) -> Unit)?) -> T
) : Flow<T> by flow({ emit(call(null)) }) {

    /**
     * The same flow, that also calls progress, in the collector's context, each time the percent
     * done grows.
     */
    fun onProgress(progress: suspend (Progress) -> Unit): Flow<T> =
        channelFlow<Any?> {
            val value = call { trySend(it) }
            send(Value(value))
        }
            .buffer(Channel.UNLIMITED)
            .transform {
                @Suppress("UNCHECKED_CAST")
                if (it is Progress) progress(it) else emit((it as Value<T>).value)
            }

    private class Value<T>(val value: T)
}

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun <T> CallFlow<T>.onProgress(progress: suspend (Progress) -> Unit): Flow<T> = onProgress(progress)
