// Stand-in for the RxHttp library (rxhttp.wrapper.exception.HttpStatusCodeException): a reply whose
// HTTP status is not a success.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

class HttpStatusCodeException(response: Response) :
    IOException("${response.code} ${response.message} ${response.request.url}") {

    val statusCode: Int = response.code
}
