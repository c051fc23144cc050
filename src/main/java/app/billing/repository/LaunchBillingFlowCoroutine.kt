/*
 * Starts a Play purchase for one SkuDetails and its matching old purchase, if any. It first checks
 * the item list, then fills a c_2 parameter holder, then switches to the main dispatcher. There it
 * checks the client's capability flags, builds a buy request, submits it to clientImpl.f with a
 * 5000 ms timeout and waits for the resulting Bundle. A zero response code starts
 * ProxyBillingActivity with the returned BUY_INTENT. Any failed check, error code, timeout or
 * exception instead passes a code on and starts no activity.
 */
package app.billing.repository

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.b_2
import ec.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import y5.c_2
import y5.d_2
import y5.h
import y5.n_2
import y5.r_2
import y5.x_2
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

public class LaunchBillingFlowCoroutine(private val context: BillingRepository, private val skuDetails: SkuDetails, private val activity: Activity) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        // A non-null pair marks a replacement: its first value later becomes skusToReplace and its
        // second becomes oldSkuPurchaseToken in the buy bundle.
        val pair: Pair<String, String?>? = context.getOldSku(skuDetails.a())
        val skuDetailsList = ArrayList<SkuDetails>()
        skuDetailsList.add(skuDetails)
        if (skuDetailsList.isEmpty()) {
            throw IllegalArgumentException("SkuDetails must be provided.")
        }
        for (check in skuDetailsList) {
            if (check == null) {
                throw IllegalArgumentException("SKU cannot be null.")
            }
        }

        // With several items, all must share b() and c(), except that any comparison involving a
        // play_pass_subs value is skipped; e.g. subs with inapp throws, but play_pass_subs with
        // inapp passes.
        if (skuDetailsList.size > 1) {
            val first: SkuDetails = skuDetailsList[0]
            val firstType: String = first.b()
            for (other in skuDetailsList) {
                if (firstType != "play_pass_subs" && other.b() != "play_pass_subs" && firstType != other.b()) {
                    throw IllegalArgumentException("SKUs should have the same type.")
                }
            }

            val firstPackageName: String = first.c()
            for (other in skuDetailsList) {
                if (firstType != "play_pass_subs" && other.b() != "play_pass_subs" && firstPackageName != other.c()) {
                    throw IllegalArgumentException("All SKUs must have the same package name.")
                }
            }
        }

        val resultBuilder = c_2()
        // a is true exactly when the first item's c() is non-empty, and hasExtraParams below
        // depends on it.
        resultBuilder.a = !skuDetailsList[0].c().isEmpty()
        resultBuilder.b = null
        resultBuilder.e = null
        resultBuilder.c = if (pair != null) pair.first else null
        resultBuilder.d = if (pair != null) pair.second else null
        // f stays 0, so no prorationMode is put into the bundle.
        resultBuilder.f = 0
        resultBuilder.g = skuDetailsList
        resultBuilder.h = false
        // The capability checks, the blocking wait on the future and startActivity all run on
        // Dispatchers.Main. Each return@withContext below leaves only this block, and invoke then
        // returns normally.
        withContext(Dispatchers.Main) {
            val client = context.playStoreBillingClient
                ?: throw UninitializedPropertyAccessException("lateinit property playStoreBillingClient has not been initialized")
            val clientImpl = client as b_2
            // When a() is false the flow stops after passing n_2.l on. Every later early exit
            // follows the same pattern with a different n_2 value.
            if (!clientImpl.a()) {
                (clientImpl.d.c as r_2).a.b(n_2.l, null)
                return@withContext
            }
            val skuList = ArrayList<SkuDetails>()
            skuList.addAll(resultBuilder.g)
            val firstSku = skuList[0]
            val skuType = firstSku.b()
            // Only an exact subs value needs the h flag; play_pass_subs is not checked here.
            if (skuType == "subs" && !clientImpl.h) {
                a_2.b("BillingClient", "Current client doesn't support subscriptions.")
                (clientImpl.d.c as r_2).a.b(n_2.n, null)
                return@withContext
            }
            val replacedSku = resultBuilder.c
            if (replacedSku != null && !clientImpl.i) {
                a_2.b("BillingClient", "Current client doesn't support subscriptions update.")
                (clientImpl.d.c as r_2).a.b(n_2.o, null)
                return@withContext
            }
            // With the builder as filled above, only a can be true, so this equals whether the
            // first item's c() is non-empty.
            val hasExtraParams = resultBuilder.h || resultBuilder.b != null || resultBuilder.e != null ||
                    resultBuilder.f != 0 || resultBuilder.a
            if (hasExtraParams && !clientImpl.k) {
                a_2.b("BillingClient", "Current client doesn't support extra params for buy intent.")
                (clientImpl.d.c as r_2).a.b(n_2.g, null)
                return@withContext
            }
            if (skuList.size > 1 && !clientImpl.r) {
                a_2.b("BillingClient", "Current client doesn't support multi-item purchases.")
                (clientImpl.d.c as r_2).a.b(n_2.p, null)
                return@withContext
            }

            // Joins each item's toString with ", " between entries, e.g. two items give "A, B".
            // The result is used only in log messages.
            var skuNames = ""
            for (i in 0 until skuList.size) {
                skuNames = skuNames + skuList[i].toString()
                if (i < skuList.size - 1) {
                    skuNames = "$skuNames, "
                }
            }
            a_2.a("BillingClient", "Constructing buy intent for $skuNames, item type: $skuType")

            val future: Future<*>
            // With k set, every parameter travels in a Bundle handed to x_2. Otherwise an h task
            // is built, from the builder for a replacement or from the SKU and type.
            if (clientImpl.k) {
                val pendingPurchasesEnabled = clientImpl.m
                val pendingPurchasesSupported = clientImpl.s
                val libraryVersion = clientImpl.b
                val bundle = Bundle()
                bundle.putString("playBillingLibraryVersion", libraryVersion)
                val prorationMode = resultBuilder.f
                if (prorationMode != 0) {
                    bundle.putInt("prorationMode", prorationMode)
                }
                if (!TextUtils.isEmpty(resultBuilder.b)) {
                    bundle.putString("accountId", resultBuilder.b)
                }
                if (!TextUtils.isEmpty(resultBuilder.e)) {
                    bundle.putString("obfuscatedProfileId", resultBuilder.e)
                }
                if (resultBuilder.h) {
                    bundle.putBoolean("vr", true)
                }
                if (!TextUtils.isEmpty(resultBuilder.c)) {
                    bundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList(resultBuilder.c)))
                }
                if (!TextUtils.isEmpty(resultBuilder.d)) {
                    bundle.putString("oldSkuPurchaseToken", resultBuilder.d)
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("oldSkuPurchaseId", null)
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("paymentsPurchaseParams", null)
                }
                // Pending purchases are flagged only when both m and s are true.
                if (pendingPurchasesEnabled && pendingPurchasesSupported) {
                    bundle.putBoolean("enablePendingPurchases", true)
                }
                val skuDetailsTokens = ArrayList<String>()
                val offerIdTokens = ArrayList<String>()
                val offerIds = ArrayList<String>()
                val offerTypes = ArrayList<Int>()
                var hasOfferIdToken = false
                var hasOfferId = false
                var hasOfferType = false
                // A skuDetailsToken is added only when non-empty. The offer id token, offer id and
                // offer type are added for every item, so those three lists stay index-aligned
                // with skuList.
                for (i in 0 until skuList.size) {
                    val details = skuList[i]
                    if (!details.b.optString("skuDetailsToken").isEmpty()) {
                        skuDetailsTokens.add(details.b.optString("skuDetailsToken"))
                    }
                    var offerIdToken = ""
                    try {
                        // A JSONException leaves the token empty, but the entry is still added.
                        offerIdToken = JSONObject(details.a).optString("offer_id_token")
                    } catch (e: JSONException) {
                        // a malformed SKU json leaves the token empty
                    }
                    val offerId = details.b.optString("offer_id")
                    val offerType = details.b.optInt("offer_type")
                    offerIdTokens.add(offerIdToken)
                    hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                    offerIds.add(offerId)
                    hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                    offerTypes.add(offerType)
                    hasOfferType = hasOfferType or (offerType != 0)
                }
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }
                // Any non-empty offer id token requires p; without it the flow stops with n_2.h
                // before anything is submitted.
                if (hasOfferIdToken) {
                    if (!clientImpl.p) {
                        (clientImpl.d.c as r_2).a.b(n_2.h, null)
                        return@withContext
                    }
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                }
                if (hasOfferId) {
                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                }
                // The type list is sent when any type is non-zero and keeps the zeros, e.g. [0, 2]
                // is sent whole.
                if (hasOfferType) {
                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                }
                // This flag, together with q, decides whether API version 15 is used.
                val hasSkuPackageName: Boolean
                if (!TextUtils.isEmpty(firstSku.c())) {
                    bundle.putString("skuPackageName", firstSku.c())
                    hasSkuPackageName = true
                } else {
                    hasSkuPackageName = false
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null)
                }
                // Items after the first go into parallel lists of a() and b() values, e.g. three
                // items give two entries each.
                if (skuList.size > 1) {
                    val additionalSkus = ArrayList<String>(skuList.size - 1)
                    val additionalSkuTypes = ArrayList<String>(skuList.size - 1)
                    for (i in 1 until skuList.size) {
                        additionalSkus.add(skuList[i].a())
                        additionalSkuTypes.add(skuList[i].b())
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
                // The proxy package comes from the launching activity's intent. If the package is
                // not installed, "package not found" is stored in place of its version, and the
                // flow goes on.
                if (!TextUtils.isEmpty(activity.intent.getStringExtra("PROXY_PACKAGE"))) {
                    val proxyPackage = activity.intent.getStringExtra("PROXY_PACKAGE")
                    bundle.putString("proxyPackage", proxyPackage)
                    try {
                        bundle.putString("proxyPackageVersion",
                                clientImpl.e.packageManager.getPackageInfo(proxyPackage, 0).versionName)
                    } catch (e: PackageManager.NameNotFoundException) {
                        bundle.putString("proxyPackageVersion", "package not found")
                    }
                }
                // buy intent API version depends on what the connected client supports
                val apiVersion = if (clientImpl.q && hasSkuPackageName) 15 else if (clientImpl.m) 9 else if (resultBuilder.h) 7 else 6
                // The first matching rule wins: q with a package name gives 15, else m gives 9,
                // else h gives 7, else 6. E.g. q false and m true gives 9.
                future = clientImpl.f(x_2(clientImpl, apiVersion, firstSku, skuType, resultBuilder, bundle), 5000L, null)
            } else {
                future = if (replacedSku != null) clientImpl.f(h(clientImpl, resultBuilder, firstSku), 5000L, null)
                else clientImpl.f(h(clientImpl, firstSku, skuType), 5000L, null)
            }

            // Blocks for up to 5000 ms waiting for the task's Bundle.
            try {
                val buyBundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle
                val responseCode = a_2.d(buyBundle, "BillingClient")
                val debugMessage = a_2.e(buyBundle, "BillingClient")
                // A non-zero code is wrapped in a d_2 with the debug message and passed to
                // clientImpl.e; no activity is started.
                if (responseCode != 0) {
                    a_2.b("BillingClient", "Unable to buy item, Error response code: $responseCode")
                    val billingResult = d_2()
                    billingResult.a = responseCode
                    billingResult.b = debugMessage
                    clientImpl.e(billingResult)
                    return@withContext
                }
                // On success the BUY_INTENT PendingIntent is forwarded to ProxyBillingActivity,
                // started from the supplied activity.
                val intent = Intent(activity, ProxyBillingActivity::class.java)
                intent.putExtra("BUY_INTENT", buyBundle.getParcelable<PendingIntent>("BUY_INTENT"))
                activity.startActivity(intent)
            } catch (e: Exception) {
                // A timeout or cancellation maps to n_2.m. Any other exception maps to n_2.l,
                // including a failed cast of the result to Bundle.
                if (e is TimeoutException || e is CancellationException) {
                    a_2.b("BillingClient", "Time out while launching billing flow: ; for sku: $skuNames; try to reconnect")
                    (clientImpl.d.c as r_2).a.b(n_2.m, null)
                } else {
                    a_2.b("BillingClient", "Exception while launching billing flow: ; for sku: $skuNames; try to reconnect")
                    (clientImpl.d.c as r_2).a.b(n_2.l, null)
                }
            }
        }
    }
}
