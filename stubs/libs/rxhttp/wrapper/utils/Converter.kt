// Stand-in for the RxHttp library (rxhttp.wrapper.utils.convertTo): reads a reply's body as JSON, by Gson.
@file:JvmName("Converter")

package rxhttp.wrapper.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.exception.HttpStatusCodeException

private val gson = Gson()

/**
 * The body of a successful reply read as rawType<types…> (rawType alone when no types are given).
 * A reply whose status is no success throws [HttpStatusCodeException].
 */
fun <R> Response.convertTo(rawType: Type, vararg types: Type): R {
    if (!isSuccessful) throw HttpStatusCodeException(this)
    val type = if (types.isEmpty()) rawType else TypeToken.getParameterized(rawType, *types).type
    return gson.fromJson<R>(body!!.string(), type) ?: throw JsonSyntaxException("empty body: ${request.url}")
}
