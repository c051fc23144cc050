/*
 * Holds a fixed, read-only list of package names in a single object, kept in declared order. A
 * contains lookup on it matches whole strings exactly, with case counted, so a name differing only
 * in case is not found.
 */
package app.repository

object SpywarePackages {
    val spywarePackages = listOf<String>(
        "com.irbvphww.ecgvunbi",
        "com.backup.tt",
        "core.update.framework",
        "com.system.user",
        "com.qodit.mobilespy",
        "com.fp.backup",
        "com.minspy.v3",
        "com.android.core.mntv",
        "com.avi.scbase",
        "com.fp.backup",
        "com.phonetrackerofficial1",
        "com.sc.cocospy.v2",
        "com.systemservice",
        "m.mobile.control",
        "com.android.system.app"
    )
}
