// Stand-in for the RxHttp library (rxhttp.wrapper.entity.Progress): how far an upload or a download is.
package rxhttp.wrapper.entity

/**
 * @param progress percent done, 0 to 100
 */
class Progress(val progress: Int)
