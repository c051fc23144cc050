package billing

import android.content.Context
import android.content.SharedPreferences

/** The last Play purchase's JSON, kept on the device before its receipt is sent. */
class PurchaseCache(private val prefs: SharedPreferences) {
    fun save(purchaseJson: String, commitNow: Boolean) {
        val editor = prefs.edit().putString("purchase", purchaseJson)
        if (commitNow) editor.commit() else editor.apply()
    }
}

class PurchaseCacheFactory {
    companion object {
        fun get(context: Context) = PurchaseCache(context.getSharedPreferences("purchase_cache", Context.MODE_PRIVATE))
    }
}
