package app.dispatch;

/** Address helper of HttpSender. */
public final class HttpUtils {
    /** The dispatch server address with the request path appended: "https://host" + "bdnc/config". */
    public static String buildUrl(String baseUrl, String path) {
        return baseUrl.endsWith("/") ? baseUrl + path : baseUrl + "/" + path;
    }
}
