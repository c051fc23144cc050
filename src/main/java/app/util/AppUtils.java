package app.util;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import co.peldator.android.common.RatingPrompt;
import kotlin.Pair;
import kotlin.text.StringsKt;
import localization.CountryTranslator;

/**
 * Static helpers grouped by region. The GL helpers need a current GLES 2.0 context on the calling
 * thread.
 */
public class AppUtils {
    //region GlUtil

    /**
     * Converts an sRGB color channel to a linear color channel. Normalized.
     */
    public static float srgbToLinear(float c) {
        // Piecewise sRGB decode for a channel in 0..1. The straight segment below 0.04045 keeps
        // the slope finite near black. For example, 0.5 decodes to about 0.214.
        return (c <= 0.04045f) ? c / 12.92f : (float) Math.pow((c + 0.055f) / 1.055f, 2.4f);
    }

    /**
     * Converts a linear color channel to an sRGB color channel. Normalized.
     */
    public static float linearToSrgb(float c) {
        // Inverse of srgbToLinear, so a linear 0.214 encodes back to about 0.5. Inputs at or below
        // 0.0031308, negatives included, take the straight 12.92 segment.
        return (c <= 0.0031308f) ? c * 12.92f : (float) (1.055f * Math.pow(c, 1.f / 2.4f) - 0.055f);
    }

    /**
     * Compiles and adds a shader of the given type and attaches it to the given program.
     * Compilation errors are logged.
     *
     * @param type       Must be {@link GLES20#GL_VERTEX_SHADER} or
     *                   {@link GLES20#GL_FRAGMENT_SHADER}.
     * @param shaderCode GLES shader definition.
     * @param program    GLES program object.
     */
    public static void compileAndAttachShader(int type, String shaderCode, int program) {
        final int shader = GLES20.glCreateShader(type);

        // Add the source code to the shader and compile it
        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);

        // Starts as GL_FALSE so that a status GL never writes counts as a failed compile.
        final int[] compileStatus = new int[] {GLES20.GL_FALSE};
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
        // A failed compile is only logged; the shader is still attached below and the method
        // returns normally.
        if (compileStatus[0] != GLES20.GL_TRUE) {
            String infoLog = GLES20.glGetShaderInfoLog(shader);
            Log.e("GlUtil", infoLog + ", source: " + shaderCode);
        }

