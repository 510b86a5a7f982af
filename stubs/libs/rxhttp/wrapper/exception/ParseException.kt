// Stand-in for the RxHttp library (rxhttp.wrapper.exception.ParseException): a reply that came back
// but that the parser refuses, with the code and message the parser read.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

@Suppress("UNUSED_PARAMETER")
class ParseException(val errorCode: String, message: String?, response: Response) : IOException(message)
