package app.dispatch;

import android.util.Log;

import dk.z_2;

import ij.b0_2;
import ij.d0_2;
import ij.e0_2;
import ij.i0_2;
import ij.j0_2;
import ij.y_2;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.InvalidParameterException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    public static int callCount;
    public static int retries;

    public static ApiClient instance;

    public ApiService service = null;

    public ApiClient() {
        b0_2.a_2 builder = new b0_2.a_2();
        long timeout = 30;
        TimeUnit tu = TimeUnit.SECONDS ;

        builder.r = jj.c_2.b("timeout", timeout, tu);
        builder.s = jj.c_2.b("timeout", timeout, tu);
        builder.t = jj.c_2.b("timeout", timeout, tu);
        builder.c.add(new y_2() {
            @Override
            public i0_2 a(y_2.a_2 chain) {
                nj.g_2 chain_1 = (nj.g_2) chain;
                d0_2 request = chain_1.f;
                // Read on every request, so ClientStore.getOrCreate must have run before the first
                // call.
                ClientStore clientStore = ClientStore.getInstance();
                Objects.requireNonNull(request);
                d0_2.a_2 r1 = new d0_2.a_2(request);

                r1.a("X-Nimbus-ClientId", clientStore.getClientId());
                r1.a("X-Nimbus-UUID", clientStore.getClientUuid());
                String userAgent = HttpUtils.getUserAgent(clientStore.context);
                if (userAgent != null) {
                    r1.a("User-Agent", userAgent);
                }
                r1.d(request.c, request.e_4);
                return chain_1.b(r1.b());
            }
        });

        z_2.b_2 retrofitBuilder = new z_2.b_2();
        int base = HttpUtils.defaultFlags;
        retrofitBuilder.a("http://www.this.is.fake.base.url/");

        retrofitBuilder.b = new b0_2(builder);
        service = (ApiService) retrofitBuilder
                .b()
                .b(ApiService.class);
    }

    /**
     * Builds {"error":{"message":...}}, so parseErrorBody on the result returns the inner object.
     * A null err gives "UNKNOWN ERROR".
     */
    public final String errorToJson(Throwable err) {
        JSONObject jsonObject = new JSONObject();
        JSONObject error = new JSONObject();

        String errorString = err == null ? "UNKNOWN ERROR" : err.toString();
        try {
            error.put("message", errorString);
            jsonObject.put("error", error);
        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }
        return jsonObject.toString();
    }
    /**
     * A failure while reading the body gives status -107 with the exception text as the error
     * message.
     */
    public final NetworkResponse toResponse(dk.y_2<j0_2> resp) {
        NetworkResponse r;
        try {
            String rawBody;
            if (resp.a()) {
                rawBody = resp.b.h();

            } else {
                rawBody = resp.c.h();
            }
            r = new NetworkResponse(resp.a.d, rawBody);

        } catch (IOException e) {
            r = new NetworkResponse(-107, this.errorToJson(e));
        }

        return r;
    }

    public NetworkResponse upload(String apiUrl, File file, String mimeType, boolean useRetry) {
        // A null mimeType falls back to application/octet-stream.
        String fileMimeType = mimeType == null ? "application/octet-stream" : mimeType;

        ij.z_2.a_2 mediaTypeCompanion = ij.z_2.f;
        e0_2 body = new e0_2(file, ij.z_2.a_2.b(fileMimeType));
        dk.b_2 request = service.uploadFile(apiUrl, body);

        callCount += 1;

        // The do-while always makes at least one attempt: three with useRetry, one without. Only a
        // successful response returns early; otherwise the last response is returned.
        retries = useRetry ? 3 : 0;
        NetworkResponse response;
        int retryAttempt = 0;
        do {
            retryAttempt += 1;
            int logLevel = LogUtil.logLevel;
            try {
                dk.y_2<j0_2> resp = (dk.y_2<j0_2>) request.d();
                response = toResponse(resp);

                if (resp.a()) {
                    return response;
                }

            } catch (Exception e) {
                // Order matters. UnknownHostException, SocketTimeoutException,
                // ConnectTimeoutException and SSLHandshakeException are all IOExceptions, so they
                // must be tested before the generic -101 branch. InvalidParameterException is a
                // RuntimeException, and both map to -106.
                if (e instanceof UnknownHostException) {

                    response = new NetworkResponse(-102, errorToJson(e));

                } else if (e instanceof SocketTimeoutException) {

                    response = new NetworkResponse(-103, errorToJson(e));

                } else if (e instanceof ConnectTimeoutException) {
                    response = new NetworkResponse(-104, errorToJson(e));

                }  else if (e instanceof SSLHandshakeException) {
                    response = new NetworkResponse(-105, errorToJson(e));

                } else if (e instanceof IOException) {
                    response = new NetworkResponse(-101, errorToJson(e));

                } else if (e instanceof InvalidParameterException) {
                    response = new NetworkResponse(-106, errorToJson(e));

                }else if (e instanceof RuntimeException) {
                    response = new NetworkResponse(-106, errorToJson(e));
                }
                else {
                    response = new NetworkResponse(-101, errorToJson(e));
                }
            }

            // a fresh copy of the call is needed before it can be executed again
            if (response.parseErrorBody() != null) {
                request = request.r_3();
            }

        } while (retryAttempt < retries);

        return response;
    }
}
