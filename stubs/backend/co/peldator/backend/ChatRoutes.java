package co.peldator.backend;

import co.peldator.backend.BackendServer.Account;
import co.peldator.backend.BackendServer.Call;
import co.peldator.backend.BackendServer.Refusal;
import co.peldator.backend.BackendServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import static co.peldator.backend.BackendServer.blank;

/**
 * Part of the backend stand-in (see BackendServer): the support chat. It keeps rooms and the
 * messages the app posts, hands them back to the room's long poll and history, and makes up no
 * replies. Agents come from data/agents.json. A rated room is closed: its poll then answers 444.
 * The app's log files go as a multipart POST to the room's post URL.
 */
final class ChatRoutes {
    private static final String API = "/chat-api/v2/lumis/";

    private final BackendServer server;
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private long nextMessageId = 1;

    static final class Room {
        final String id = UUID.randomUUID().toString();
        final Account owner;
        final String chatType;
        final JsonObject agent;
        boolean open = true;
        int rating;
        /** How many of the messages the room's poll has handed out. */
        int delivered;
        final List<JsonObject> messages = new ArrayList<>();
        final List<JsonObject> logs = new ArrayList<>();

        Room(Account owner, String chatType, JsonObject agent) {
            this.owner = owner;
            this.chatType = chatType;
            this.agent = agent;
        }
    }

    ChatRoutes(BackendServer server) {
        this.server = server;
        String room = API + "room/([^/]+)/";
        server.on("POST", API + "authorize/?", this::authorize);
        server.on("GET", API + "history/?", this::allHistory);
        server.on("GET", API + "room/latest/?", this::latest);
        server.on("POST", API + "room/?", this::create);
        server.on("POST", room + "post/?", this::post);
        server.on("GET", room + "get/?", this::poll);
        server.on("GET", room + "history/?", c -> list(room(c).messages));
        server.on("GET", room + "profile/?", c -> Reply.ok(room(c).agent));
        server.on("POST", room + "rating/?", this::rate);
    }

    /** The app's account token buys a chat token and the chat's URLs. */
    private Reply authorize(Call c) {
        Map<String, String> form = c.form();
        Account account = server.holder(form.get("account_token"), "access");
        if (account == null) throw new Refusal(401, "invalid_token");
        if (blank(form.get("device_id")) || blank(form.get("api_key"))) throw new Refusal(400, "invalid_request");
        JsonObject o = new JsonObject();
        o.addProperty("access_token", server.issue("chat", account, 24 * BackendServer.HOUR));
        o.addProperty("history_api_url", c.base() + API + "history/");
        o.addProperty("create_room_api_url", c.base() + API + "room/");
        o.addProperty("latest_room_api_url", c.base() + API + "room/latest/");
        return Reply.ok(o);
    }

    private Room room(Call c) {
        Account account = server.check(c, "chat");
        Room room = rooms.get(c.arg(1));
        if (room == null || room.owner != account) throw new Refusal(404, "room_not_found");
        return room;
    }

    private Reply allHistory(Call c) {
        Account account = server.check(c, "chat");
        List<JsonObject> messages = new ArrayList<>();
        rooms.values().stream().filter(r -> r.owner == account).forEach(r -> messages.addAll(r.messages));
        return list(messages);
    }

    private static Reply list(List<JsonObject> messages) {
        JsonArray array = new JsonArray();
        messages.forEach(array::add);
        return Reply.ok(array);
    }

    private Reply latest(Call c) {
        Account account = server.check(c, "chat");
        String chatType = c.query().get("chat_type");
        Room latest = null;
        for (Room room : rooms.values()) {
            if (room.owner == account && room.chatType.equals(chatType)) latest = room;
        }
        if (latest == null) throw new Refusal(404, "room_not_found");
        JsonObject o = urls(c, latest);
        o.addProperty("IsOpened", latest.open);
        return Reply.ok(o);
    }

    /** Opens a room of the chat type, or hands back the one still open. */
    private Reply create(Call c) throws IOException {
        Account account = server.check(c, "chat");
        String chatType = c.form().get("chatType");
        if (blank(chatType)) throw new Refusal(400, "invalid_chat_type");
        Room room = null;
        for (Room r : rooms.values()) {
            if (r.owner == account && r.open && r.chatType.equals(chatType)) room = r;
        }
        boolean restored = room != null;
        if (room == null) {
            JsonArray agents = BackendServer.dataJson("agents.json").getAsJsonArray();
            room = new Room(account, chatType, agents.get(rooms.size() % agents.size()).getAsJsonObject());
            rooms.put(room.id, room);
        }
        JsonObject o = urls(c, room);
        o.addProperty("isRestored", restored);
        o.addProperty("status", room.open ? "opened" : "closed");
        return Reply.ok(o);
    }

