package antivirus

import android.graphics.drawable.Drawable

/**
 * Every field may be null, so a row can lack an icon, name or path.
 */
data class UIResultInfectedItem(val icon: Drawable?, val appName: String?, val packageNameOrFilePath: String?)
