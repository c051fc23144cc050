package app.fileload;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

/**
 * Wraps an already available File, so recycle has nothing to release.
 */
public class FileFetcher implements Resource {
    public final Object file;
    public FileFetcher(File file) {
        // Null is refused here, so get and getResourceClass never see a null file.
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public void recycle() {
        // No op.
    }

    @Override
    public Class getResourceClass() {
        return file.getClass();
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final Object get() {
        return file;
    }

}
