package app.fileload;

import java.io.File;

import p6.e_2;
import p6.f;

import r6.u_2;

public class FileLoaderFactory implements f {

    @Override
    public u_2 a(Object model, int width, int height, e_2 options) {
        // The model must be a File. A null model makes FileFetcher throw.
        return new FileFetcher((File) model);
    }

    @Override
    public boolean b(Object model, e_2 options) {
        // We handle every model
        return true;
    }
}
