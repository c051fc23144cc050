package app.upload;

/** One row of the not_uploaded table: a package name (type 0) or a file path (type 1). */
public class UploadEntry {
    public final String path;
    public final int type;

    public UploadEntry(String path, int type) {
        this.path = path;
        this.type = type;
    }
}
