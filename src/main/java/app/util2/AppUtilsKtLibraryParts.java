package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;

import authdata.AuthCredentialData;

import builders.CoroutineBuilders;

import app.breach.model.BodyKind;
import app.breach.model.ChatMessage;
import app.breach.model.MessageType;

import co.peldator.android.data.net.model.chat.ChatMassageResp;
import co.peldator.android.ui.selvaro.CardCategory;

import concurrent.CompletableTask;
import concurrent.Dispatcher;
import concurrent.DispatcherRegistry;
import concurrent.JobElement;

import app.coroutines.CoroutineContext;

import credential.Credential;
import credential.FacebookCredential;
import credential.GithubCredential;
import credential.GoogleCredential;
import credential.PlayGamesCredential;
import credential.ProviderCredential;
import credential.TwitterCredential;

import datasource.AssetStream;
import datasource.ContentStream;
import datasource.FileStream;
import datasource.HttpStreamException;
import datasource.RawResourceStream;
import datasource.UdpStream;

import dispatchers.MainDispatcherHolder;

import extractor.MediaInput;

import http.ByteArrayBody;
import http.MultipartForm;

import httputil.Bounds;

import intrinsics.Preconditions;

import app.prefs.store.PrefFile;

import support.ListBuilders;
import support.ThrowableSupport;

import text.StringUtils;
import text.Strings;
import text.TextCharsets;

