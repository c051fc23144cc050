package co.peldator.backend;

import co.peldator.backend.BackendServer.Account;
import co.peldator.backend.BackendServer.Call;
import co.peldator.backend.BackendServer.Refusal;
import co.peldator.backend.BackendServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static co.peldator.backend.BackendServer.HOUR;
import static co.peldator.backend.BackendServer.apiKey;
import static co.peldator.backend.BackendServer.blank;
import static co.peldator.backend.BackendServer.isEmail;
import static co.peldator.backend.BackendServer.text;

/**
 * Part of the backend stand-in (see BackendServer): accounts and sign-in, password reset,
 * devices, and the licence endpoints, which always refuse.
 */
final class AccountRoutes {
    private final BackendServer server;
    /** Devices by device_id, in the shape of GetDevicesResp, and the account each is attached to. */
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<String, Account> deviceOwners = new HashMap<>();
    /** Pending password-reset codes by code. */
    private final Map<String, ResetCode> resetCodes = new HashMap<>();
    /** Apple sign-in states handed out by /v1/auth/apple/url: state -> device id. */
    private final Map<String, String> appleStates = new HashMap<>();

    record ResetCode(Account account, String deviceId, long issuedAt) {
    }

    AccountRoutes(BackendServer server) {
        this.server = server;
        server.on("POST", "/v1/user", this::signUp);
        server.on("POST", "/v1/user/login", this::logIn);
        server.on("POST", "/v1/auth/google-callback/soft", this::google);
        server.on("GET", "/v1/auth/apple/url", this::appleUrl);
        server.on("GET", "/v1/auth/apple/authorize", this::appleAuthorize);
        server.on("PATCH", "/v1/user/token", this::refresh);
        server.on("DELETE", "/v1/user/token", this::logOut);
        server.on("GET", "/v1/user", this::profile);
        server.on("PATCH", "/v1/user", this::changeName);
        server.on("PATCH", "/v1/user/consents", this::changeConsents);
        server.on("POST", "/v1/user/autologin", this::autoLoginLink);
        server.on("POST", "/v1/user/app-autologin", this::autoLogin);
        server.on("POST", "/v1/verification-code/forgot-password", this::forgotPassword);
        server.on("POST", "/v1/verification-code/auth", this::verifyResetCode);
        server.on("PUT", "/v1/user/password", this::resetPassword);
        server.on("PUT", "/v1/device", this::updateDevice);
        server.on("PATCH", "/v1/user/attach-device", this::attachDevice);
        server.on("GET", "/v1/device", this::listDevices);
        // A licence server's stand-in refuses: no current licence (the app reads 404 as "none"),
        // no trial and no receipt.
        server.on("GET", "/v1/nexus/license/current", c -> refuse(c, 404, "license_not_found"));
        server.on("POST", "/v1/nexus/asset", c -> refuse(c, 403, "license_refused"));
        server.on("POST", "/v1/nexus/receipt", c -> refuse(c, 403, "license_refused"));
    }

    private Reply refuse(Call c, int status, String message) {
        server.check(c, "access");
        throw new Refusal(status, message);
    }

    // ---- sign-up and sign-in

    private Reply signUp(Call c) {
        apiKey(c);
        JsonObject body = c.json();
        String email = text(body, "email");
        if (!isEmail(email)) throw new Refusal(400, "invalid_email");
        String password = text(body, "password");
        checkPassword(password);
        if (server.accounts.containsKey(email.toLowerCase())) throw new Refusal(409, "user_already_exists");
        Account account = server.newAccount(email);
        account.password = password;
        account.name = blank(text(body, "name")) ? "" : text(body, "name");
        if (body.get("consents") instanceof JsonObject consents) setConsents(account, consents);
        return Reply.json(201, server.session(account));
    }

    static void checkPassword(String password) {
        if (blank(password)) throw new Refusal(400, "invalid_password");
        if (password.length() < 6) throw new Refusal(400, "password_is_less_6_symbols");
        if (!password.matches("(?s).*\\p{L}.*")) throw new Refusal(400, "password_does_not_contain_a_letter");
        if (!password.matches("(?s).*\\d.*")) throw new Refusal(400, "password_does_not_contain_a_number");
    }

