package app.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor

/**
 * The one setting that points every server address of the app at its backend: the system property
 * "peldator.backend" (default: this machine, port 8080). Requests to any host, relative or
 * absolute, keep their path and query and go to that address.
 */
object Backend {
    val baseUrl: String
        get() = System.getProperty("peldator.backend", "http://127.0.0.1:8080/")

    fun redirect(url: String): String {
        val backend = baseUrl.toHttpUrl()
        return url.toHttpUrl().newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build().toString()
    }

    val interceptor = Interceptor { chain ->
        val request = chain.request()
        chain.proceed(request.newBuilder().url(redirect(request.url.toString())).build())
    }
}
