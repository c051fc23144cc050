/*
 * Streams JSON objects into two temporary files, main (selector 1) and detail (selector 2), each
 * laid out as a JSON array. write opens the files on demand, puts "[" before the first object and
 * "," before later ones; close appends "]" and closes that writer. If either file vanishes, write
 * and close drop all writers and file references and return false, so the next write starts over
 * with new files.
 */
package scan;

import app.util.StringUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONObject;

public class ScanOutput {

    public static File baseDir;
    public static File scanDir;

    /**
     * Stays true until the first object reaches the file, which decides whether write emits "[" or
     * ",".
     */
    public boolean mainEmpty = true;
    public boolean detailEmpty = true;

    public File mainFile = null;
    public File detailFile = null;
    public BufferedWriter mainWriter = null;
    public BufferedWriter detailWriter = null;

    // must be called when baseDir is set
    public static void initScanDir() {
        try {
            // The canonical path is preferred; if resolving it throws, the absolute path is used
            // instead.
            scanDir = new File(StringUtils.concatStrings(new StringBuilder(baseDir.getCanonicalPath()), "//", "scan"));
        } catch (IOException e) {
            scanDir = new File(StringUtils.concatStrings(new StringBuilder(baseDir.getAbsolutePath()), "//", "scan"));
        }

        //noinspection ResultOfMethodCallIgnored
        scanDir.mkdirs();
    }

    public final boolean open() {
        try {
            initScanDir();
            // Removes files from an earlier open and closes their writers before new files are
            // created.
            deleteFiles();

            mainFile = File.createTempFile("scan", null, scanDir);
            detailFile = File.createTempFile("scan", null, scanDir);
            mainWriter = new BufferedWriter(new FileWriter(mainFile, true));
            detailWriter = new BufferedWriter(new FileWriter(detailFile, true));

            mainEmpty = true;
            detailEmpty = true;

        } catch (IOException e) {
            return false;
        }

        return true;
    }

    public void deleteFiles() {
        if (mainFile != null) {
            mainFile.getName();
            mainFile.delete();
        }
        if (detailFile != null) {
            detailFile.getName();
            detailFile.delete();
        }

        reset();
    }

    /**
     * Closes both writers and nulls all four references without deleting any file; the next write
     * therefore calls open again.
     */
    public final void reset() {
        closeQuietly(mainWriter);
        closeQuietly(detailWriter);
        mainWriter = null;
        detailWriter = null;
        mainFile = null;
        detailFile = null;
    }

    private static void closeQuietly(BufferedWriter w) {
        if (w == null) {
            return;
        }
        try {
            w.close();
        } catch (IOException ignored) {
        }
    }

    public synchronized boolean write(int s, JSONObject jo) {
        // Missing writers trigger open; if that fails, nothing is written.
        if ((mainWriter == null || detailWriter == null) && !open()) {
            return false;
        }

        // the files may have been removed meanwhile
        if (!mainFile.exists() || !detailFile.exists()) {
            reset();
            return false;
        }

        String json = jo.toString();
        try {
            // Example: write(1, {"a":1}), write(1, {"b":2}), close(1) leaves [{"a":1},{"b":2}] in
            // the main file. A selector other than 1 or 2 writes nothing and returns true.
            switch (s) {
                case 1:
                    if (!mainEmpty) {
                        mainWriter.write("," + json);
                    } else {
                        mainWriter.write("[" + json);
                        mainEmpty = false;
                    }
                    break;

                case 2:
                    if (!detailEmpty) {
                        detailWriter.write("," + json);
                    } else {
                        detailWriter.write("[" + json);
                        detailEmpty = false;
                    }
                    break;

                default:
                    return true;
            }
        } catch (IOException e) {
            return false;
        }

        return true;
    }

    public synchronized boolean close(int s) {
        // After closing, the writer reference stays set, so a later write to that selector throws
        // IOException and returns false instead of reopening.
        if (mainWriter == null || detailWriter == null)
            return false;

        // the files may have been removed meanwhile
        if (!mainFile.exists() || !detailFile.exists()) {
            reset();
            return false;
        }

        try {
            switch (s) {
                case 1:
                    mainWriter.write("]");
                    mainWriter.close();
                    break;

                case 2:
                    detailWriter.write("]");
                    detailWriter.close();
                    break;

                default:
                    return true;
            }
        } catch (IOException e) {
            return false;
        }

        return true;
    }
}
