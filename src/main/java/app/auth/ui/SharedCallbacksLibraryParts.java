package app.auth.ui;

// R8-merged library internals (Firebase, Crashlytics, data transport) that stood in SharedCallbacks;
// nothing in the app calls them. SharedCallbacks keeps the Google sign-in failure listener.

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ke.t_2;

public final class SharedCallbacksLibraryParts implements z8.o_2.b_2,
        i9.i_2.b_2, j9.k_2,
        aa.g_2.a_2, tf.f.a_2,
        kf.a_2.a_3,
        se.a_2.a_3 {

    // Each instance selects its behaviour by type.

    /**
     * None of these constants has type 6, so f returns the single-element array for each of them.
     */
    public static final SharedCallbacksLibraryParts CONSTANT_ONE = new SharedCallbacksLibraryParts(1);
    public static final SharedCallbacksLibraryParts CONSTANT_THREE = new SharedCallbacksLibraryParts(3);
    public static final SharedCallbacksLibraryParts CONSTANT_FOUR = new SharedCallbacksLibraryParts(4);
    public static final SharedCallbacksLibraryParts CONSTANT_FIVE = new SharedCallbacksLibraryParts(5);
    public static final SharedCallbacksLibraryParts CONSTANT_SEVEN = new SharedCallbacksLibraryParts(7);
    public static final SharedCallbacksLibraryParts CONSTANT_EIGHT = new SharedCallbacksLibraryParts(8);
    public static final SharedCallbacksLibraryParts CONSTANT_NINE = new SharedCallbacksLibraryParts(9);
    public static final SharedCallbacksLibraryParts CONSTANT_TEN = new SharedCallbacksLibraryParts(10);
    public static final SharedCallbacksLibraryParts CONSTANT_ELEVEN = new SharedCallbacksLibraryParts(11);

    public final int type;

    public SharedCallbacksLibraryParts(int type) {
        this.type = type;
    }

    @Override public void h(kf.b_2 item) {
        kf.a_2.a_3<Object> handler = t_2.c;
    }

    /**
     * Reads one JSON object with a "filename" string and base64 "contents". Unknown keys are
     * skipped, and when a key repeats the last value wins. If either property is absent, an
     * IllegalStateException is thrown.
     */
    @Override public Object e(JsonReader reader) throws IOException {
        df.a_2 transform = se.a_2.a;
        String str0 = null;
        byte[] blob0 = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "filename":
                    str0 = reader.nextString();
                    if (str0 == null) {
                        throw new NullPointerException("Null filename");
                    }
                    break;
                case "contents":
                    // Base64.decode throws IllegalArgumentException when the input is not valid
                    // base64.
                    blob0 = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                    if (blob0 == null) {
                        throw new NullPointerException("Null contents");
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        // Collects the names of the missing properties.
        String outcome2 = (str0 == null) ? " filename" : "";
        if (blob0 == null) {
            outcome2 = e.e_2.a(outcome2, " contents");
        }

        if (!outcome2.isEmpty()) {
            throw new IllegalStateException(e.e_2.a("Missing required properties:", outcome2));
        }
        return new re.f(str0, blob0, null);
    }

    @Override public void a() {
        i9.i_2.b_2.b();
    }

    /**
     * Only type 6 takes the j9.k_2.b() path.
     */
    @Override public j9.h[] f() {
        switch(type) {
            case 6:
                return j9.k_2.b();
        }
        return new j9.h[] { new s9.c_2() };
    }

    @Override public String g(Object context) {
        Context context2 = (Context) context;
        // getInstallerPackageName returns null when the installer is unknown; that case yields an
        // empty string.
        String installerPackageName = context2.getPackageManager().getInstallerPackageName(context2.getPackageName());
        if (installerPackageName != null) {
            return FirebaseCommonRegistrar.a(installerPackageName);
        } else {
            return "";
        }
    }

    @SuppressWarnings("unchecked")
    @Override public Object apply(Object input) {
        switch(type) {
            // For type 1, apply always throws. The input must be a Throwable and becomes the
            // cause.
            case 1: {
                r8.b_2 defaultHolder = z8.o_2.e_4;
                throw new a9.a_2("Timed out while trying to open db.", (Throwable) input);
            }
            default:
                // For other types, the input must be a Cursor. The column-0 blobs of all rows are
                // concatenated in row order. A first pass sums the lengths and a second pass
                // copies the bytes. For example, rows of 3 and 5 bytes give an 8-byte array with
                // the second row starting at offset 5. An empty cursor yields a zero-length array.
                Cursor cursor = (Cursor) input;
                r8.b_2 defaultHolder = z8.o_2.e_4;

                List<byte[]> accumulator = new ArrayList<>();
                int socketIndex = 0;
                while (cursor.moveToNext()) {
                    byte[] rowBytes = cursor.getBlob(0);
                    accumulator.add(rowBytes);
                    socketIndex += rowBytes.length;
                }
                byte[] total = new byte[socketIndex];
                socketIndex = 0;
                for (int j = 0; j < accumulator.size(); j++) {
                    byte[] rowBytes = accumulator.get(j);
                    System.arraycopy(rowBytes, 0, total, socketIndex, rowBytes.length);
                    socketIndex += rowBytes.length;
                }
                return total;
        }
    }

    /**
     * Returns true for the codes 'C','O','M','M' or 'M','L','L','T'. When version is 2, the fourth
     * code is not checked, so any codeD matches.
     */
    @Override public boolean d(int version, int codeA, int codeB, int codeC, int codeD) {
        aa.g_2.a_2 registry = p9.d_2.u;
        return (codeA == 'C' && codeB == 'O'
                && codeC == 'M'
                && (codeD == 'M' || version == 2))
                ||
                (codeA == 'M' && codeB == 'L'
                && codeC == 'L'
                && (codeD == 'T' || version == 2));
    }

}
