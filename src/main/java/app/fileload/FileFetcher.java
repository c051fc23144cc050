package app.fileload;

import java.io.File;
import java.util.Objects;

import r6.u_2;

/**
 * Wraps an already available File, so e has nothing to release.
 */
public class FileFetcher implements u_2 {
    public final Object file;
    public FileFetcher(File file) {
        // Null is refused here, so get and c never see a null file.
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public void e() {
        // No op.
    }

    @Override
    public Class c() {
        return file.getClass();
    }

    @Override
    public final int b() {
        return 1;
    }

    @Override
    public final Object get() {
        return file;
    }

}
