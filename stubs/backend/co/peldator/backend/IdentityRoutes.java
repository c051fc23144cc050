package co.peldator.backend;

import co.peldator.backend.BackendServer.Account;
import co.peldator.backend.BackendServer.Call;
import co.peldator.backend.BackendServer.Refusal;
import co.peldator.backend.BackendServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static co.peldator.backend.BackendServer.isEmail;
import static co.peldator.backend.BackendServer.text;

/**
 * Part of the backend stand-in (see BackendServer): identity scan items (/v1/idtg). An item is
 * scanned against the breach data file data/breaches.json; its breaches can be read only once the
 * item is verified with the code the server makes (and logs, as if e-mailed). Dates go out in
 * seconds, as the app's breach screens read them.
 */
final class IdentityRoutes {
    private static final List<String> STATUSES = List.of("new", "seen", "fixed", "archived");

    private final BackendServer server;
    private final Map<String, Item> items = new LinkedHashMap<>();

    static final class Item {
        final String id;
        final Account owner;
        final String type;
        final String value;
        final boolean monitoring;
        boolean verified;
        String code;
        long codeSentAt;
        final long createdAt = System.currentTimeMillis();
        long updatedAt = createdAt;
        long scanDate;
        /** Breaches found for this item, by id, in the shape of BreachInfoResponse. */
        final Map<String, JsonObject> breaches = new LinkedHashMap<>();

        Item(String id, Account owner, String type, String value, boolean monitoring) {
            this.id = id;
            this.owner = owner;
            this.type = type;
            this.value = value;
            this.monitoring = monitoring;
        }
    }

    IdentityRoutes(BackendServer server) {
        this.server = server;
        String item = "/v1/idtg/scan-item/([^/]+)";
        server.on("GET", "/v1/idtg/scan-item", this::list);
        server.on("POST", "/v1/idtg/scan-item", this::add);
        server.on("DELETE", item, this::delete);
        server.on("POST", item + "/scan", this::scan);
        server.on("POST", item + "/verification-code", this::requestCode);
        server.on("POST", item + "/verification-code/verify", this::verify);
        server.on("GET", item + "/breach", this::breaches);
        server.on("PATCH", item + "/breach", this::changeStatus);
    }

    private Item item(Call c) {
        Account account = server.check(c, "access");
        Item item = items.get(c.arg(1));
        if (item == null || item.owner != account) throw new Refusal(404, "scan_item_not_found");
        return item;
    }

    private Reply list(Call c) {
        Account account = server.check(c, "access");
        JsonArray list = new JsonArray();
        for (Item item : items.values()) {
            if (item.owner == account) list.add(view(item));
        }
        return Reply.ok(list);
    }

    private Reply add(Call c) {
        Account account = server.check(c, "access");
        JsonObject body = c.json();
        String type = text(body, "type");
        String value = text(body, "value");
        if (!"email".equals(type)) throw new Refusal(400, "invalid_type");
        if (!isEmail(value)) throw new Refusal(400, "invalid_value");
        for (Item other : items.values()) {
            if (other.owner == account && other.value.equalsIgnoreCase(value)) throw new Refusal(409, "scan_item_already_exists");
        }
        JsonElement monitoring = body.get("monitoring_enabled");
        Item item = new Item(UUID.randomUUID().toString(), account, type, value,
                monitoring == null || monitoring.isJsonNull() || monitoring.getAsBoolean());
        items.put(item.id, item);
        JsonObject o = new JsonObject();
        o.addProperty("id", item.id);
        return Reply.json(201, o);
    }

    private Reply delete(Call c) {
        items.remove(item(c).id);
        return Reply.none();
    }

