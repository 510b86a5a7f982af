// Stand-in for the RxHttp library (rxhttp.wrapper.param.Param): url, method and headers of one request;
// subclasses give the body.
package rxhttp.wrapper.param;

import com.melleria.interior.mode.api.Api;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.entity.KeyValuePair;

public abstract class Param {

    private final String url;
    private final Method method;
    private final List<KeyValuePair> headers = new ArrayList<>();
    private boolean assemblyEnabled = true;

    protected Param(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public Method getMethod() {
        return method;
    }

    /**
     * A null value sends no header.
     */
    public Param addHeader(String key, String value) {
        headers.add(new KeyValuePair(key, value));
        return this;
    }

    /**
     * Off: the param-assembly callback set in {@link RxHttpPlugins} is not run for this request.
     */
    public Param setAssemblyEnabled(boolean enabled) {
        assemblyEnabled = enabled;
        return this;
    }

    /**
     * The body sent, or null for a method without one.
     */
    public abstract RequestBody getRequestBody();

    /**
     * An http(s) url is used as it is; any other is a path on {@link Api#BASE_URL}, read now, so a
     * change of address made at run time applies to the next request.
     */
    public HttpUrl getHttpUrl() {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return HttpUrl.get(url);
        }
        String base = Api.BASE_URL;
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return HttpUrl.get(url.startsWith("/") ? base + url : base + "/" + url);
    }

    /**
     * Runs the param-assembly callback (when enabled) and builds the request. The headers the
     * callback adds go with this request only, so each request reads them afresh.
     */
    public Request buildRequest() {
        int ownHeaders = headers.size();
        try {
            if (assemblyEnabled) {
                RxHttpPlugins.onParamAssembly(this);
            }
            Request.Builder builder = new Request.Builder().url(getHttpUrl());
            for (KeyValuePair header : headers) {
                if (header.getValue() != null) {
                    builder.addHeader(header.getKey(), (String) header.getValue());
                }
            }
            return builder.method(method.name(), getRequestBody()).build();
        } finally {
            headers.subList(ownHeaders, headers.size()).clear();
        }
    }
}
