// Stand-in for the RxHttp library: rxhttp.wrapper.param.RxHttpEncryptFormParam, the chain that
// RxHttp.postEncryptForm returns. The param class it was generated from is not in the app's tree and
// its callers say nothing of a cipher: the form goes as a plain url-encoded form.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Map;

public class RxHttpEncryptFormParam extends RxHttpFormParam {

    private static final Gson GSON = new Gson();

    public RxHttpEncryptFormParam(FormParam param) {
        super(param);
    }

    /**
     * Adds each field of a bean as a form field, under its JSON name: a string or number as its
     * text, a list or object as its JSON; null fields are left out.
     */
    public RxHttpEncryptFormParam add(Object bean) {
        for (Map.Entry<String, JsonElement> entry : GSON.toJsonTree(bean).getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            add(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return this;
    }
}
