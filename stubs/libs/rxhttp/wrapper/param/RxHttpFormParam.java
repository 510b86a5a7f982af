// Stand-in for the RxHttp library: rxhttp.wrapper.param.RxHttpFormParam as RxHttp's annotation
// processor generates it, the chain over a FormParam (the app's RxHttpInteriorPostParam extends it).
package rxhttp.wrapper.param;

import java.io.File;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.entity.UpFile;

public class RxHttpFormParam extends RxHttp<FormParam, RxHttpFormParam> {

    public RxHttpFormParam(FormParam param) {
        super(param);
    }

    public RxHttpFormParam add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    public RxHttpFormParam addAll(Map<String, ?> map) {
        param.addAll(map);
        return this;
    }

    public RxHttpFormParam addFile(UpFile file) {
        param.addFile(file);
        return this;
    }

    public RxHttpFormParam addFile(String key, File file) {
        return addFile(new UpFile(key, file));
    }

    public RxHttpFormParam addFile(String key, String path) {
        return addFile(new UpFile(key, path));
    }

    public RxHttpFormParam addFiles(List<? extends UpFile> files) {
        for (UpFile file : files) {
            addFile(file);
        }
        return this;
    }

    /**
     * Each element, a File or a path, goes as a part named key.
     */
    public RxHttpFormParam addFiles(String key, List<?> files) {
        for (Object file : files) {
            if (file instanceof File) {
                addFile(key, (File) file);
            } else {
                addFile(key, (String) file);
            }
        }
        return this;
    }

    /**
     * Sends the form as multipart even when it carries no file.
     */
    public RxHttpFormParam setMultiForm() {
        param.setMultiForm();
        return this;
    }
}
