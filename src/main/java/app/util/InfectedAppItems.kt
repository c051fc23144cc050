package app.util

import android.content.Context
import android.content.pm.PackageManager
import app.scan.result.PackageEntry
import spyware.ui.InfectedAppItem

/**
 * The flagged app as the spyware screens show it: its label, install time and icon, read from the
 * package manager. An app that is no longer installed keeps only its package name.
 */
fun PackageEntry.mapEntry(context: Context): InfectedAppItem {
    val pm = context.packageManager
    return try {
        val info = pm.getPackageInfo(packageName, 0)
        val app = info.applicationInfo
        InfectedAppItem(packageName, app?.loadLabel(pm)?.toString(), info.firstInstallTime, app?.loadIcon(pm))
    } catch (e: PackageManager.NameNotFoundException) {
        InfectedAppItem(packageName)
    }
}
