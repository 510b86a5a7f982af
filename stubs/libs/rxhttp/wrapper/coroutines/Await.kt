// Stand-in for the RxHttp library (rxhttp.wrapper.coroutines.Await): a request that runs when awaited.
package rxhttp.wrapper.coroutines

interface Await<T> {

    /**
     * Sends the request (again on each call) and gives the parsed reply.
     */
    suspend fun await(): T
}
