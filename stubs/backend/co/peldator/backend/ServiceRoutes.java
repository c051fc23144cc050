package co.peldator.backend;

import co.peldator.backend.BackendServer.Call;
import co.peldator.backend.BackendServer.Refusal;
import co.peldator.backend.BackendServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static co.peldator.backend.BackendServer.dataJson;
import static co.peldator.backend.BackendServer.isEmail;
import static co.peldator.backend.BackendServer.text;

/**
 * Part of the backend stand-in (see BackendServer): VPN servers and credentials (data/vpn.json),
 * remote configs (data/configs/**, at the paths of AccountApi's absolute URLs), events (kept),
 * affiliate links (data/links.json), desktop e-mail subscriptions (kept), and the dispatch
 * config of the scanner's cloud (data/cloud.json; its verdicts: ScannerCloud).
 */
final class ServiceRoutes {
    private final BackendServer server;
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
            server.events.add(c.json());
            return Reply.none();
        });
        server.on("GET", "/link/([^/]+)", this::link);
        server.on("POST", "/vendor-site/subscribe/?", this::subscribe);
        server.on("POST", ".*/bdnc/config", c -> Reply.ok(dataJson("cloud.json").getAsJsonObject().get("config")));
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
}
