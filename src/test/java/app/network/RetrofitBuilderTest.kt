package app.network

import android.app.Application
import app.common.LogoutHandler
import app.net.AccountApi
import app.net.AuthTokenStore
import co.peldator.android.data.net.model.signup.SignUpRequest
import co.peldator.backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The client's credentials, its 401 token refresh and its logout when the refresh token is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetrofitBuilderTest {
    private val server = BackendServer()
    private lateinit var tokens: AuthTokenStore
    private val logouts = mutableListOf<String>()
    private val logoutHandler = object : LogoutHandler {
        override fun onClearAllData() { logouts += "clear" }
        override fun openLoginScreen() { logouts += "login" }
        override suspend fun clear(isFirst: Boolean) {}
    }
    private lateinit var api: AccountApi

    @Before
    fun start() = runBlocking {
        System.setProperty("peldator.backend", "http://127.0.0.1:${server.start(0)}/")
        tokens = AuthTokenStore(RuntimeEnvironment.getApplication())
        api = RetrofitBuilder(tokens, logoutHandler).getRetrofit(false).create(AccountApi::class.java)
        val signUp = api.signUp(SignUpRequest("secret1", "device-1", "Ann", email = "ann@example.com"))
        tokens.saveTokens(signUp.body()!!.accessToken!!, signUp.body()!!.refreshToken!!)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aRefusedAccessTokenIsRenewedOnceAndTheCallRepeated() = runBlocking {
        val oldRefresh = tokens.refreshToken
        tokens.saveTokens("expired", oldRefresh)
        val profile = api.getUserProfile()
        assertEquals(200, profile.code())
        assertEquals("ann@example.com", profile.body()?.email)
        assertNotEquals("expired", tokens.accessToken)
        assertNotEquals(oldRefresh, tokens.refreshToken)
        assertTrue(logouts.isEmpty())
    }

    @Test
    fun aRefusedRefreshTokenLogsTheUserOut() = runBlocking {
        tokens.saveTokens("expired", "revoked")
        assertEquals(401, api.getUserProfile().code())
        assertEquals(listOf("clear", "login"), logouts)
        assertEquals("", tokens.accessToken)
    }
}
