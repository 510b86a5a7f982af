// Stand-in for the RxHttp library: rxhttp.wrapper.param.RxHttp as RxHttp's annotation processor
// generates it for this app (postForm, postJson, get, postEncryptForm, and postInteriorParam from the
// app's config/InteriorPostParam), over OkHttp.
package rxhttp.wrapper.param;

import com.melleria.interior.config.InteriorPostParam;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import rxhttp.RxHttpPlugins;

@SuppressWarnings("unchecked")
public class RxHttp<P extends Param, R extends RxHttp<P, R>> extends BaseRxHttp {

    protected final P param;

    private long connectTimeoutMillis = 0;
    private long readTimeoutMillis = 0;
    private long writeTimeoutMillis = 0;

    protected RxHttp(P param) {
        this.param = param;
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(new NoBodyParam(url, Method.GET));
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(new FormParam(url, Method.POST));
    }

    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(new JsonParam(url, Method.POST));
    }

    public static RxHttpEncryptFormParam postEncryptForm(String url) {
        return new RxHttpEncryptFormParam(new FormParam(url, Method.POST));
    }

    public static RxHttpInteriorPostParam postInteriorParam(String url) {
        return new RxHttpInteriorPostParam(new InteriorPostParam(url));
    }

    public R connectTimeout(long millis) {
        connectTimeoutMillis = millis;
        return (R) this;
    }

    public R readTimeout(long millis) {
        readTimeoutMillis = millis;
        return (R) this;
    }

    public R writeTimeout(long millis) {
        writeTimeoutMillis = millis;
        return (R) this;
    }

    /**
     * false: the param-assembly callback (the common headers) is not run for this request.
     */
    public R setAssemblyEnabled(boolean enabled) {
        param.setAssemblyEnabled(enabled);
        return (R) this;
    }

    @Override
    public Request buildRequest() {
        return param.buildRequest();
    }

    /**
     * The client given to {@link RxHttpPlugins#init}, with this request's own timeouts if any.
     */
    @Override
    public OkHttpClient getOkHttpClient() {
        OkHttpClient client = RxHttpPlugins.getOkHttpClient();
        if (connectTimeoutMillis == 0 && readTimeoutMillis == 0 && writeTimeoutMillis == 0) {
            return client;
        }
        OkHttpClient.Builder builder = client.newBuilder();
        if (connectTimeoutMillis != 0) builder.connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS);
        if (readTimeoutMillis != 0) builder.readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS);
        if (writeTimeoutMillis != 0) builder.writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS);
        return builder.build();
    }
}
