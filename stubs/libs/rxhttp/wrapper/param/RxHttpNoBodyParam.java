// Stand-in for the RxHttp library: rxhttp.wrapper.param.RxHttpNoBodyParam as RxHttp's annotation
// processor generates it, the chain over a NoBodyParam (GET).
package rxhttp.wrapper.param;

public class RxHttpNoBodyParam extends RxHttp<NoBodyParam, RxHttpNoBodyParam> {

    public RxHttpNoBodyParam(NoBodyParam param) {
        super(param);
    }
}
