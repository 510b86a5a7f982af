// Stand-in for the RxHttp library: rxhttp.wrapper.param.toFlowResponse / toAwaitResponse, which RxHttp's
// annotation processor generates for the app's config/ResponseParse.
@file:JvmName("ResponseParseExt")

package rxhttp.wrapper.param

import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.CallFlow

/**
 * A flow emitting the reply's data as T, through the app's ResponseParse.
 */
inline fun <reified T> CallFactory.toFlowResponse(): CallFlow<T> = toFlow<T>()

/**
 * An Await giving the reply's data as T, through the app's ResponseParse.
 */
inline fun <reified T> CallFactory.toAwaitResponse(): Await<T> = toAwait<T>()
