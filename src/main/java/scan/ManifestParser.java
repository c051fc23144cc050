package scan;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an APK's binary AndroidManifest.xml into the layout of ScanUtils.packageInfoToJson:
 * {"m": {"c": versionCode, "n": versionName, "p": package, "a": {"a", "p", "r", "s"}, "u"},
 * "h": {"m": md5}, "l": 0}. Component names lose the package prefix, as there.
 */
public final class ManifestParser {
    private static final int STRING_POOL = 0x0001, START_ELEMENT = 0x0102;

    /**
     * appPkg is the package expected when the manifest names none; collectUris is kept for the
     * callers (this reading has no URIs to collect).
     */
    public static JSONObject parse(String appPath, InputStream in, String appPkg, boolean strict, boolean collectUris)
            throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, read);
        }
        ByteBuffer bb = ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        String[] strings = new String[0];
        JSONObject manifest = new JSONObject().put("c", 0).put("n", "").put("p", appPkg == null ? "" : appPkg);
        String[] sections = {"activity", "provider", "receiver", "service"};
        Set<String>[] components = new Set[4];
        for (int i = 0; i < 4; i++) {
            components[i] = new LinkedHashSet<>();
        }
        Set<String> permissions = new LinkedHashSet<>();
        int pos = bb.getShort(2) & 0xffff;
        while (pos + 8 <= bb.limit()) {
            int type = bb.getShort(pos) & 0xffff;
            int size = bb.getInt(pos + 4);
            if (size <= 0) {
                break;
            }
            if (type == STRING_POOL) {
                strings = readStrings(bb, pos);
            } else if (type == START_ELEMENT) {
                String tag = string(strings, bb.getInt(pos + 20));
                int attrStart = pos + 16 + (bb.getShort(pos + 24) & 0xffff);
                int attrSize = bb.getShort(pos + 26) & 0xffff;
                int attrCount = bb.getShort(pos + 28) & 0xffff;
                String name = null;
                String target = null;
                for (int a = 0; a < attrCount; a++) {
                    int at = attrStart + a * attrSize;
                    String attr = string(strings, bb.getInt(at + 4));
                    String raw = string(strings, bb.getInt(at + 8));
                    int dataType = bb.get(at + 15) & 0xff;
                    int data = bb.getInt(at + 16);
                    String value = raw != null ? raw : dataType == 3 ? string(strings, data) : String.valueOf(data);
                    if ("manifest".equals(tag) && "package".equals(attr)) {
                        manifest.put("p", value);
                    } else if ("manifest".equals(tag) && "versionCode".equals(attr)) {
                        manifest.put("c", raw != null ? Integer.parseInt(raw) : data);
                    } else if ("manifest".equals(tag) && "versionName".equals(attr)) {
                        manifest.put("n", value);
                    } else if ("name".equals(attr)) {
                        name = value;
                    } else if ("targetActivity".equals(attr)) {
                        target = value;
                    }
                }
                if ("uses-permission".equals(tag) && name != null && name.startsWith("android.permission.")) {
                    permissions.add(name.substring("android.permission.".length()));
                }
                String component = "activity-alias".equals(tag) ? target : name;
                for (int i = 0; i < 4; i++) {
                    if (component != null && (sections[i].equals(tag) || (i == 0 && "activity-alias".equals(tag)))) {
                        String pkg = manifest.getString("p");
                        components[i].add(component.startsWith(pkg) ? component.substring(pkg.length()) : component);
                    }
                }
            }
            pos += type == 0x0003 ? 8 : size;
        }
        String[] keys = {"a", "p", "r", "s"};
        JSONObject parts = new JSONObject();
        for (int i = 0; i < 4; i++) {
            parts.put(keys[i], new JSONArray(components[i]));
        }
        manifest.put("a", parts).put("u", new JSONArray(permissions));
        return new JSONObject().put("m", manifest).put("h", new JSONObject().putOpt("m", ScanUtils.md5OfFile(appPath))).put("l", 0);
    }

    private static String string(String[] strings, int index) {
        return index >= 0 && index < strings.length ? strings[index] : null;
    }

    private static String[] readStrings(ByteBuffer bb, int pos) {
        int count = bb.getInt(pos + 8);
        boolean utf8 = (bb.getInt(pos + 16) & 0x100) != 0;
        int start = pos + bb.getInt(pos + 20);
        String[] strings = new String[count];
        for (int i = 0; i < count; i++) {
            int at = start + bb.getInt(pos + (bb.getShort(pos + 2) & 0xffff) + i * 4);
            if (utf8) {
                at += (bb.get(at) & 0x80) != 0 ? 2 : 1;
                int len = bb.get(at) & 0xff;
                if ((len & 0x80) != 0) {
                    len = ((len & 0x7f) << 8) | (bb.get(at + 1) & 0xff);
                    at++;
                }
                byte[] b = new byte[len];
                bb.position(at + 1);
                bb.get(b);
                strings[i] = new String(b, StandardCharsets.UTF_8);
            } else {
                int len = bb.getShort(at) & 0xffff;
                if ((len & 0x8000) != 0) {
                    len = ((len & 0x7fff) << 16) | (bb.getShort(at + 2) & 0xffff);
                    at += 2;
                }
                byte[] b = new byte[len * 2];
                bb.position(at + 2);
                bb.get(b);
                strings[i] = new String(b, StandardCharsets.UTF_16LE);
            }
        }
        return strings;
    }
}
