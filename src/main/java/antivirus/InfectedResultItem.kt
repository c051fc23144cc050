/*
 * Holds an infected result's icon, name, and package name or file path.
 */
package antivirus

import android.graphics.drawable.Drawable

data class InfectedResultItem(@JvmField val icon: Drawable?, @JvmField val appName: String?, @JvmField val packageNameOrFilePath: String?)
