/*
 * Posts a JSON string to a token URL built from each base URL in turn over HttpURLConnection. It
 * returns the first 200 reply, or else the result for the last base URL tried, and null when the
 * list is empty. For each base URL it makes one attempt, or up to four when useRetry is set,
 * sending the client id and UUID captured from ClientStore at construction plus a User-Agent.
 * Failures become a NetworkResponse whose body is {"error": detail} with the last status seen.
 * setBaseUrls must be called before post, and ClientStore must already hold an instance when a
 * sender is built.
 */
package app.dispatch;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpSender {
    public static int requestCount = 0;


    public boolean useRetry = false;
    public String clientId;
    public String clientUuid;
    public CopyOnWriteArrayList<String> baseUrls;

    public HttpSender() {
        this.clientId = ClientStore.getInstance().getClientId();
        this.clientUuid = ClientStore.getInstance().getClientUuid();
    }

    /**
     * Replaces the list contents in place. Iteration over the copy-on-write list works on a
     * snapshot, so a post already looping over the URLs is not disturbed.
     */
    public void setBaseUrls(List<String> baseUrls) {
        if (this.baseUrls == null) {
            this.baseUrls = new CopyOnWriteArrayList<>();
        }else {
            this.baseUrls.clear();
        }

        this.baseUrls.addAll(baseUrls);
    }

    public NetworkResponse post(String token, String data) {
        requestCount += 1;

        NetworkResponse response = null;
        String nimbusUrl;

        // try each of the rotation URLs; return the first valid response
        //
        Objects.toString(baseUrls);
        for (String baseUrl : baseUrls) {
            nimbusUrl = HttpUtils.buildUrl(baseUrl, token);
            response = null;

            // wait is tested before it is decremented, so a start of 3 gives four attempts (3, 2,
            // 1, 0) and a start of 0 gives one.
            int wait = 3;
            // Stays -1 unless a response code is read or -102 is set, and whatever it holds at the
            // end becomes the reported status.
            int status = -1;
            if (useRetry) {
                wait = 3;
            } else {
                wait = 0;
            }

            String errorDetail = "";
            while (wait-- >= 0) {
                HttpURLConnection connection = null;
                URL url;
                byte[] buffer = new byte[4096];

                try {
                    url = new URL(nimbusUrl);
                } catch (MalformedURLException e) {
                    Log.getStackTraceString(e);
                    url = null;
                }
                if (url != null) {

                    try {
                        connection = (HttpURLConnection) url.openConnection();
                    } catch (IOException e) {
                        Log.getStackTraceString(e);
                        connection = null;
                    }
                }

                // A malformed URL or a failed open uses up one attempt and records this detail.
                if (connection == null) {
                    errorDetail = "UNKNOWN error while getting HTTP url connection";
                    continue;
                }

                // setDoOutput makes HttpURLConnection send a POST carrying the body written below.
                connection.setDoOutput(true);
                connection.setDoInput(true);
                if (clientId != null) {
                    connection.setRequestProperty("X-Nimbus-ClientId", clientId);
                }
                if (clientUuid != null) {
                    connection.setRequestProperty("X-Nimbus-UUID", clientUuid);
                }
                connection.setRequestProperty("Content-type", "application/json");
                String userAgent = CloudClient.buildUserAgent(ClientStore.getInstance().context);
                if (userAgent != null) {
                    connection.setRequestProperty("User-Agent", userAgent);
                }
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);

                OutputStream os = null;
                // write the message to the server
                //
                try {
                    os = connection.getOutputStream();
                    os.write(data.getBytes());
                    os.close();
                } catch (SSLHandshakeException ce) {
                    ce.toString();
                    errorDetail = "ssl handshake exception";
                    continue;
                } catch (UnknownHostException e) {
                    e.toString();
                    // Only an unknown host sets a status of its own, -102, the same code ApiClient
                    // uses for this failure.
                    status = -102;
                    errorDetail = "unable to resolve host";
                    continue;
                } catch (IOException e) {
                    e.toString();
                    closeQuietly(os);
                    connection.disconnect();
                    errorDetail = "IO exception when writing to server";
                    continue;
                }

                try {
                    status = connection.getResponseCode();
                } catch (IOException e) {
                    Log.getStackTraceString(e);
                    errorDetail = "IO exception when getting HTTP response code";
                    continue;
                }

                // Only 200 counts as success; every other code, including other 2xx codes, goes
                // down the error-stream branch.
                if (status == HttpURLConnection.HTTP_OK) {
                    BufferedInputStream bis;
                    InputStream is;
                    try {
                        is = connection.getInputStream();
                    } catch (IOException e) {
                        Log.getStackTraceString(e);
                        errorDetail = "IO exception when getting URL input stream";
                        continue;
                    }
                    bis = new BufferedInputStream(is);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    try {
                        int len;
                        // Set before reading, so a failed read leaves this detail in place if
                        // every attempt fails.
                        errorDetail = "IO exception while reading server response";
                        while ((len = bis.read(buffer, 0, buffer.length)) != -1) {
                            bos.write(buffer, 0, len);
                        }
                        bis.close();
                        bos.close();

                        connection.disconnect();
                        String rawData = new String(bos.toByteArray(), "UTF-8");
                        response = new NetworkResponse(status, rawData);
                        // This break leaves only the attempt loop; the 200 check below then leaves
                        // the base-URL loop.
                        break;
                    } catch (IOException e) {
                        closeQuietly(bis);
                        connection.disconnect();
                        continue;
                    }
                } else {
                    // When the error body can be read, its trimmed text replaces this detail, so
                    // the final {"error": ...} carries the server's message.
                    errorDetail = "error while reading http status line";
                    ByteArrayOutputStream bos;

                    try {
                        InputStream readStream = connection.getErrorStream();
                        bos = new ByteArrayOutputStream();
                        int len = 0;
                        // The limit is checked before each write, so the kept text can exceed 1024
                        // bytes by up to one 4096-byte buffer. For example, a first read of 3000
                        // bytes is kept whole and ends the loop.
                        int bodyMaxSize = 1024;
                        InputStream inputStream = new BufferedInputStream(readStream);

                        while ((len = inputStream.read(buffer, 0, buffer.length)) != -1 && bodyMaxSize > 0) {
                            bodyMaxSize -= len;
                            bos.write(buffer, 0, len);
                        }
                        inputStream.close();
                        bos.close();
                        errorDetail = new String(bos.toByteArray(), "UTF-8").trim();
                    } catch (IOException e) {
                        continue;
                    }
                }
            }

            // When no 200 body arrives, the last detail is wrapped with the last status. For
            // example, a 500 whose error body is "busy" gives status 500 and {"error":"busy"}.
            if (response == null) {
                JSONObject error = new JSONObject();
                try {
                    error.put("error", errorDetail);
                } catch (JSONException je) {}
                response = new NetworkResponse(status, error.toString());
            }


            // Any other status moves on to the next base URL, where the response is rebuilt, so
            // only the last URL's failure is returned.
            if (response.statusCode == HttpURLConnection.HTTP_OK) {
                break;
            }
        }

        return response;
    }

    /**
     * Closes c if it is present and drops any IOException; used on error paths where a stream must
     * still be released.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