    private Reply logIn(Call c) {
        apiKey(c);
        JsonObject body = c.json();
        String email = text(body, "email");
        Account account = email == null ? null : server.accounts.get(email.toLowerCase());
        if (account == null || account.password == null || !account.password.equals(text(body, "password"))) {
            throw new Refusal(401, "invalid_email_or_password");
        }
        return signedIn(account, false);
    }

    private Reply signedIn(Account account, boolean created) {
        JsonObject session = server.session(account);
        session.addProperty("created", created);
        return Reply.ok(session);
    }

    /** Google sign-in is not rebuilt: the token from the sign-in stand-in names the account. */
    private Reply google(Call c) {
        apiKey(c);
        JsonObject body = c.json();
        String token = text(body, "token");
        if (blank(token)) throw new Refusal(401, "invalid_token");
        Account account = server.accounts.get("google:" + token);
        boolean created = account == null;
        if (created) {
            String email = isEmail(token) ? token.toLowerCase() : null;
            account = email != null ? server.accounts.get(email) : null;
            created = account == null;
            if (created) account = server.newAccount(email != null ? email : "google-" + (server.accounts.size() + 1) + "@users.invalid");
            server.accounts.put("google:" + token, account);
        }
        return signedIn(account, created);
    }

    private Reply appleUrl(Call c) {
        apiKey(c);
        String deviceId = c.query().get("deviceID");
        if (blank(deviceId)) throw new Refusal(400, "invalid_device_id");
        String state = BackendServer.code() + BackendServer.code();
        appleStates.put(state, deviceId);
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("redirect_url", c.base() + "/v1/auth/apple/authorize?state=" + state);
        return Reply.ok(o);
    }

    /**
     * Apple sign-in is not rebuilt: the page the app opens signs the device's own account in at
     * once, with a masked e-mail, and sends the tokens to the callback URL the app watches for.
     */
    private Reply appleAuthorize(Call c) {
        String deviceId = appleStates.remove(c.query().get("state"));
        if (deviceId == null) return Reply.redirect(c.base() + "/v1/auth/apple-callback/web/auth-error");
        Account account = server.accounts.get("apple:" + deviceId);
        boolean created = account == null;
        if (created) {
            account = server.newAccount("apple-" + (server.accounts.size() + 1) + "@privaterelay.invalid");
            account.emailMasked = true;
            server.accounts.put("apple:" + deviceId, account);
        }
        JsonObject session = server.session(account);
        return Reply.redirect(c.base() + "/v1/auth/apple-callback/web/auth-data?access_token=" + text(session, "access_token")
                + "&refresh_token=" + text(session, "refresh_token") + "&created=" + created + "&is_masked_email=true");
    }

    private Reply refresh(Call c) {
        Account account = server.check(c, "refresh");
        server.revoke(BackendServer.bearer(c));
        JsonObject session = server.session(account);
        session.remove("is_email_masked");
        return Reply.ok(session);
    }

    private Reply logOut(Call c) {
        server.check(c, "refresh");
        server.revoke(BackendServer.bearer(c));
        return Reply.none();
    }

    // ---- profile

    private Reply profile(Call c) {
        Account account = server.check(c, "access");
        JsonObject o = new JsonObject();
        o.addProperty("name", account.name);
        o.addProperty("email", account.email);
        o.addProperty("cbt", account.cbt);
        o.addProperty("created_at", account.createdNanos);
        JsonObject consents = new JsonObject();
        account.consents.forEach(consents::addProperty);
        o.add("consents", consents);
        return Reply.ok(o);
    }

    private Reply changeName(Call c) {
        Account account = server.check(c, "access");
        String name = text(c.json(), "name");
        if (blank(name)) throw new Refusal(400, "invalid_name");
        account.name = name.trim();
        return Reply.none();
    }

    private Reply changeConsents(Call c) {
        setConsents(server.check(c, "access"), c.json());
        return Reply.none();
    }

    private static void setConsents(Account account, JsonObject consents) {
        for (String key : account.consents.keySet()) {
            JsonElement value = consents.get(key);
            if (value != null && !value.isJsonNull()) account.consents.put(key, value.getAsBoolean());
        }
    }

