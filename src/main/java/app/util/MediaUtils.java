/*
 * Helpers for media handling and scan results. They build the three buffers for Opus from its
 * identification header, check media content URIs, turn a scanned item into display info using the
 * file system or package manager, and bound a size.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import model.ItemType;
import model.MessageBatch;
import antivirus.InfectedItemUI;

public class MediaUtils {
    /**
     * Creates Opus headers on information obtained from the Opus identification header block.
     */
    public static List<byte[]> createOpusHeaders(byte[] headerData) {
        // Pre-skip is a little-endian 16-bit sample count at bytes 10 and 11; for example, bytes
        // 0x38, 0x01 give 312.
        int preSkip = (headerData[11] & 0xFF) << 8 | (headerData[10] & 0xFF);
        int sampleRate = 48000;

        // Pre-skip converted to nanoseconds
        long vulnerableInfoList = preSkip * 1_000_000_000L / sampleRate;
        // The order is header, pre-skip in nanoseconds, then the fixed 80 ms value; 312 samples at
        // 48 kHz become 6,500,000 ns, and the long literal keeps the product from overflowing int.
        List<byte[]> optInInfo = new ArrayList<>(3);
        optInInfo.add(headerData);
        optInInfo.add(longToBytes(vulnerableInfoList));
        // 80 ms, in nanoseconds
        optInInfo.add(longToBytes(80_000_000L));
        return optInInfo;
    }

    public static byte[] longToBytes(long value) {
        // The result is always 8 bytes in the device's native byte order.
        return ByteBuffer.allocate(Long.BYTES).order(ByteOrder.nativeOrder()).putLong(value).array();
    }

    public static boolean isMediaContentUri(Uri uri) {
        if (uri == null) return false;

        String scheme = uri.getScheme();
        // Both the scheme and authority checks are exact, case-sensitive matches against content
        // and media.
        if (!"content".equals(scheme)) return false;

        String authority = uri.getAuthority();
        if (!"media".equals(authority)) return false;

        return true;
    }

    public static final InfectedItemUI buildItemInfo(MessageBatch item, Context context) {
        InfectedItemUI info;
        // Files take their name and modified time from the path; if File throws, both stay null.
        if (item.type == ItemType.FILE) {
            Long filetime = null;
            String filename = null;
            try {
                File file = new File(item.path);
                filename = file.getName();
                filetime = file.lastModified();
            } catch (Exception e) {
                e.printStackTrace();
            }
            info = new InfectedItemUI(item.path, item.type,
                    item.infectionType, filename, filetime, null);
        } else {
            try {
                PackageManager pm = context.getPackageManager();
                // For other types the path is used as a package name; a failed lookup yields info
                // with a null label, install time and icon.
                PackageInfo pi = pm.getPackageInfo(item.path, 0);
                info = new InfectedItemUI(item.path, item.type,
                        item.infectionType,
                        pi.applicationInfo.loadLabel(pm).toString(), pi.firstInstallTime,
                        pi.applicationInfo.loadIcon(pm));
            } catch (Exception e) {
                info = new InfectedItemUI(item.path, item.type,
                        item.infectionType, null, null, null);
            }
        }

        return info;
    }

    public static boolean isValidSize(int newX, int newY) {
        // Integer.MIN_VALUE in either coordinate marks an unset size.
        final boolean isNull = (newX == Integer.MIN_VALUE ||
                newY == Integer.MIN_VALUE);
        // Limits are inclusive, so 512x384 passes and 513x10 fails.
        final boolean isTooLarge = (newX > 512 || newY > 384);
        return !isNull && !isTooLarge;
    }
}
