package co.peldator.backend;

import co.peldator.backend.BackendServer.Call;
import co.peldator.backend.BackendServer.Refusal;
import co.peldator.backend.BackendServer.Reply;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the social network's site that the Instagram screens open in their WebView (its
 * address goes to this server through the app's Backend.redirect): sign-in with the accounts of
 * data/instagram/accounts.json, a session cookie, the account's pages, and the settings the
 * injected scripts change by posting {"platform": ..., "changes": {...}} to the page they are on:
 * showActivityStatus, twoFA with phoneNumber (sends a code, printed to stdout) and
 * verificationCode. Each post answers the account's settings as JSON. State lives in memory.
 */
final class InstagramPages {
    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();

    InstagramPages(BackendServer server) {
        server.on("GET", "/", c -> account(c) == null ? Reply.redirect("/accounts/login/") : page(c, "Home"));
        server.on("GET", "/accounts/login/", c -> account(c) == null ? login("") : Reply.redirect("/"));
        server.on("POST", "/accounts/login/", this::signIn);
        server.on("GET", "/accounts/(privacy_and_security|two_factor_authentication)/",
            c -> account(c) == null ? Reply.redirect("/accounts/login/") : page(c, c.arg(1)));
        server.on("POST", "/accounts/(privacy_and_security|two_factor_authentication)/", this::change);
    }

    private Reply signIn(Call c) throws IOException {
        loadAccounts();
        Map<String, String> form = c.form();
        JsonObject account = accounts.get(String.valueOf(form.get("username")).trim().toLowerCase());
        if (account == null || !BackendServer.text(account, "password").equals(form.get("password"))) {
            return login("The username or password is not right.");
        }
        String session = UUID.randomUUID().toString();
        sessions.put(session, account);
        c.exchange.getResponseHeaders().add("Set-Cookie", "sessionid=" + session + "; Path=/; HttpOnly");
        return Reply.redirect("/");
    }

    private Reply change(Call c) {
        JsonObject account = account(c);
        if (account == null) throw new Refusal(401, "login_required");
        JsonObject changes = c.json().getAsJsonObject("changes");
        if (changes != null && changes.has("showActivityStatus")) {
            account.addProperty("showActivityStatus", changes.get("showActivityStatus").getAsBoolean());
        }
        if (changes != null && changes.has("twoFA") && !changes.get("twoFA").getAsBoolean()) {
            account.addProperty("twoFA", false);
        } else if (changes != null && changes.has("twoFA")) {
            String phone = BackendServer.text(changes, "phoneNumber");
            if (phone == null || !phone.replaceAll("[\\s()-]", "").matches("\\+[1-9]\\d{6,14}")) throw new Refusal(400, "invalid_phone_number");
            String code = BackendServer.code();
            account.addProperty("pendingPhone", phone);
            account.addProperty("pendingCode", code);
            System.out.println("[backend] Instagram code for " + phone + ": " + code);
        }
        if (changes != null && changes.has("verificationCode")
            && BackendServer.text(changes, "verificationCode").equals(BackendServer.text(account, "pendingCode"))) {
            account.addProperty("twoFA", true);
            account.addProperty("phoneNumber", BackendServer.text(account, "pendingPhone"));
            account.remove("pendingCode");
        }
        return Reply.ok(settings(account));
    }

    private JsonObject account(Call c) {
        String cookies = c.header("Cookie");
        if (cookies == null) return null;
        for (String cookie : cookies.split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals("sessionid")) return sessions.get(pair[1]);
        }
        return null;
    }

    private static JsonObject settings(JsonObject account) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"userName", "email", "showActivityStatus", "twoFA"}) o.add(key, account.get(key));
        o.addProperty("codeSent", account.has("pendingCode"));
        return o;
    }

    private void loadAccounts() throws IOException {
        if (!accounts.isEmpty()) return;
        for (JsonElement e : BackendServer.dataJson("instagram/accounts.json").getAsJsonArray()) {
            JsonObject account = e.getAsJsonObject();
            accounts.put(BackendServer.text(account, "userName").toLowerCase(), account);
        }
    }

    private static Reply login(String error) throws IOException {
        return html(BackendServer.data("instagram/login.html").replace("{{error}}", error));
    }

    private Reply page(Call c, String title) throws IOException {
        String html = BackendServer.data("instagram/page.html").replace("{{title}}", title);
        for (Map.Entry<String, JsonElement> e : settings(account(c)).entrySet()) {
            html = html.replace("{{" + e.getKey() + "}}", e.getValue().getAsString());
        }
        return html(html);
    }

    private static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
    }
}