    private static JsonObject urls(Call c, Room room) {
        String base = c.base() + API + "room/" + room.id + "/";
        JsonObject o = new JsonObject();
        o.addProperty("clientId", room.owner.id);
        o.addProperty("room", room.id);
        o.addProperty("post", base + "post/");
        o.addProperty("get", base + "get/");
        o.addProperty("history", base + "history/");
        o.addProperty("publicProfile", base + "profile/");
        o.addProperty("setRating", base + "rating/");
        return o;
    }

    /** A message from the app (form field "message"), or the app's log files (multipart). */
    private Reply post(Call c) {
        String type = c.header("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) return logs(c, type);
        Room room = room(c);
        if (!room.open) throw new Refusal(444, "room_closed");
        String text = c.form().get("message");
        if (blank(text)) throw new Refusal(400, "invalid_message");
        // The server's side names it: the user's messages come in, the agent's go out.
        JsonObject message = message("incoming", text, blank(room.owner.name) ? room.owner.email : room.owner.name);
        // "//" marks the app's maintenance messages (its events for the agent): kept, not part of the transcript.
        (text.startsWith("//") ? server.chatEvents : room.messages).add(message);
        server.notifyAll();
        return list(List.of(message));
    }

    private JsonObject message(String type, String text, String user) {
        JsonObject message = new JsonObject();
        message.addProperty("uid", UUID.randomUUID().toString());
        message.addProperty("id", nextMessageId++);
        message.addProperty("type", type);
        message.addProperty("body", text);
        message.addProperty("user", user);
        Instant now = Instant.now();
        message.addProperty("datetime", now.toString());
        message.addProperty("timestamp", now.getEpochSecond());
        return message;
    }

    /** The agent's side, which this stand-in doesn't play (see BackendServer.agent). */
    JsonObject agent(Account account, String type, String text) {
        Room room = null;
        for (Room r : rooms.values()) {
            if (r.owner == account) room = r;
        }
        if (room == null) throw new IllegalStateException("no chat room");
        if ("close".equals(type)) room.open = false;
        else if (type != null) room.messages.add(message(type, text, room.agent.get("public_name").getAsString()));
        server.notifyAll();
        JsonObject o = new JsonObject();
        o.addProperty("open", room.open);
        o.addProperty("rating", room.rating);
        JsonArray logs = new JsonArray();
        room.logs.forEach(logs::add);
        o.add("logs", logs);
        return o;
    }

    /** Keeps the name and size of each uploaded part; the app sends this without a chat token. */
    private Reply logs(Call c, String type) {
        Room room = rooms.get(c.arg(1));
        if (room == null) throw new Refusal(404, "room_not_found");
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        int parts = 0;
        for (String part : body.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String headers = part.substring(0, end);
            JsonObject log = new JsonObject();
            log.addProperty("name", headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1"));
            log.addProperty("size", part.length() - end - 6);
            room.logs.add(log);
            parts++;
        }
        if (parts == 0) throw new Refusal(400, "no_logs");
        return Reply.none();
    }

    /** Long poll: waits up to X-Chat-Max-Timeout seconds for messages the poll hasn't handed out. */
    private Reply poll(Call c) {
        Room room = room(c);
        String header = c.header("X-Chat-Max-Timeout");
        long deadline = System.currentTimeMillis() + 1000L * Math.min(60, blank(header) ? 0 : Integer.parseInt(header.trim()));
        try {
            for (long left; room.open && room.delivered == room.messages.size()
                    && (left = deadline - System.currentTimeMillis()) > 0; ) {
                server.wait(left);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (!room.open) throw new Refusal(444, "room_closed");
        List<JsonObject> fresh = new ArrayList<>(room.messages.subList(room.delivered, room.messages.size()));
        room.delivered = room.messages.size();
        return list(fresh);
    }

    private Reply rate(Call c) {
        Room room = room(c);
        room.rating = Integer.parseInt(c.form().getOrDefault("rating", "").trim());
        room.open = false;
        server.notifyAll();
        return Reply.none();
    }
}
