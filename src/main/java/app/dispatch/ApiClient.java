/*
 * Builds one Retrofit service over an OkHttp client and uses it to upload a file, turning every
 * outcome into a NetworkResponse of status code and body text. Each outgoing request passes the
 * first interceptor, which copies it and adds the client id and UUID headers from ClientStore,
 * plus a User-Agent when one can be built, and then passes the Backend interceptor. upload counts
 * each call in the static callCount, makes at most three attempts when retry is asked for, and
 * maps thrown exceptions to negative codes whose body is the JSON text from errorToJson.
 * ClientStore must already hold an instance before a request is sent, because the interceptor
 * reads it through getInstance().
 */
package app.dispatch;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.InvalidParameterException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import app.network.Backend;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    public static int callCount;
    public static int retries;

    public static ApiClient instance;

    public ApiService service = null;

    /**
     * Sets 30-second connect, read and write timeouts. Interceptors run in the order they are
     * added, so the Backend interceptor receives the copy that already carries the added headers.
     */
    public ApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        long timeout = 30;
        TimeUnit tu = TimeUnit.SECONDS ;

        builder.connectTimeout(timeout, tu);
        builder.readTimeout(timeout, tu);
        builder.writeTimeout(timeout, tu);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                ClientStore clientStore = ClientStore.getInstance();
                Objects.requireNonNull(request);
                Request.Builder r1 = request.newBuilder();

                r1.addHeader("X-Nimbus-ClientId", clientStore.getClientId());
                r1.addHeader("X-Nimbus-UUID", clientStore.getClientUuid());
                String userAgent = CloudClient.buildUserAgent(clientStore.context);
                if (userAgent != null) {
                    r1.addHeader("User-Agent", userAgent);
                }
                r1.method(request.method(), request.body());
                return chain.proceed(r1.build());
            }
        });
        builder.addInterceptor(Backend.INSTANCE.getInterceptor());

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("http://www.this.is.fake.base.url/");

        retrofitBuilder.client(builder.build());
        service = (ApiService) retrofitBuilder
                .build()
                .create(ApiService.class);
    }

    /**
     * Wraps the throwable's toString text as {"error":{"message":...}}, using UNKNOWN ERROR for
     * null; NetworkResponse.parseErrorBody reads this nesting back as a non-null error object.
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
     * Reads the success body or the error body as text and pairs it with the raw HTTP code; a
     * failed read becomes code -107 with the exception's JSON error text.
     */
    public final NetworkResponse toResponse(retrofit2.Response<ResponseBody> resp) {
        NetworkResponse r;
        try {
            String rawBody;
            if (resp.isSuccessful()) {
                rawBody = resp.body().string();

            } else {
                rawBody = resp.errorBody().string();
            }
            r = new NetworkResponse(resp.raw().code(), rawBody);

        } catch (IOException e) {
            r = new NetworkResponse(-107, this.errorToJson(e));
        }

        return r;
    }

    public NetworkResponse upload(String apiUrl, File file, String mimeType, boolean useRetry) {
        String fileMimeType = mimeType == null ? "application/octet-stream" : mimeType;

        MediaType.Companion mediaTypeCompanion = MediaType.Companion;
        RequestBody body = RequestBody.create(file, MediaType.get(fileMimeType));
        Call<ResponseBody> request = service.uploadFile(apiUrl, body);

        callCount += 1;

        // With retry the do-while makes at most three attempts; without it, it still runs exactly
        // once. The static retries field is set to that limit.
        int maxRetries = useRetry ? 3 : 0;
        retries = maxRetries;
        NetworkResponse response;
        int retryAttempt = 0;
        do {
            retryAttempt += 1;
            try {
                retrofit2.Response<ResponseBody> resp = request.execute();
                response = toResponse(resp);

                // A success returns at once; a non-2xx reply is kept and may be tried again.
                if (resp.isSuccessful()) {
                    return response;
                }

            } catch (Exception e) {
                // Order matters: every specific IOException subclass is tested before IOException
                // itself, or all of them would get -101. A DNS failure, for example, yields -102,
                // while a generic read error yields -101. InvalidParameterException is a
                // RuntimeException, so both of those branches give -106.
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
                // A clone is made only when the response body parses to an error object, which
                // every errorToJson body does.
                request = request.clone();
            }

        } while (retryAttempt < maxRetries);

        // Once the attempts run out, the latest failed response is returned.
        return response;
    }
}
