package app.dispatch;

import android.util.Log;

import app.network.Backend;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DispatchServerManager {
    public boolean retryEnabled;
    public CopyOnWriteArrayList<String> servers = new CopyOnWriteArrayList<>();
    public boolean serverOverridden = false;
    public final HttpSender sender;
    public final ClientStore store;

    public DispatchServerManager() {
        ClientStore clientStore = ClientStore.getInstance();
        this.store = clientStore;
        List dispatchList = clientStore.getDispatchList();
        // With no saved list, the normalized default server is used, so the list is never empty
        // after construction.
        this.servers = dispatchList == null ? new CopyOnWriteArrayList<>() : new CopyOnWriteArrayList<>(dispatchList);
        if (this.servers.size() == 0) {
            this.servers.add(normalizeServerUrl(ClientStore.getInstance().nimbusTarget));
        }
        HttpSender httpSender = new HttpSender();
        this.sender = httpSender;
        httpSender.setBaseUrls(this.servers);
        this.retryEnabled = true;
        httpSender.useRetry = true;
    }

    public static String normalizeServerUrl(String url) {
        if (url == null || url.isEmpty()) {
            url = "https://dispatch.example";
        }
        if (!url.startsWith("http")) {
            url = "https://" + url;
        }
        // every dispatch server address goes to the app's backend (app/network/Backend.kt)
        url = Backend.INSTANCE.redirect(url);
        if (url.endsWith("/")) {
            int length = url.length() - 1;
            return url.substring(0, length);
        }
        return url;
    }

    public static String getAppKey() {
        return ClientStore.getInstance().getClientUuid();
    }

    public static String getApiKey() {
        return ClientStore.getInstance().getClientId();
    }

    public void refreshConfig() {
        // A manual server override or disabled retries skips refreshing.
        if (this.retryEnabled && !this.serverOverridden) {
            long lastRefresh = this.store.prefs.getLong("dispatch_last_refresh_time", 0L);
            long millisPerSecond = 1000;
            long currentTimeMillis = System.currentTimeMillis();
            // Refresh at most once per benchmark interval (seconds)
            if (Math.abs(currentTimeMillis - lastRefresh) / millisPerSecond < this.store.prefs.getInt("dispatch_benchmark_interval", 3600)) {
                return;
            }
            NetworkResponse post = this.sender.post("bdnc/config", new JSONObject().toString());
            // A failed request or unparsable body leaves the list and refresh time unchanged, so
            // the next call tries again.
            if (post == null || post.statusCode != 200) {
                return;
            }
            JSONObject config = null;
            String body = (String) post.rawBody;
            if (body != null) {
                try {
                    config = new JSONObject((String) post.rawBody);
                } catch (JSONException e) {
                    String payload = (String) post.payload;
                    Log.getStackTraceString(e);
                }
            }
            if (config != null) {
                try {
                    int benchmarkInterval = config.getInt("benchmarkInterval");
                    // The interval is stored before servers are read. If "servers" is missing, the
                    // interval is kept but the refresh time is not recorded.
                    this.store.prefs.edit().putInt("dispatch_benchmark_interval", benchmarkInterval).apply();
                    JSONArray serverArray = config.getJSONArray("servers");
                    if (serverArray != null) {
                        CopyOnWriteArrayList<String> currentServers = this.servers;
                        if (currentServers == null) {
                            this.servers = new CopyOnWriteArrayList<>();
                        } else {
                            currentServers.clear();
                        }
                        // Rebuilt order: default server first, then received servers with
                        // duplicates removed, in random order.
                        String defaultServer = normalizeServerUrl(ClientStore.getInstance().nimbusTarget);
                        if (!this.servers.contains(defaultServer)) {
                            this.servers.add(defaultServer);
                        }
                        LinkedList receivedServers = new LinkedList();
                        for (int i = 0; i < serverArray.length(); i++) {
                            String server = normalizeServerUrl(serverArray.getString(i));
                            if (!receivedServers.contains(server)) {
                                receivedServers.add(server);
                            }
                        }
                        Collections.shuffle(receivedServers);
                        this.servers.addAll(receivedServers);
                        this.sender.setBaseUrls(this.servers);
                        ClientStore clientStore = this.store;
                        CopyOnWriteArrayList<String> updatedServers = this.servers;
                        Objects.requireNonNull(clientStore);
                        JSONArray savedServers = new JSONArray(updatedServers);
                        clientStore.prefs.edit().putString("dispatch_list", savedServers.toString()).apply();
                    }
                    ClientStore clientStore = this.store;
                    long refreshTime = System.currentTimeMillis();
                    clientStore.prefs.edit().putLong("dispatch_last_refresh_time", refreshTime).apply();
                } catch (JSONException e) {
                    e.toString();
                }
            }
        }
    }

    public NetworkResponse sendRequest(String path, String method, JSONObject params, JSONObject connectSource) {
        // Builds a JSON-RPC 2.0 envelope with id 1. params must be non-null. connect_source is
        // added only when non-empty, and "params" is omitted when nothing was added.
        refreshConfig();
        JSONObject request = new JSONObject();
        JSONObject requestParams = new JSONObject();
        try {
            request.put("id", 1);
            request.put("jsonrpc", "2.0");
            request.put("method", method);
        } catch (JSONException ignored) {
        }
        try {
            if (params.length() > 0) {
                Iterator<String> keys = params.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    requestParams.put(key, params.get(key));
                }
            }
        } catch (JSONException ignored) {
        }
        try {
            if (connectSource != null && connectSource.length() > 0) {
                requestParams.put("connect_source", connectSource);
            }
        } catch (JSONException ignored) {
        }
        if (requestParams.length() > 0) {
            try {
                request.put("params", requestParams);
            } catch (JSONException ignored) {
            }
        }
        return this.sender.post(path, request.toString());
    }

    /**
     * Tries servers in list order and stops at the first 200. Returns the last response, or null
     * when the list is empty.
     */
    public NetworkResponse sendFile(String path, File file, String name) {
        refreshConfig();
        NetworkResponse networkResponse = null;
        Iterator<String> it = this.servers.iterator();
        while (it.hasNext()) {
            String server = it.next();
            if (ApiClient.instance == null) {
                ApiClient.instance = new ApiClient();
            }
            boolean retry = this.retryEnabled;
            networkResponse = ApiClient.instance.upload(server, file, name, retry);
            if (networkResponse.statusCode == 200) {
                break;
            }
        }
        return networkResponse;
    }

    public void setServer(String server) {
        // Passing the default server changes nothing. Any other value replaces the list as given,
        // without normalizing, and stops refreshConfig from replacing it.
        if (ClientStore.getInstance().nimbusTarget.equals(server)) {
            return;
        }
        this.serverOverridden = true;
        this.servers.clear();
        this.servers.add(server);
        this.sender.setBaseUrls(this.servers);
    }
}
