package app.util

import android.content.Context

// The receiver forms in which the breach items call the AppUtils formatters
fun String.formatSsn(): String = AppUtils.formatSsn(this)
fun String.maskSsn(): String = AppUtils.maskSsn(this)
fun String.isCardNumber(): Boolean = AppUtils.isCardNumber(this)
fun String.formatCardNumber(default: String): String = AppUtils.formatCardNumber(this, default)
fun String.maskCardNumber(default: String): String = AppUtils.maskCardNumber(this, default)
fun String._localizeCountryName(context: Context): String = AppUtils.localizeCountryName(this, context)
