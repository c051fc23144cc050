/*
 * Holds a billing configuration response parsed with Gson, with each JSON key mapped to a property
 * through SerializedName. Every property is nullable with a null default, so a key missing from
 * the JSON leaves that property null, and callers must handle null.
 */
package co.peldator.android.data.net.model

import com.google.gson.annotations.SerializedName

/**
 * Keys such as 1_device_subscriptions start with a digit and cannot be Kotlin property names, so
 * SerializedName links them to valid names. Flags like rate_us_enabled are Boolean?, so an absent
 * flag is null rather than false.
 */
data class BillingConfigResp(
    @SerializedName("rate_us_enabled")
    val rateUsEnabled: Boolean? = null,
    @SerializedName("3_device_subscriptions")
    val jsonMember3DeviceSubscriptions: JsonMember3DeviceSubscriptions? = null,
    @SerializedName("1_device_subscriptions")
    val jsonMember1DeviceSubscriptions: JsonMember1DeviceSubscriptions? = null,
    @SerializedName("ui_elements")
    val uiElements: UiElements? = null,
    @SerializedName("win_back_1_device_subscriptions_discount")
    val winBack1DeviceSubscriptionsDiscount: WinBack1DeviceSubscriptionsDiscount? = null,
    @SerializedName("win_back_3_device_subscriptions_free_trial")
    val winBack3DeviceSubscriptionsFreeTrial: WinBack3DeviceSubscriptionsFreeTrial? = null,
    @SerializedName("1_device_subscriptions_trial")
    val jsonMember1DeviceSubscriptionsTrial: JsonMember1DeviceSubscriptionsTrial? = null,
    @SerializedName("win_back_enabled")
    val winBackEnabled: Boolean? = null,
    @SerializedName("3_device_subscriptions_trial")
    val jsonMember3DeviceSubscriptionsTrial: JsonMember3DeviceSubscriptionsTrial? = null,
    @SerializedName("win_back_3_device_subscriptions_discount")
    val winBack3DeviceSubscriptionsDiscount: WinBack3DeviceSubscriptionsDiscount? = null,
    @SerializedName("new_trial_promo_3_device")
    val newTrialPromo3Device: NewTrialPromo3Device? = null,
    @SerializedName("win_back_1_device_subscriptions_free_trial")
    val winBack1DeviceSubscriptionsFreeTrial: WinBack1DeviceSubscriptionsFreeTrial? = null,
    @SerializedName("new_trial_promo_1_device")
    val newTrialPromo1Device: NewTrialPromo1Device? = null
)
