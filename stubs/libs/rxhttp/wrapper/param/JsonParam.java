// Stand-in for the RxHttp library (rxhttp.wrapper.param.JsonParam): a JSON object body, written by Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonParam extends Param {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    private final Map<String, Object> bodyParam = new LinkedHashMap<>();

    public JsonParam(String url, Method method) {
        super(url, method);
    }

    /**
     * A member of the body; a later value under the same key replaces the earlier. Null members
     * are left out, as Gson writes by default.
     */
    public JsonParam add(String key, Object value) {
        bodyParam.put(key, value);
        return this;
    }

    public JsonParam addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /**
     * Adds every member of a JSON object, given as text.
     */
    public JsonParam addAll(String jsonObject) {
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(jsonObject).getAsJsonObject().entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    @Override
    public RequestBody getRequestBody() {
        JsonObject body = new JsonObject();
        for (Map.Entry<String, Object> entry : bodyParam.entrySet()) {
            Object value = entry.getValue();
            body.add(entry.getKey(), value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return RequestBody.create(GSON.toJson(body), JSON);
    }
}
