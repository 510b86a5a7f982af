// Stand-in for the RxHttp library (rxhttp.wrapper.param.FormParam): a form body, url-encoded, or
// multipart once it carries a file or setMultiForm() is called.
package rxhttp.wrapper.param;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.KeyValuePair;
import rxhttp.wrapper.entity.UpFile;

public class FormParam extends Param {

    private final List<KeyValuePair> bodyParam = new ArrayList<>();
    private final List<UpFile> files = new ArrayList<>();
    private boolean multiForm = false;

    public FormParam(String url, Method method) {
        super(url, method);
    }

    /**
     * A field of the form, sent as the value's text. A null value is not sent.
     */
    public FormParam add(String key, Object value) {
        bodyParam.add(new KeyValuePair(key, value));
        return this;
    }

    public FormParam addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public FormParam addFile(UpFile file) {
        files.add(file);
        return this;
    }

    public FormParam setMultiForm() {
        multiForm = true;
        return this;
    }

    /**
     * Takes every field named key out of the form.
     */
    public FormParam removeAllBody(String key) {
        Iterator<KeyValuePair> iterator = bodyParam.iterator();
        while (iterator.hasNext()) {
            if (key.equals(iterator.next().getKey())) {
                iterator.remove();
            }
        }
        return this;
    }

    public List<KeyValuePair> getBodyParam() {
        return bodyParam;
    }

    @Override
    public RequestBody getRequestBody() {
        FormBody.Builder form = new FormBody.Builder();
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        int parts = 0;
        for (KeyValuePair pair : bodyParam) {
            if (pair.getValue() != null) {
                form.add(pair.getKey(), String.valueOf(pair.getValue()));
                multipart.addFormDataPart(pair.getKey(), String.valueOf(pair.getValue()));
                parts++;
            }
        }
        for (UpFile upFile : files) {
            String type = URLConnection.guessContentTypeFromName(upFile.getFilename());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            multipart.addFormDataPart(upFile.getKey(), upFile.getFilename(), RequestBody.create(upFile.getFile(), mediaType));
            parts++;
        }
        // A multipart body needs a part; with none the form goes url-encoded and empty.
        return (multiForm || !files.isEmpty()) && parts > 0 ? multipart.build() : form.build();
    }
}
