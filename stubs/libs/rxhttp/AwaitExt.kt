// Stand-in for the RxHttp library (rxhttp.map, newAwait, asFlow, awaitResult): what the app does with
// an Await.
package rxhttp

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import rxhttp.wrapper.coroutines.Await

/**
 * An Await giving transform of this one's value. The app's list calls declare Await<List<X>> yet
 * hand on a null `rows` as it is (their collectors get the null), so transform may give null.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R : Any> Await<T>.map(transform: suspend (T) -> R?): Await<R> = object : Await<R?> {
    override suspend fun await(): R? = transform(this@map.await())
} as Await<R>

/**
 * A new Await whose value block makes from this one's value (null passed on, as with [map]).
 */
fun <T, R : Any> Await<T>.newAwait(block: suspend (T) -> R?): Await<R> = map(block)

/**
 * A cold flow that awaits this on each collection and emits the value.
 */
fun <T> Await<T>.asFlow(): Flow<T> = flow { emit(await()) }

/**
 * The value, or the failure that awaiting it threw (a cancellation is thrown on).
 */
suspend fun <T> Await<T>.awaitResult(): Result<T> =
    try {
        Result.success(await())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
