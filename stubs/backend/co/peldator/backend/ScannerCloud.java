package co.peldator.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the backend stand-in: the scanner's cloud (the app's app/dispatch client, service
 * "jose/scanner_v3", address R.string.NIMBUS_AM_TARGET = PATH + "/am" behind Backend.redirect).
 * Verdicts come from the hashes the app sends, looked up in data/scanner-verdicts.txt: a listed
 * MD5 or SHA-256 is reported as that threat (code 1), any other hash as clean (code 0).
 * Two request forms reach PATH + "/am":
 * - application/octet-stream: CloudClient frames (int 0, int size, short n, service name, then
 *   int length + frame each; a frame is "FALX", int version, short id, int length, JSON). Id 1 is
 *   a lookup {"h": sha256, "m": md5}; 4097 (engine query) and 4098 (fallback report) get an empty
 *   JSON. The reply has one frame per request frame: int type, int length, JSON.
 * - application/x-multi-json: the legacy scanner's file, a JSON array of {"service", "data":
 *   {"h": md5 | {"m": md5}}}; the reply is a JSON array of {"status_code", "status_message", "snd"}.
 */
public final class ScannerCloud implements HttpHandler {
    public static final String PATH = "/nimbus";
    private static final String SERVICE = "jose/scanner_v3\0";

    private final Map<String, String> threats = new HashMap<>();

    public ScannerCloud() throws IOException {
        for (String line : Files.readAllLines(Path.of("stubs/backend/data", "scanner-verdicts.txt"))) {
            String[] parts = line.trim().split("\\s+", 2);
            if (parts.length == 2 && !parts[0].startsWith("#")) {
                threats.put(parts[0].toLowerCase(), parts[1]);
            }
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            byte[] reply;
            try {
                if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().equals(PATH + "/am")) {
                    reply = null;
                } else if (type.startsWith("application/x-multi-json")) {
                    reply = legacy(new JSONArray(new String(body, StandardCharsets.UTF_8)));
                } else {
                    reply = frames(ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN));
                }
            } catch (JSONException | RuntimeException e) {
                reply = null;
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            if (reply == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        }
    }

    /** The verdict for a file: {code, message, snd, cache-ttl}. */
    JSONObject verdict(String... hashes) throws JSONException {
        for (String hash : hashes) {
            String threat = hash == null ? null : threats.get(hash.toLowerCase());
            if (threat != null) {
                return new JSONObject().put("code", 1).put("message", threat).put("snd", 0).put("cache-ttl", 3600);
            }
        }
        return new JSONObject().put("code", 0).put("message", "clean").put("snd", 0).put("cache-ttl", 3600);
    }

    private byte[] legacy(JSONArray entries) throws JSONException {
        JSONArray replies = new JSONArray();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject data = entries.getJSONObject(i).getJSONObject("data");
            JSONObject h = data.optJSONObject("h");
            JSONObject verdict = verdict(h != null ? h.optString("m") : data.optString("h"));
            replies.put(new JSONObject().put("status_code", verdict.getInt("code"))
                    .put("status_message", verdict.getString("message")).put("snd", verdict.getInt("snd")));
        }
        return replies.toString().getBytes(StandardCharsets.UTF_8);
    }

    private byte[] frames(ByteBuffer in) throws JSONException {
        in.getInt();
        int size = in.getInt();
        byte[] service = new byte[in.getShort()];
        in.get(service);
        if (!SERVICE.equals(new String(service, StandardCharsets.UTF_8))) {
            return null;
        }
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        while (in.position() < size) {
            ByteBuffer frame = ByteBuffer.wrap(new byte[in.getInt()]).order(ByteOrder.LITTLE_ENDIAN);
            in.get(frame.array());
            frame.position(4 + 4);
            short id = frame.getShort();
            byte[] payload = new byte[frame.getInt()];
            frame.get(payload);
            JSONObject request = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            JSONObject answer = id == 1 ? verdict(request.optString("h"), request.optString("m")) : new JSONObject();
            byte[] json = answer.toString().getBytes(StandardCharsets.UTF_8);
            ByteBuffer out = ByteBuffer.allocate(4 + 4 + 4 + json.length).order(ByteOrder.LITTLE_ENDIAN);
            out.putInt(4 + 4 + json.length).putInt(id).putInt(json.length).put(json);
            frames.write(out.array(), 0, out.capacity());
        }
        byte[] body = frames.toByteArray();
        return ByteBuffer.allocate(4 + body.length).order(ByteOrder.LITTLE_ENDIAN).putInt(4 + body.length).put(body).array();
    }
}
