package app.dispatch;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** Retrofit service of ApiClient: posts a file body to a full dispatch server address. */
public interface ApiService {
    @POST
    Call<ResponseBody> uploadFile(@Url String url, @Body RequestBody body);
}
