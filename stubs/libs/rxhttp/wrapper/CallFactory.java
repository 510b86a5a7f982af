// Stand-in for the RxHttp library (rxhttp.wrapper.CallFactory): what makes an OkHttp call; the
// receiver of toFlow / toAwait.
package rxhttp.wrapper;

import okhttp3.Call;

public interface CallFactory {

    Call newCall();
}