    /** Looks the item's value up in the breach data file; breaches already found keep their status. */
    private Reply scan(Call c) throws IOException {
        Item item = item(c);
        long now = System.currentTimeMillis();
        for (JsonElement e : BackendServer.dataJson("breaches.json").getAsJsonArray()) {
            JsonObject breach = e.getAsJsonObject();
            for (JsonElement r : breach.getAsJsonArray("records")) {
                JsonObject record = r.getAsJsonObject();
                String id = item.id + "-" + text(breach, "key");
                if (!item.value.equalsIgnoreCase(text(record, "email")) || item.breaches.containsKey(id)) continue;
                JsonObject found = new JsonObject();
                for (Map.Entry<String, JsonElement> field : breach.entrySet()) {
                    if (field.getKey().endsWith("_at") || field.getKey().endsWith("_date")) {
                        found.addProperty(field.getKey(), LocalDate.parse(field.getValue().getAsString())
                                .atStartOfDay(ZoneOffset.UTC).toInstant().getEpochSecond());
                    } else if (!field.getKey().equals("key") && !field.getKey().equals("records")) {
                        found.add(field.getKey(), field.getValue());
                    }
                }
                record.entrySet().forEach(field -> found.add(field.getKey(), field.getValue()));
                found.addProperty("id", id);
                found.addProperty("email", item.value);
                found.addProperty("status", "new");
                found.addProperty("is_archived", false);
                found.addProperty("created_at", now / 1000);
                found.addProperty("status_updated_at", now / 1000);
                item.breaches.put(id, found);
            }
        }
        item.scanDate = now;
        item.updatedAt = now;
        return Reply.ok(view(item));
    }

    private Reply requestCode(Call c) {
        Item item = item(c);
        if (item.verified) throw new Refusal(409, "scan_item_already_verified");
        long now = System.currentTimeMillis();
        if (item.code != null && item.codeSentAt > now - 60_000) throw new Refusal(409, "request_is_already_processing");
        // Four digits: the app verifies once four are typed.
        item.code = BackendServer.code().substring(2);
        item.codeSentAt = now;
        System.out.println("[backend] verification code for " + item.value + ": " + item.code);
        return Reply.none();
    }

    private Reply verify(Call c) {
        Item item = item(c);
        if (item.verified) throw new Refusal(409, "scan_item_already_verified");
        String code = text(c.json(), "code");
        if (item.code == null || item.codeSentAt < System.currentTimeMillis() - BackendServer.HOUR / 4 || !item.code.equals(code)) {
            throw new Refusal(400, "invalid_code");
        }
        item.verified = true;
        item.code = null;
        item.updatedAt = System.currentTimeMillis();
        return Reply.none();
    }

    private Reply breaches(Call c) {
        Item item = verified(c);
        JsonArray list = new JsonArray();
        item.breaches.values().forEach(list::add);
        return Reply.ok(list);
    }

    /** Sets the status of the listed breaches; "archived" is kept as a fixed breach marked archived. */
    private Reply changeStatus(Call c) {
        Item item = verified(c);
        JsonObject body = c.json();
        String status = text(body, "status");
        JsonArray ids = body.getAsJsonArray("breach_ids");
        if (!STATUSES.contains(status) || ids == null || ids.isEmpty()) throw new Refusal(400, "invalid_request");
        for (JsonElement id : ids) {
            if (!item.breaches.containsKey(id.getAsString())) throw new Refusal(404, "breach_not_found");
        }
        long now = System.currentTimeMillis();
        for (JsonElement id : ids) {
            JsonObject breach = item.breaches.get(id.getAsString());
            breach.addProperty("status", status.equals("archived") ? "fixed" : status);
            breach.addProperty("is_archived", status.equals("archived"));
            breach.addProperty("status_updated_at", now / 1000);
        }
        item.updatedAt = now;
        return Reply.none();
    }

    private Item verified(Call c) {
        Item item = item(c);
        if (!item.verified) throw new Refusal(403, "scan_item_not_verified");
        return item;
    }

    /** An item in the shape of ScanResponse. */
    private static JsonObject view(Item item) {
        int fixed = 0, archived = 0, fresh = 0;
        for (JsonObject breach : item.breaches.values()) {
            boolean isArchived = breach.get("is_archived").getAsBoolean();
            String status = text(breach, "status");
            if (isArchived) archived++;
            else if (status.equals("fixed")) fixed++;
            else if (status.equals("new")) fresh++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", item.id);
        o.addProperty("type", item.type);
        o.addProperty("value", item.value);
        o.addProperty("monitoring_enabled", item.monitoring);
        o.addProperty("is_verified", item.verified);
        o.addProperty("breach_count", item.breaches.size());
        o.addProperty("breach_fixed", fixed);
        o.addProperty("breach_archived", archived);
        o.addProperty("new_breach_count", fresh);
        o.addProperty("scan_date", item.scanDate / 1000);
        o.addProperty("created_at", item.createdAt / 1000);
        o.addProperty("updated_at", item.updatedAt / 1000);
        return o;
    }
}