    private Reply autoLoginLink(Call c) {
        Account account = server.check(c, "access");
        String target = text(c.json(), "target");
        String token = server.issue("login", account, HOUR / 6);
        JsonObject o = new JsonObject();
        o.addProperty("link", c.base() + "/autologin?token=" + token
                + (blank(target) ? "" : "&target=" + URLEncoder.encode(target, StandardCharsets.UTF_8)));
        return Reply.ok(o);
    }

    /** Signs in with a one-time token from an auto-login link. */
    private Reply autoLogin(Call c) {
        apiKey(c);
        JsonObject body = c.json();
        String token = text(body, "token");
        Account account = server.holder(token, "login");
        if (account == null) throw new Refusal(401, "invalid_token");
        server.tokens.remove(token);
        return signedIn(account, false);
    }

    // ---- password reset: a code (logged, as if e-mailed), then a reset token, then the new password

    private Reply forgotPassword(Call c) {
        apiKey(c);
        JsonObject body = c.json();
        String email = text(body, "email");
        Account account = email == null ? null : server.accounts.get(email.toLowerCase());
        if (account == null || account.password == null) throw new Refusal(404, "user_not_found");
        long now = System.currentTimeMillis();
        resetCodes.values().removeIf(pending -> pending.issuedAt < now - HOUR / 4);
        for (ResetCode pending : resetCodes.values()) {
            if (pending.account == account && pending.issuedAt > now - 60_000) throw new Refusal(409, "request_is_already_processing");
        }
        String code = BackendServer.code();
        resetCodes.put(code, new ResetCode(account, text(body, "device_id"), now));
        System.out.println("[backend] password reset code for " + account.email + ": " + code);
        return Reply.none();
    }

    private Reply verifyResetCode(Call c) {
        apiKey(c);
        JsonObject body = c.json();
        ResetCode pending = resetCodes.get(text(body, "code"));
        String deviceId = text(body, "device_id");
        if (pending == null || pending.issuedAt < System.currentTimeMillis() - HOUR / 4
                || (pending.deviceId != null && deviceId != null && !pending.deviceId.equals(deviceId))) {
            throw new Refusal(401, "invalid_code");
        }
        resetCodes.remove(text(body, "code"));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", server.issue("reset", pending.account, HOUR / 4));
        return Reply.ok(o);
    }

    private Reply resetPassword(Call c) {
        Account account = server.check(c, "reset");
        String password = text(c.json(), "password");
        checkPassword(password);
        account.password = password;
        // A new password ends the account's other sessions.
        server.tokens.values().removeIf(t -> t.account == account);
        return signedIn(account, false);
    }

    // ---- devices

    private Reply updateDevice(Call c) {
        apiKey(c);
        JsonObject body = c.json();
        String deviceId = text(body, "device_id");
        if (blank(deviceId)) throw new Refusal(400, "invalid_device_id");
        JsonObject device = devices.computeIfAbsent(deviceId, id -> new JsonObject());
        device.addProperty("id", deviceId);
        for (String key : new String[]{"language_code", "country_code", "device_model", "system_name", "system_version", "timezone_id"}) {
            if (body.has(key)) device.add(key, body.get(key));
        }
        // The app sends its access token, when it has one, to tie the device to the account.
        Account account = server.holder(text(body, "token"), "access");
        if (account != null) deviceOwners.put(deviceId, account);
        return Reply.none();
    }

    private Reply attachDevice(Call c) {
        Account account = server.check(c, "access");
        String deviceId = text(c.json(), "device_id");
        if (blank(deviceId)) throw new Refusal(400, "invalid_device_id");
        JsonObject device = devices.computeIfAbsent(deviceId, id -> new JsonObject());
        device.addProperty("id", deviceId);
        device.addProperty("last_login", (int) (System.currentTimeMillis() / 1000));
        deviceOwners.put(deviceId, account);
        return Reply.none();
    }

    private Reply listDevices(Call c) {
        Account account = server.check(c, "access");
        JsonArray list = new JsonArray();
        devices.forEach((id, device) -> {
            if (deviceOwners.get(id) == account) list.add(device);
        });
        return Reply.ok(list);
    }
}