        GLES20.glAttachShader(program, shader);
        // Deleting right after attaching only flags the shader. GL keeps it alive while it stays
        // attached, so from here the program owns it.
        GLES20.glDeleteShader(shader);
        checkGlError();
    }

    /**
     * Checks if we've had an error inside of OpenGL ES, and if so what that error is.
     */
    public static void checkGlError() {
        int error;
        // GL can hold several error flags at once, and each glGetError call clears one, so the
        // loop drains them until GL_NO_ERROR.
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            String desc = String.valueOf(GLU.gluErrorString(error));
            // An empty description still logs the bare "glError " prefix.
            Log.e("GlUtil", desc.length() != 0 ? "glError ".concat(desc) : new String("glError "));
        }
    }

    /**
     * Helper function to compile and link a program.
     *
     * @param vertexSrc   Source code of a {@link GLES20#GL_VERTEX_SHADER}.
     * @param fragmentSrc Source code of a {@link GLES20#GL_FRAGMENT_SHADER}.
     * @return A handle to a GLES program object.
     */
    public static int createProgram(String vertexSrc, String fragmentSrc) {
        int program = GLES20.glCreateProgram();
        checkGlError();

        compileAndAttachShader(GLES20.GL_VERTEX_SHADER, vertexSrc, program);
        compileAndAttachShader(GLES20.GL_FRAGMENT_SHADER, fragmentSrc, program);

        // Link and check for errors.
        GLES20.glLinkProgram(program);
        int[] linkStatus = new int[] {GLES20.GL_FALSE};
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        // A link failure is only logged. The handle is returned either way, so the result alone
        // does not show whether linking worked.
        if (linkStatus[0] != GLES20.GL_TRUE) {
            String infoLog;
            infoLog = String.valueOf(GLES20.glGetProgramInfoLog(program));
            Log.e(
                    "GlUtil",
                    infoLog.length() != 0 ? "Unable to link shader program: \n".concat(infoLog) : new String("Unable to link shader program: \n"));
        }
        checkGlError();

        return program;
    }

    /**
     * Allocates a direct float buffer, and populates it with the float array data.
     */
    public static FloatBuffer toFloatBuffer(float[] data) {
        // Allocate a direct ByteBuffer, using 4 bytes per float, and copy coords into it.
        ByteBuffer bb = ByteBuffer.allocateDirect(data.length * 4);
        // GL reads this memory natively, so the buffer must be direct and in platform byte order.
        // At 4 bytes per float, 3 floats take 12 bytes.
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(data);
        // flip sets position to 0 and limit to data.length, so readers start at the first float.
        fb.flip();
        return fb;
    }

    //endregion

    //region ViewUtils

    /**
     * Finds a view that was identified by the id attribute from the XML, inside the children
     * of the supplied parent view. Returns on the first found view.
     */
    public static <T extends View> T findViewRecursive(View parent, int id) {
        // Only a ViewGroup has children to search. Any other view gives null, and the parent's own
        // id is never matched.
        if (parent instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) parent;

            View view;
            int i;
            final int c = vg.getChildCount();
            for (i = 0; i < c; i++) {
                final View v = vg.getChildAt(i);

                // findViewById on a child searches that child and its whole subtree. Children are
                // tried in index order, and the first subtree holding the id wins.
                view = v.findViewById(id);

                if (view != null) {
                    // Unchecked cast: a view of the wrong type fails with ClassCastException where
                    // the caller assigns it.
                    return (T) view;
                }
            }
        }

        return null;
    }

    //endregion

    //region StringUtils

    public static final String digitsOnly(String s) {
        // Keeps every char that Character.isDigit accepts, which includes non-ASCII Unicode
        // digits. A null string throws NullPointerException.
        StringBuilder builder = new StringBuilder();
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c)) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public static final String padWithStars(String s, int n) {
        // Left-pads with '*' up to n chars, so ("7", 4) gives "***7". An empty string, or one
        // already n or more chars long, comes back unchanged.
        if (1 <= s.length() && s.length() < n) {
            StringBuilder sb = new StringBuilder();

            for (int i = 0, count = n - s.length(); i < count; ++i) {
                sb.append("*");
            }

            return sb.append(s).toString();
        } else {
            return s;
        }
    }

    public static final boolean isCardNumber(String number) {
        // True for exactly 16 digits once separators are dropped, so "1234 5678 9012 3456"
        // qualifies.
        return digitsOnly(number).length() == 16;
    }

    public static final String formatCardNumber(String number, String default_) {
        String digitsOnly = digitsOnly(number);
        String formatted;
        // Any digit count other than 16 goes to the masked form instead of being grouped.
        if (digitsOnly.length() != 16) {
            formatted = maskCardNumber(digitsOnly, default_);
        } else {
            String a = digitsOnly.substring(0, 4);
            String b = digitsOnly.substring(4, 8);
            String c = digitsOnly.substring(8, 12);
            String d = digitsOnly.substring(12, 16);
            // Groups of four joined by dashes: "1234567890123456" becomes "1234-5678-9012-3456".
            formatted = a + "-" + b + '-' + c + '-' + d;
        }

        return formatted;
    }

    public static final String maskCardNumber(String number, String default_) {
        String tmp = digitsOnly(number);
        String lastDigits = StringsKt.takeLast(tmp, 4);
        // default_ is used only when the value derived from number is empty.
        String str = padWithStars(lastDigits.length() == 0 ? StringsKt.takeLast(digitsOnly(default_), 4) :
                lastDigits, 4);
        return StringsKt.isBlank(str) ? str : "****-****-****-" + str;
    }

    public static final String formatSsn(String ssn) {
        String digitsOnly = digitsOnly(ssn);
        // Nine digits become 3-2-4 groups, so "123456789" becomes "123-45-6789". Any other count
        // returns the original input with its separators, not the stripped digits.
        if (digitsOnly.length() == 9) {
            String a = digitsOnly.substring(0, 3);
            String b = digitsOnly.substring(3, 5);
            String c = digitsOnly.substring(5, 9);
            return a + "-" + b + '-' + c;
        } else {
            return ssn;
        }
    }

    public static final String maskSsn(String ssn) {
        String ssnNormalized = digitsOnly(digitsOnly(ssn));
        String maskedSsn = StringsKt.takeLast(ssnNormalized, 4);
        String maskedSsnResult = padWithStars(maskedSsn, 4);
        // The "***-**-" prefix is added only when the padded tail fails isBlank; otherwise the
        // result is empty.
        return StringsKt.isBlank(maskedSsnResult) ? "" : "***-**-" + maskedSsnResult;
    }

    public static final String localizeCountryName(String country, Context context) {
        if (StringsKt.isBlank(country)) {
            return country;
        }

        String local_country = country;
        // A new translator is built on every call.
        CountryTranslator translator = new CountryTranslator(context);
        try {
            // The target is "us". A null result or any exception leaves the input name as the
            // return value.
            String locale_country = translator.translate(country, "us");
            if (locale_country != null) {
                local_country = locale_country;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return local_country;
    }

    public static String findAttribute(XmlPullParser parser, String attr_name) {
        // Iterate through the attributes to find an attribute with name attr_name
        int count = parser.getAttributeCount();
        // Names are matched exactly, case-sensitive and without namespace, and the first match
        // wins; null means absent. Outside a START_TAG getAttributeCount is -1, so the loop does
        // not run.
        for (int i = 0; i < count; i++) {
            if (parser.getAttributeName(i).equals(attr_name)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    //endregion

    //region XmlUtils

    public static boolean isStartTag(XmlPullParser parser, String tag_name) throws XmlPullParserException {
        // The event type is checked first, so getName, which is null for most non-tag events, is
        // never dereferenced.
        return (parser.getEventType() == XmlPullParser.START_TAG &&
                parser.getName().equals(tag_name));
    }

    public static boolean isEndTag(XmlPullParser parser, String tag_name) throws XmlPullParserException {
        return (parser.getEventType() == XmlPullParser.END_TAG &&
                parser.getName().equals(tag_name));
    }

    //endregion

    //region BundleUtils

    /**
     * Converts the given key/value pairs into a new {@link Bundle} instance by automatically
     * choosing proper storage types. When {@code null} values are found, they are simply
     * interpreted as putString(key, null).
     *
     * @throws IllegalArgumentException if a value has a type that a {@link Bundle} can't hold
     */
    public static Bundle toBundle(Pair<String, ?>... pairs) {
        // Each pair's key must be a String or the cast throws ClassCastException. A later pair
        // with the same key overwrites an earlier one.
        Bundle result = new Bundle(pairs.length);

        for (Pair<String, ?> entry : pairs) {
            String key = entry.getFirst();
            Object value = entry.getSecond();

            if (value == null) {
                result.putString(key, null);
            } else if (value instanceof Boolean) {
                result.putBoolean(key, (boolean) value);
            } else if (value instanceof Byte) {
                result.putByte(key, (byte) value);
            } else if (value instanceof Character) {
                result.putChar(key, (char) value);
            } else if (value instanceof Double) {
                result.putDouble(key, (double) value);
            } else if (value instanceof Float) {
                result.putFloat(key, (float) value);
            } else if (value instanceof Integer) {
                result.putInt(key, (int) value);
            } else if (value instanceof Long) {
                result.putLong(key, (long) value);
            } else if (value instanceof Short) {
                result.putShort(key, (short) value);
            } else if (value instanceof Bundle) {
                // Bundle is itself Parcelable, so this check must stay ahead of the Parcelable
                // branch.
                result.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                // String is both CharSequence and Serializable. Because this branch comes first,
                // strings are stored as char sequences rather than serialized.
                result.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                result.putParcelable(key, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                result.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                result.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                result.putCharArray(key, (char[]) value);
            } else if (value instanceof double[]) {
                result.putDoubleArray(key, (double[]) value);
            } else if (value instanceof float[]) {
                result.putFloatArray(key, (float[]) value);
            } else if (value instanceof int[]) {
                result.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                result.putLongArray(key, (long[]) value);
            } else if (value instanceof short[]) {
                result.putShortArray(key, (short[]) value);
            } else if (value instanceof Object[]) {
                // Arrays are sorted by component type. The String check must stay before
                // CharSequence so that a String[] keeps its own storage type.
                Class<?> valueType = value.getClass().getComponentType();
                if (Parcelable.class.isAssignableFrom(valueType)) {
                    result.putParcelableArray(key, (Parcelable[]) value);
                } else if (String.class.isAssignableFrom(valueType)) {
                    result.putStringArray(key, (String[]) value);
                } else if (CharSequence.class.isAssignableFrom(valueType)) {
                    result.putCharSequenceArray(key, (CharSequence[]) value);
                } else if (Serializable.class.isAssignableFrom(valueType)) {
                    // Any other Serializable component type is stored as one serialized array.
                    result.putSerializable(key, (Serializable) value);
                } else {
                    throw new IllegalArgumentException("Illegal value array type " +
                            valueType.getCanonicalName() + " for key \"" + key + "\"");
                }
            } else if (value instanceof Serializable) {
                result.putSerializable(key, (Serializable) value);
            } else if (value instanceof IBinder) {
                result.putBinder(key, (IBinder) value);
            } else if (value instanceof Size) {
                result.putSize(key, (Size) value);
            } else if (value instanceof SizeF) {
                result.putSizeF(key, (SizeF) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " +
                        value.getClass().getCanonicalName() + " for key \"" + key + "\"");
            }
        }
        return result;
    }

    //endregion

    public static final RatingPrompt parseCategory(String categoryString) {
        // "2" and "3" both map to RA. Null and any other string fall through to NO.
        if (categoryString != null) {
            switch (categoryString) {
                case "1":
                    return RatingPrompt.WAOO;
                case "2":
                    return RatingPrompt.RA;
                case "3":
                    return RatingPrompt.RA;
            }
        }

        return RatingPrompt.NO;
    }
}
