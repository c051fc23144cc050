package co.peldator.backend;

import co.peldator.backend.BackendServer.Call;
import co.peldator.backend.BackendServer.Refusal;
import co.peldator.backend.BackendServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static co.peldator.backend.BackendServer.dataJson;
import static co.peldator.backend.BackendServer.isEmail;
import static co.peldator.backend.BackendServer.text;

/**
 * Part of the backend stand-in (see BackendServer): VPN servers and credentials (data/vpn.json),
 * remote configs (data/configs/**, at the paths of AccountApi's absolute URLs), events (kept),
 * affiliate links (data/links.json), desktop e-mail subscriptions (kept), and the scanner's cloud
 * (app/dispatch): its config, and verdicts computed from the hashes and package names the app sends,
 * looked up in data/cloud.json.
 */
final class ServiceRoutes {
    private final BackendServer server;
    private final List<JsonObject> events = new ArrayList<>();
    private final List<JsonObject> subscriptions = new ArrayList<>();

    ServiceRoutes(BackendServer server) {
        this.server = server;
        server.on("GET", "/v1/vpn/server/bundle", this::bundle);
        server.on("GET", "/v1/vpn/user/service/credentials", c -> {
            server.check(c, "access");
            return Reply.ok(dataJson("vpn.json").getAsJsonObject().get("credentials"));
        });
        server.on("GET", "/configs/(.+)", c -> Reply.ok(dataJson("configs/" + c.arg(1))));
        server.on("POST", "/event", c -> {
            events.add(c.json());
            return Reply.none();
        });
        server.on("GET", "/link/([^/]+)", this::link);
        server.on("POST", "/vendor-site/subscribe/?", this::subscribe);
        server.on("POST", ".*/bdnc/config", c -> Reply.ok(dataJson("cloud.json").getAsJsonObject().get("config")));
        // The cloud scan requests go to whatever path the app's cloud target names.
        server.on("POST", ".*", this::cloud);
    }

    /** The server tree with only the servers of the asked technology; groups left empty drop out. */
    private Reply bundle(Call c) throws IOException {
        server.check(c, "access");
        String technology = c.query().get("technology");
        if (BackendServer.blank(technology)) throw new Refusal(400, "invalid_technology");
        JsonObject root = dataJson("vpn.json").getAsJsonObject().getAsJsonObject("bundle");
        keep(root, technology);
        return Reply.ok(root);
    }

    private static boolean keep(JsonObject bundle, String technology) {
        boolean any = false;
        JsonArray technologies = bundle.getAsJsonArray("technologies");
        if (technologies != null) {
            technologies.asList().removeIf(t -> !technology.equals(text(t.getAsJsonObject(), "identifier")));
            any = !technologies.isEmpty();
        }
        JsonArray bundles = bundle.getAsJsonArray("bundles");
        if (bundles != null) {
            bundles.asList().removeIf(b -> !keep(b.getAsJsonObject(), technology));
            any |= !bundles.isEmpty();
        }
        return any;
    }

    private Reply link(Call c) throws IOException {
        JsonElement affid = dataJson("links.json").getAsJsonObject().get(c.arg(1));
        if (affid == null) throw new Refusal(404, "link_not_found");
        JsonObject o = new JsonObject();
        o.add("affid", affid);
        return Reply.ok(o);
    }

    private Reply subscribe(Call c) {
        JsonObject body = c.json();
        if (!isEmail(text(body, "email"))) throw new Refusal(400, "invalid_email");
        subscriptions.add(body);
        return Reply.none();
    }

    // ---- the scanner's cloud

    private Reply cloud(Call c) throws IOException {
        String type = String.valueOf(c.header("Content-Type"));
        if (type.startsWith("application/octet-stream")) return frames(c.body);
        if (!type.startsWith("application/x-multi-json")) throw new Refusal(404, "not_found");
        // A scan batch: a JSON array of {"h": hash, ...}; one {status_code, status_message, snd} each.
        JsonArray answers = new JsonArray();
        JsonArray threats = threats();
        for (JsonElement entry : JsonParser.parseString(new String(c.body, StandardCharsets.UTF_8)).getAsJsonArray()) {
            JsonObject verdict = verdict(entry.getAsJsonObject(), threats);
            JsonObject answer = new JsonObject();
            answer.add("status_code", verdict.get("code"));
            answer.add("status_message", verdict.get("message"));
            answer.add("snd", verdict.get("snd"));
            answers.add(answer);
        }
        return Reply.ok(answers);
    }

    /**
     * A binary request as CloudClient packs it (little-endian: int 0, int size, short length and
     * the service name, then each frame as int length and bytes; a frame is "FALX", int version,
     * short id, int length and a JSON object). The reply holds one frame per request frame: int id,
     * int length and the verdict's JSON, after an int total size that counts itself.
     */
    private Reply frames(byte[] body) throws IOException {
        ByteBuffer in = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
        if (in.remaining() < 10) throw new Refusal(400, "invalid_request");
        in.position(8);
        short service = in.getShort();
        in.position(in.position() + service);
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        JsonArray threats = threats();
        while (in.remaining() >= 4) {
            int length = in.getInt();
            if (length < 14 || length > in.remaining()) throw new Refusal(400, "invalid_request");
            ByteBuffer frame = in.slice(in.position(), length).order(ByteOrder.LITTLE_ENDIAN);
            in.position(in.position() + length);
            frame.position(8);
            short id = frame.getShort();
            byte[] json = new byte[Math.min(frame.getInt(), frame.remaining())];
            frame.get(json);
            byte[] answer = verdict(JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject(), threats)
                    .toString().getBytes(StandardCharsets.UTF_8);
            frames.write(ByteBuffer.allocate(12 + answer.length).order(ByteOrder.LITTLE_ENDIAN)
                    .putInt(4 + 4 + answer.length).putInt(id).putInt(answer.length).put(answer).array());
        }
        byte[] out = frames.toByteArray();
        byte[] reply = ByteBuffer.allocate(4 + out.length).order(ByteOrder.LITTLE_ENDIAN).putInt(4 + out.length).put(out).array();
        return new Reply(200, "application/octet-stream", reply, null);
    }

    private static JsonArray threats() throws IOException {
        return dataJson("cloud.json").getAsJsonObject().getAsJsonArray("threats");
    }

    /** {code, message, snd}: the threat listed in data/cloud.json for a hash ("h", "m") or the package ("p"), else clean. */
    private static JsonObject verdict(JsonObject request, JsonArray threats) {
        String hash = request.get("h") instanceof JsonPrimitive ? text(request, "h") : null;
        String md5 = request.get("m") instanceof JsonPrimitive ? text(request, "m") : null;
        String pkg = request.get("p") instanceof JsonPrimitive ? text(request, "p") : null;
        JsonObject verdict = new JsonObject();
        verdict.addProperty("code", 0);
        verdict.addProperty("message", "clean");
        verdict.addProperty("snd", 0);
        for (JsonElement e : threats) {
            JsonObject threat = e.getAsJsonObject();
            String listed = text(threat, "hash");
            if (listed != null && (listed.equalsIgnoreCase(hash) || listed.equalsIgnoreCase(md5)) || pkg != null && pkg.equals(text(threat, "package"))) {
                verdict.add("code", threat.get("code"));
                verdict.add("message", threat.get("name"));
            }
        }
        return verdict;
    }
}
