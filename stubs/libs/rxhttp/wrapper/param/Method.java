// Stand-in for the RxHttp library (rxhttp.wrapper.param.Method): the HTTP methods the app's params use.
package rxhttp.wrapper.param;

public enum Method {
    GET,
    POST
}