import timing.TimeSource;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Library internals (R8-merged copies of Firebase Auth, ZXing, ExoPlayer and other libraries' helpers)
 * that the decompiler put into AppUtilsKt. Nothing in the app calls them; kept out of the build.
 */
public class AppUtilsKtLibraryParts {
    public static PrefsStore instance;

    public static final MultipartForm.Part createByteSource(final String value, final String name) {
        Charset defaultCharset = TextCharsets.STANDARD;
        byte[] bytes = value.getBytes(defaultCharset);
        Preconditions.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        int length = bytes.length;
        Bounds.checkOffsetAndCount(bytes.length, 0, length);
        return MultipartForm.Part.create(name, null, new ByteArrayBody(bytes, null, length, 0));
    }

    public static AuthCredentialData toProviderAccount(Credential credential, String tenantId) {
        // isAssignableFrom also matches subclasses, so the order of these checks decides which
        // branch a subclass takes. ProviderCredential is checked last, and any other credential
        // type throws.
        if (GoogleCredential.class.isAssignableFrom(credential.getClass())) {
            GoogleCredential googleCredential = (GoogleCredential) credential;
            return new AuthCredentialData(googleCredential.idToken, googleCredential.accessToken, "google.com", null, null, tenantId, null, null);
        } else if (FacebookCredential.class.isAssignableFrom(credential.getClass())) {
            FacebookCredential facebookCredential = (FacebookCredential) credential;
            return new AuthCredentialData(null, facebookCredential.accessToken, "facebook.com", null, null, tenantId, null, null);
        } else if (TwitterCredential.class.isAssignableFrom(credential.getClass())) {
            TwitterCredential twitterCredential = (TwitterCredential) credential;
            return new AuthCredentialData(null, twitterCredential.token, "twitter.com", twitterCredential.secret, null, tenantId, null, null);
        } else if (GithubCredential.class.isAssignableFrom(credential.getClass())) {
            GithubCredential githubCredential = (GithubCredential) credential;
            return new AuthCredentialData(null, githubCredential.token, "github.com", null, null, tenantId, null, null);
        } else if (PlayGamesCredential.class.isAssignableFrom(credential.getClass())) {
            PlayGamesCredential playGamesCredential = (PlayGamesCredential) credential;
            return new AuthCredentialData(null, null, "playgames.google.com", null, playGamesCredential.serverAuthCode, tenantId, null, null);
        } else if (!ProviderCredential.class.isAssignableFrom(credential.getClass())) {
            throw new IllegalArgumentException("Unsupported credential type.");
        } else {
            ProviderCredential authCredential = (ProviderCredential) credential;
            AuthCredentialData authCredentialData = authCredential.cachedData;
            if (authCredentialData == null) {
                String idToken = authCredential.idToken;
                String accessToken = authCredential.accessToken;
                String providerId = authCredential.providerId;
                String secret = authCredential.secret;
                String pendingToken = authCredential.pendingToken;
                return new AuthCredentialData(idToken, accessToken, providerId, secret, null, tenantId, pendingToken, authCredential.nonce);
            }
            // A cached AuthCredentialData is returned as it is, so the tenantId argument has no
            // effect on it.
            return authCredentialData;
        }
    }

    public static String getSystemProperty(String propertyName) {
        try {
            // This reaches a hidden platform class by reflection. Any failure, or a result that is
            // not a String, ends in null.
            Class<?> propertiesClass = Class.forName("android.os.SystemProperties");
            Method method = propertiesClass.getDeclaredMethod("get", String.class);
            Object val = method.invoke(null, propertyName);
            if (val != null && String.class.isAssignableFrom(val.getClass())) {
                return (String) val;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static String sha256Files(List<File> files) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA256");
        byte[] buf = new byte[8192];
        // All files feed one digest in list order, so reordering the list changes the result. An
        // empty list yields the digest of no input.
        for (File file : files) {
            InputStream fis = new FileInputStream(file);
            try {
                int n;
                do {
                    n = fis.read(buf);
                    // A read of 0 bytes is skipped, and only -1 ends the file.
                    if (n > 0) {
                        digest.update(buf, 0, n);
                    }
                } while (n != -1);
            } catch (Throwable th) {
                // If reading fails, the stream is still closed. Any close failure is attached as
                // suppressed, so the original error is the one rethrown.
                try {
                    fis.close();
                } catch (Throwable closeError) {
                    ThrowableSupport.IMPL.addSuppressed(th, closeError);
                }
                throw th;
            }
            fis.close();
        }
        byte[] sum = digest.digest();
        // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING. The 32-byte digest therefore becomes
        // 43 characters with no '=' and no line break.
        return Base64.encodeToString(sum, 11);
    }

    public static void appendObjectId(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String shortClassName = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the part of the full name after the last
        // '.' is used instead. Output looks like "Foo{1b6d3586".
        if (shortClassName.length() <= 0) {
            String name = obj.getClass().getName();
            int lastPeriodIndex = name.lastIndexOf(46);
            if (lastPeriodIndex > 0) {
                int i = lastPeriodIndex + 1;
                shortClassName = name.substring(i);
            } else {
                shortClassName = name;
            }
        }
        sb.append(shortClassName).append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    public static boolean isSpecialChar(char c) {
        return c == '\r' || c == '*' || c == '>';
    }

    public static boolean isUpperAlphaNumeric(char c) {
        return isSpecialChar(c) || c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }

    /**
     * This method is synchronized so only one PrefsStore is ever created. The application context
     * is preferred so the singleton does not hold a shorter-lived context. The given context is
     * used only when the application context is null.
     */
    public static synchronized PrefsStore getInstance(Context context) {
        if (instance == null) {
            TimeSource provider = new TimeSource(23);
            Context applicationContext = context.getApplicationContext();
            AppContextProvider appProvider = new AppContextProvider(applicationContext != null ? applicationContext : context);
            provider.contextProvider = appProvider;
            instance = new PrefsStore(appProvider);
        }
        return instance;
    }

    // Looks ahead over the remaining characters and picks the mode with the lowest accumulated cost.
    public static int chooseEncodingMode(CharSequence str, int pos, int encodingMode) {
        // If pos is at or past the end of str, the current mode is returned unchanged.
        if (pos >= str.length()) {
            return encodingMode;
        }
        float[] minimums;
        float[] costs;
        if (encodingMode == 0) {
            minimums = new float[]{0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f};
            costs = minimums;
        } else {
            minimums = new float[]{1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f};
            costs = minimums;
            // costs and minimums are the same array. The current mode starts at zero, so staying
            // in it carries no switching charge. For example, encodingMode 2 starts as {1, 2, 0,
            // 2, 2, 2.25}.
            costs[encodingMode] = 0.0f;
        }
        int idx = 0;
        while (pos + idx != str.length()) {
            char ch = str.charAt(pos + idx);
            idx++;
            if (isDigit(ch)) {
                costs[0] = (float) ((double) costs[0] + 0.5d);
            } else if (isLatin1Supplement(ch)) {
                // Any non-digit first rounds mode 0's cost up to a whole unit, so a lone pending
                // digit is charged in full. For example, "12" costs 0.5 + 0.5 = 1, but "1A" costs
                // 1 + 1 = 2.
                costs[0] = (float) Math.ceil((double) costs[0]);
                costs[0] = costs[0] + 2.0f;
            } else {
                costs[0] = (float) Math.ceil((double) costs[0]);
                costs[0] = costs[0] + 1.0f;
            }
            // Characters in a mode's cheap set add two thirds of a unit; for example, "ABC" adds
            // 2.0 to costs[1]. Characters from 128 to 255 cost the most in every mode.
            if (ch == ' ' || (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z')) {
                costs[1] += 0.6666667f;
            } else if (isLatin1Supplement(ch)) {
                costs[1] += 2.6666667f;
            } else {
                costs[1] += 1.3333334f;
            }
            if (ch == ' ' || (ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'z')) {
                costs[2] += 0.6666667f;
            } else if (isLatin1Supplement(ch)) {
                costs[2] += 2.6666667f;
            } else {
                costs[2] += 1.3333334f;
            }
            if (isUpperAlphaNumeric(ch)) {
                costs[3] += 0.6666667f;
            } else if (isLatin1Supplement(ch)) {
                costs[3] += 4.3333335f;
            } else {
                costs[3] += 3.3333333f;
            }
            // Characters from ' ' through '^' add 0.75, so four of them add exactly 3.0.
            if (ch >= ' ' && ch <= '^') {
                costs[4] = (float) ((double) costs[4] + 0.75d);
            } else if (isLatin1Supplement(ch)) {
                costs[4] = (float) ((double) costs[4] + 4.25d);
            } else {
                costs[4] = (float) ((double) costs[4] + 3.25d);
            }
            // Mode 5 grows by exactly one unit per character, whatever the character is.
            costs[5] = 1.0f + costs[5];
            // No decision is made until at least four characters have been costed. For shorter
            // remainders, the loop runs to the end of the input and the final comparison below
            // decides.
            if (idx >= 4) {
                int[] boolArray = new int[6];
                byte[] totalHistogram = new byte[6];
                // minCostIndex writes each cost rounded up into boolArray, and marks in
                // totalHistogram every mode tied at the lowest rounded cost. So total is the
                // number of modes sharing the minimum.
                minCostIndex(costs, boolArray, 2147483647, totalHistogram);
                int total = 0;
                for (byte it : totalHistogram) {
                    total += it;
                }
                // Mode 0 is chosen early only when its rounded cost is strictly below all five
                // others. A tie is not enough.
                if (boolArray[0] < boolArray[5] && boolArray[0] < boolArray[1] && boolArray[0] < boolArray[2] && boolArray[0] < boolArray[3] && boolArray[0] < boolArray[4]) {
                    return 0;
                }
                if (boolArray[5] >= boolArray[0]) {
                    // If none of modes 1 to 4 is among the cheapest, the minimum is held by 0 or 5
                    // alone. Mode 5 is then returned.
                    if ((totalHistogram[1] + totalHistogram[2] + totalHistogram[3]) + totalHistogram[4] != 0) {
                        if (total == 1 && totalHistogram[4] > 0) {
                            return 4;
                        }
                        if (total == 1 && totalHistogram[2] > 0) {
                            return 2;
                        }
                        if (total == 1 && totalHistogram[3] > 0) {
                            return 3;
                        }
                        // Mode 1 must undercut modes 0, 5, 4 and 2 by more than one whole unit
                        // before it is considered. It is then compared only against mode 3.
                        if (boolArray[1] + 1 < boolArray[0] && boolArray[1] + 1 < boolArray[5] && boolArray[1] + 1 < boolArray[4] && boolArray[1] + 1 < boolArray[2]) {
                            if (boolArray[1] < boolArray[3]) {
                                return 1;
                            }
                            if (boolArray[1] == boolArray[3]) {
                                // A tie between modes 1 and 3 is broken by scanning ahead,
                                // starting one character after the last one consumed. The first
                                // character from isSpecialChar picks 3. The first character
                                // outside the upper-alphanumeric set stops the scan and leaves 1,
                                // as does reaching the end.
                                for (int j = (pos + idx) + 1; j < str.length(); j++) {
                                    char c = str.charAt(j);
                                    if (isSpecialChar(c)) {
                                        return 3;
                                    }
                                    if (!isUpperAlphaNumeric(c)) {
                                        break;
                                    }
                                }
                                return 1;
                            }
                        }
                    } else {
                        return 5;
                    }
                } else {
                    return 5;
                }
            }
        }
        int[] boolArray2 = new int[6];
        byte[] totalHistogram2 = new byte[6];
        int minimumCost = minCostIndex(costs, boolArray2, 2147483647, totalHistogram2);
        int total2 = 0;
        for (byte it2 : totalHistogram2) {
            total2 += it2;
        }
        // At the end of input, mode 0 wins any tie for the minimum. Otherwise a single cheapest
        // mode is taken in the priority 5, 4, 2, 3. Every remaining case, including ties without
        // mode 0, yields 1.
        if (boolArray2[0] == minimumCost) {
            return 0;
        }
        if (total2 == 1 && totalHistogram2[5] > 0) {
            return 5;
        }
        if (total2 == 1 && totalHistogram2[4] > 0) {
            return 4;
        }
        if (total2 == 1 && totalHistogram2[2] > 0) {
            return 2;
        }
        if (total2 == 1 && totalHistogram2[3] > 0) {
            return 3;
        }
        return 1;
    }

    public static void throwIllegalChar(char ch) {
        String hexString = Integer.toHexString(ch);
        StringBuilder hex = new StringBuilder("0000");
        // The hex code is left-padded to at least four digits, so 'A' is reported as 0041.
        hex.replace(hex.length() - hexString.length(), hex.length(), hexString);
        throw new IllegalArgumentException("Illegal character: " + ch + " (0x" + hex + ")");
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isLatin1Supplement(char c) {
        return (c >= 128 && c <= 255);
    }

    public static int minCostIndex(final float[] costs, final int[] ceilCosts, int minimum, final byte[] histogram) {
        Arrays.fill(histogram, (byte) 0);
        for (int i = 0; i < 6; i++) {
            // Costs are compared in whole units after rounding up, so 2.0001 counts as 3.
            ceilCosts[i] = (int) Math.ceil((double) costs[i]);
            int currentCost = ceilCosts[i];
            if (minimum > currentCost) {
                minimum = currentCost;
                // The histogram is cleared whenever a lower minimum appears. At return it
                // therefore marks only the modes tied at the final minimum. Passing 2147483647 as
                // the starting minimum makes the first cost always become the minimum.
                Arrays.fill(histogram, (byte) 0);
            }
            if (minimum == currentCost) {
                histogram[i] = (byte) (histogram[i] + 1);
            }
        }
        return minimum;
    }

    public static boolean readFullyOptional(final MediaInput input, final byte[] buffer, final int offset, final int length, final boolean allowEndOfInput) throws EOFException, InterruptedIOException, AssetStream.StreamException, UdpStream.StreamException, ContentStream.StreamException, RawResourceStream.StreamException, FileStream.StreamException, HttpStreamException {
        try {
            return input.readExactly(buffer, offset, length, allowEndOfInput);
        } catch (final EOFException e) {
            if (!allowEndOfInput) {
                throw e;
            }
            return false;
        }
    }

    public static int readFully(final MediaInput input, final byte[] buffer, final int offset, final int length) throws EOFException, InterruptedIOException, AssetStream.StreamException, UdpStream.StreamException, ContentStream.StreamException, RawResourceStream.StreamException, FileStream.StreamException, HttpStreamException {
        int readCount;
        int readSize;
        // The loop reads until length bytes have arrived or the input ends. The returned count is
        // below length only at end of input, and a length of 0 returns 0 without reading.
        for (readSize = 0; readSize < length; readSize += readCount) {
            readCount = input.readInto(buffer, offset + readSize, length - readSize);
            if (readCount == -1) {
                break;
            }
        }
        return readSize;
    }

    public static long readUint32LE(byte[] buf, int off) {
        int value = readUint16LE(buf, off);
        // Two little-endian halves are joined, and the mask undoes sign extension. For example,
        // bytes 01 00 00 80 give 2147483649, not a negative number.
        return (readUint16LE(buf, off + 2) << 16 | value) & 0xffffffffL;
    }

    public static int readUint16LE(byte[] buf, int off) {
        // Low byte first: bytes 0x34 0x12 give 0x1234, which is 4660.
        return (buf[off] & 0xff) | ((buf[off + 1] & 0xff) << 8);
    }

    public static boolean isSpecialType1(int value) {
        return value == 1 || value == 7 || value == 2 || value == 3;
    }

    public static boolean isCodeGroupB(int value) {
        return value == 5 || value == 6 || value == 4;
    }

    public static boolean isSpecialType2(int value) {
        return value == 2 || value == 7 || value == 3;
    }

    public static boolean conflictsWith(int value, int other) {
        // The result is true for these pairs: 5 with anything but 5; 6 with anything but 6 or 5; 4
        // with anything but 4; 3 with 1, 2, 7 or 8; and 2 with 1 or 8. All other pairs give false.
        return !((value != 5 || other == 5) && (value != 6 || other == 6 || other == 5) && ((value != 4 || other == 4) && ((value != 3 || (other != 2 && other != 7 && other != 1 && other != 8)) && (value != 2 || (other != 1 && other != 8)))));
    }

}
