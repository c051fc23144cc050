/*
 * Decoder that claims every model in handles and, in decode, ignores the size and options and
 * wraps the model as a FileFetcher resource; decode expects the model to be a File.
 */
package app.fileload;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public class FileLoaderFactory implements ResourceDecoder {

    @Override
    public Resource decode(Object model, int width, int height, Options options) {
        return new FileFetcher((File) model);
    }

    @Override
    public boolean handles(Object model, Options options) {
        // We handle every model
        return true;
    }
}
