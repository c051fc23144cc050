package app.network

/**
 * Marks on the API interfaces' methods telling RetrofitBuilder which credential a request carries:
 * the user's access token, the app's API key, the chat token, the refresh token, or the token that
 * a verified password-reset code gave (kept in the refresh-token slot).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequiresAccessToken

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequiresApiKey

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequiresChatAccess

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequiresRefreshToken

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequiresVerificationCode
