package app.auth

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.analytics.AnalyticsTracker
import app.auth.forgotpass.ForgotPasswordViewModel
import app.common.ApsFlyerAttributionManagerImpl
import app.common.LogoutHandler
import app.common.UpdateProgramState
import app.net.AccountApi
import app.net.AuthTokenStore
import app.net.BreachScanApi
import app.net.DeviceApi
import app.network.RetrofitBuilder
import app.repository.AuthRepoImpl
import app.repository.DeviceRepoImpl
import app.repository.LicenseStatus
import app.repository.LoginResult
import app.repository.NavigationTarget
import app.repository.SignUpResult
import app.repository.UserProfileRepoImpl
import app.repository.VerifyResult
import co.peldator.android.data.repository.IDTGRepoImpl
import co.peldator.android.data.store.db.AppDatabase
import co.peldator.android.data.store.db.InMemoryDb
import co.peldator.android.ui.auth.EmailCheckResult
import co.peldator.android.ui.auth.LoginUiState
import co.peldator.backend.BackendServer
import com.google.firebase.analytics.FirebaseAnalytics
import events.brokk.AppHolder
import events.brokk.EventDaoHolder
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * The sign-in jobs at the view-model level: LoginSignUpViewModel and ForgotPasswordViewModel with
 * their real repositories (AuthRepoImpl, UserProfileRepoImpl, DeviceRepoImpl, IDTGRepoImpl) on
 * in-memory Room and the backend stand-in, built as app/di builds them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInJobsTest {
    private val server = BackendServer()
    private val app = RuntimeEnvironment.getApplication()
    private val tokens = AuthTokenStore(app)
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val memoryDb = Room.inMemoryDatabaseBuilder(app, InMemoryDb::class.java).allowMainThreadQueries().build()
    private lateinit var accountApi: AccountApi
    private lateinit var deviceApi: DeviceApi
    private lateinit var auth: AuthRepoImpl
    private lateinit var profiles: UserProfileRepoImpl
    private lateinit var vm: LoginSignUpViewModel
    private lateinit var forgotVm: ForgotPasswordViewModel
    private var port = 0

    @Before
    fun start() {
        port = server.start(0)
        // A device has an ANDROID_ID; Robolectric's settings start without one.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5eed0000a1b2c3d4")
        connect("http://127.0.0.1:$port/")
    }

    /** Builds the repositories and view models against the server at [base], as a fresh start would. */
    private fun connect(base: String) {
        System.setProperty("peldator.backend", base)
        AppHolder.appContext = app
        AnalyticsTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        EventDaoHolder.dao = db.taskDao()
        val logout = object : LogoutHandler {
            override fun onClearAllData() {}
            override fun openLoginScreen() {}
            override suspend fun clear(isFirst: Boolean) {}
        }
        val retrofit = RetrofitBuilder(tokens, logout).getRetrofit(false)
        accountApi = retrofit.create(AccountApi::class.java)
        deviceApi = retrofit.create(DeviceApi::class.java)
        val session = object : UpdateProgramState {
            override fun isUpdateShown() = false
            override fun observeUpdateShown() = emptyFlow<Boolean>()
        }
        profiles = UserProfileRepoImpl(accountApi, app, session)
        auth = AuthRepoImpl(accountApi, tokens, app, DeviceRepoImpl(deviceApi, tokens, app), profiles, db.authDao())
        val idtg = IDTGRepoImpl(retrofit.create(BreachScanApi::class.java), app, db.getTaskDao(), memoryDb.getCacheDao())
        val attribution = ApsFlyerAttributionManagerImpl(app)
        vm = LoginSignUpViewModel(app, auth, profiles, attribution, idtg)
        forgotVm = ForgotPasswordViewModel(app, auth, profiles, attribution, idtg)
    }

    @After
    fun stop() {
        server.stop()
        db.close()
        memoryDb.close()
    }

    /** Runs the main looper (where viewModelScope resumes) until [live] holds a value. */
    private fun <T> await(live: LiveData<T>): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            live.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    private fun signUp(email: String, password: String): SignUpResult = runBlocking {
        vm.emailField.set(email)
        vm.passwordField.set(password)
        SignUpJob(vm)()
        await(vm.signUpResult)
    }

    private fun logIn(email: String, password: String): LoginResult {
        vm.loginResult.value = null
        vm.emailField.set(email)
        vm.passwordField.set(password)
        vm.signIn()
        return await(vm.loginResult)
    }

    private fun logOut() = runBlocking { auth.reset(); profiles.reset() }

    @Test
    fun signUpThenNameAndConsentsThenTheEmailBreachScan() = runBlocking {
        assertEquals(SignUpResult.OK, signUp(" ann@example.com ", "Secret12"))
        assertEquals(LoginUiState.SUCCESS, vm.authState.get())
        assertTrue(tokens.hasAccessToken())

        vm.hasNoConsent.set(true)
        vm.changeNameConsents("Ann Lee", false)
        assertEquals(true, vm.signUpSuccess.value)
        val profile = profiles.fetchStatus(true)!!
        assertEquals("Ann Lee", profile.nameSurname)
        assertTrue(profile.userConsents.marketingEmails)
        // The breach scan of the sign-up e-mail is stored as a scan item.
        assertEquals(listOf("ann@example.com"), db.getTaskDao().observeAllSettings().first().map { it.value })
    }

    @Test
    fun signUpRefusals() {
        assertEquals(SignUpResult.OK, signUp("ann@example.com", "Secret12"))
        assertEquals(SignUpResult.USER_ALREADY_EXISTS, signUp("ann@example.com", "Secret12"))
        assertEquals(LoginUiState.ERROR, vm.authState.get())
        assertEquals(SignUpResult.PASSWORD_DOES_NOT_CONTAIN_A_NUMBER, signUp("bob@example.com", "Secrets"))
        assertEquals(SignUpResult.PASSWORD_IS_LESS_6_SYMBOLS, signUp("bob@example.com", "Sec1"))
        assertEquals(SignUpResult.INVALID_EMAIL, signUp("bob", "Secret12"))
    }

    @Test
    fun logInWithEmailAndPasswordFetchesProfileAttachesDeviceAndChecksTheLicence() = runBlocking {
        signUp("ann@example.com", "Secret12")
        vm.changeNameConsents("Ann", true)
        logOut()
        assertFalse(tokens.hasAccessToken())

        assertEquals(LoginResult.OK, logIn("ann@example.com", "Secret12"))
        assertEquals(LoginUiState.SUCCESS, vm.authState.get())
        assertEquals("Ann", vm.errorMessage.get())
        assertEquals(1, deviceApi.getDevices().body()!!.size)
        // The licence stand-in refuses: no licence, and the gate stays closed.
        assertEquals(LicenseStatus.NONE, auth.fetchLicense(false).status)
    }

    @Test
    fun logInRefusals() {
        signUp("ann@example.com", "Secret12")
        logOut()
        assertEquals(LoginResult.INVALID_EMAIL_OR_PASSWORD, logIn("ann@example.com", "Wrong123"))
        assertEquals(LoginUiState.ERROR, vm.authState.get())
        assertFalse(tokens.hasAccessToken())

        // An empty field or a malformed e-mail sends nothing and raises the input error.
        vm.loginResult.value = null
        vm.emailField.set("ann@example.com")
        vm.passwordField.set("")
        vm.signIn()
        assertEquals(true, vm.inputError.value)
        vm.emailField.set("   ")
        assertEquals(EmailCheckResult.EMPTY, vm.getEmailValidationState())
        vm.emailField.set("ann@")
        vm.passwordField.set("Secret12")
        assertEquals(EmailCheckResult.INCORRECT_EMAIL, vm.getEmailValidationState())
        vm.inputError.value = null
        vm.signIn()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, vm.inputError.value)
        assertNull(vm.loginResult.value)
    }

    @Test
    fun deviceLimitReachedStillSignsInForTheLicenceGateToHandle() {
        signUp("ann@example.com", "Secret12")
        logOut()
        val licence = deviceNotCoveredLicenceServer("http://127.0.0.1:$port")
        licence.start()
        try {
            connect("http://127.0.0.1:${licence.address.port}/")
            assertEquals(LoginResult.DEVICE_LIMIT_EXCEEDED, logIn("ann@example.com", "Secret12"))
            assertEquals(LoginUiState.SUCCESS, vm.authState.get())
            assertEquals(LicenseStatus.DEVICE_LIMIT_EXCEEDED, runBlocking { auth.fetchLicense(false) }.status)
        } finally {
            licence.stop(0)
        }
    }

    @Test
    fun googleSignInCreatesTheAccountOnceThenSignsIn() = runBlocking {
        // The Identity stand-in hands back the chosen account's name as the token.
        SignInWithGoogleTokenJob(vm, "gina@example.com")()
        assertEquals(LoginResult.CREATED_NEW_USER, await(vm.loginResult))
        assertEquals("gina@example.com", vm.emailField.get())
        logOut()
        vm.loginResult.value = null
        SignInWithGoogleTokenJob(vm, "gina@example.com")()
        assertEquals(LoginResult.OK, await(vm.loginResult))
        assertEquals(LoginUiState.SUCCESS, vm.authState.get())
    }

    @Test
    fun appleSignInFromItsUrlThroughTheCallbackToTheNameScreen() = runBlocking {
        vm.getSignInWithAppleUrl()
        val url = vm.signInUrl.value!!
        // The page the web view opens redirects to the callback URL AppleLoginWebViewClient catches.
        val page = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(url).build()).execute()
        val callback = Uri.parse(page.header("Location"))
        assertTrue(callback.path!!.endsWith("apple-callback/web/auth-data"))
        vm.signInWithAppleTokens(
            callback.getQueryParameter("access_token")!!, callback.getQueryParameter("refresh_token")!!,
            callback.getQueryParameter("created").toBoolean(), callback.getQueryParameter("is_masked_email").toBoolean()
        )
        assertEquals(LoginResult.CREATED_NEW_USER_WITH_MASKED_EMAIL, vm.loginResult.value)
        assertTrue(vm.emailField.get()!!.endsWith("@privaterelay.invalid"))
        vm.changeNameConsents("Ann", false)
        assertEquals("Ann", profiles.fetchStatus(true)!!.nameSurname)

        // A used sign-in state lands on the error page instead.
        val again = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(url).build()).execute()
        assertTrue(again.header("Location")!!.contains("auth-error"))
    }

    @Test
    fun logInWithATokenFromAnAutoLoginLinkWorksOnce() = runBlocking {
        signUp("ann@example.com", "Secret12")
        val link = Uri.parse(profiles.resolveName(NavigationTarget.HOME))
        val token = link.getQueryParameter("token")!!
        logOut()

        SignInWithTokenJob(vm, token)()
        assertEquals(LoginResult.OK, await(vm.loginResult))
        assertEquals("ann@example.com", vm.emailField.get())
        assertEquals(1, deviceApi.getDevices().body()!!.size)

        logOut()
        vm.loginResult.value = null
        SignInWithTokenJob(vm, token)()
        assertEquals(LoginResult.INVALID_EMAIL_OR_PASSWORD, await(vm.loginResult))
        assertEquals(LoginUiState.ERROR, vm.authState.get())
    }

    @Test
    fun forgotPasswordEmailThenCodeThenNewPassword() = runBlocking {
        signUp("ann@example.com", "Secret12")
        logOut()
        val printed = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(printed, true))
        try {
            forgotVm.emailField.set("ann@example.com")
            assertTrue(forgotVm.sendCode(false))
        } finally {
            System.setOut(stdout)
        }
        val code = Regex("reset code for ann@example.com: (\\S+)").find(printed.toString())!!.groupValues[1]

        forgotVm.codeInput.set("000000")
        assertEquals(VerifyResult.BAD_CODE, forgotVm.onAuthByCode())
        forgotVm.codeInput.set(code)
        assertEquals(VerifyResult.OK, forgotVm.onAuthByCode())
        // A code works once.
        assertEquals(VerifyResult.BAD_CODE, forgotVm.onAuthByCode())

        forgotVm.passwordField.set("Changed34")
        assertTrue(forgotVm.onSetPassword())
        assertNotNull(profiles.fetchStatus(false))
        logOut()
        assertEquals(LoginResult.INVALID_EMAIL_OR_PASSWORD, logIn("ann@example.com", "Secret12"))
        assertEquals(LoginResult.OK, logIn("ann@example.com", "Changed34"))
    }

    @Test
    fun forgotPasswordForAnUnknownEmailSendsNoCode() = runBlocking {
        forgotVm.emailField.set("nobody@example.com")
        assertFalse(forgotVm.sendCode(false))
    }

    @Test
    fun logOutRevokesTheSessionAndForgetsTheProfile() = runBlocking {
        signUp("ann@example.com", "Secret12")
        assertNotNull(profiles.fetchStatus(true))
        val refresh = tokens.refreshToken
        logOut()
        assertFalse(tokens.hasAccessToken())
        assertNull(profiles.fetchStatus(false))
        // The server no longer takes the old refresh token.
        tokens.saveTokens("expired", refresh)
        assertEquals(401, accountApi.getUserProfile().code())
    }
}
