// Stand-in for the RxHttp library (rxhttp.wrapper.entity.UpFile): one file part of a multipart form.
package rxhttp.wrapper.entity;

import java.io.File;

public class UpFile {

    private final String key;
    private final File file;
    private final String filename;

    public UpFile(String key, String path) {
        this(key, new File(path));
    }

    public UpFile(String key, File file) {
        this(key, file, file.getName());
    }

    /**
     * @param filename the name the server is told, in place of the file's own name
     */
    public UpFile(String key, File file, String filename) {
        this.key = key;
        this.file = file;
        this.filename = filename;
    }

    public String getKey() {
        return key;
    }

    public File getFile() {
        return file;
    }

    public String getFilename() {
        return filename;
    }
}
