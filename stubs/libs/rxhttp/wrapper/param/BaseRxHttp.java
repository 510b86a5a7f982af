// Stand-in for the RxHttp library (rxhttp.wrapper.param.BaseRxHttp), with what RxHttp's annotation
// processor generates for this app: wrapResponseParse, from the app's config/ResponseParse.
package rxhttp.wrapper.param;

import android.util.Log;

import com.melleria.interior.config.ResponseParse;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.CallFactory;
import rxhttp.wrapper.parse.Parser;

public abstract class BaseRxHttp implements CallFactory {

    /**
     * The app's reply parser for a data of the given type.
     */
    public static <T> Parser<T> wrapResponseParse(Type type) {
        return new ResponseParse<>(type);
    }

    public abstract Request buildRequest();

    public abstract OkHttpClient getOkHttpClient();

    @Override
    public Call newCall() {
        return newCall(buildRequest());
    }

    /**
     * The call for a request already built (as the flows do to watch an upload).
     */
    public Call newCall(Request request) {
        if (RxHttpPlugins.isDebug()) {
            Log.d("RxHttp", request.method() + " " + request.url());
        }
        return getOkHttpClient().newCall(request);
    }
}
