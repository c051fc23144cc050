/*
 * Appends log items to one file per day under filesDir/logss and packs that directory into a zip
 * on request. put serializes writers with a mutex. On its first call in each instance, put deletes
 * every file whose name is not one of the last ten day names. zipLogs does not take the mutex.
 */
package app.logstore

import android.content.Context
import android.util.Log

import app.util.PreferenceKeys

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import logging.LogItem

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class FileLogStorage(context: Context) : LogStorage {

    private val mutex = Mutex()
    /**
     * Set before the cleanup runs, so a cleanup that fails is not retried by this instance.
     */
    private var cleanedUp = false

    private val logDir = File(context.filesDir, "logss")

    init {
        // The result of mkdirs is ignored; if the directory is missing, appendText in put fails
        // and the error is only printed.
        logDir.mkdirs()
    }

    override suspend fun put(item: LogItem) {
        mutex.withLock {
            try {
                if (!cleanedUp) {
                    cleanedUp = true
                    deleteOldLogs()
                }
                // The file name is the formatted current date, so each day's items share one file.
                // It must match the names that deleteOldLogs builds, or new files are deleted at
                // the next cleanup.
                val f = File(logDir, PreferenceKeys.formatDate(System.currentTimeMillis()))
                f.appendText(PreferenceKeys.formatLogItem(item)+" \n")
            } catch (ex: Exception) {
                // The item is dropped and the caller is not told.
                ex.printStackTrace()
            }
        }
    }

    override fun zipLogs(): File? {
        // The archive sits inside logDir and each call overwrites it; addDirToZip skips .zip files
        // so the archive does not include itself.
        val zip = File(logDir, "temp.zip")
        val source = logDir
        try {
            ZipOutputStream(BufferedOutputStream(FileOutputStream(zip))).use { out -> addDirToZip(out, source, "") }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return if (zip.exists()) zip else null
    }

    private fun deleteOldLogs() {
        val now = System.currentTimeMillis()
        // Ten timestamps: now, and now minus 1 to 9 days. Any file whose name matches none of
        // their formatted dates, ignoring case, is deleted, including an earlier temp.zip.
        val range = (0 until 10).map { now - TimeUnit.DAYS.toMillis(it.toLong()) }
        val dateStrings = range.map { PreferenceKeys.formatDate(it) }
        logDir.listFiles()?.forEach {
            if (!dateStrings.any { d -> it.name.equals(d, ignoreCase = true) }) {
                it.delete()
            }
        }
    }

    private fun addDirToZip(out: ZipOutputStream, file: File, prefix: String) {
        val buffer = ByteArray(2048)
        file.listFiles()?.forEach { f ->
            when {
                f.isDirectory -> {
                    // The prefix passed down holds only the nearest directory name, so a file in
                    // subdir is stored as subdir/name.
                    val e = ZipEntry(f.name + File.separator)
                    e.time = f.lastModified()
                    e.isDirectory
                    e.size = f.length()
                    Log.i("zip", "Adding Directory: " + f.name)
                    out.putNextEntry(e)
                    addDirToZip(out, f, f.name)
                }
                // The archive being written (and any earlier one) lies in the same directory
                f.name.endsWith(".zip") -> Unit
                else -> {
                    FileInputStream(f).use { fis ->
                        BufferedInputStream(fis).use { bis ->
                            val dir = if (prefix.isEmpty()) f.name else prefix + File.separator + f.name
                            Log.i("zip", "Adding file: $dir")
                            val ze = ZipEntry(dir)
                            ze.time = f.lastModified()
                            ze.isDirectory
                            ze.size = f.length()

                            out.putNextEntry(ze)
                            // Copies in 2048-byte chunks until read returns -1 at end of file.
                            var count = bis.read(buffer)
                            while (count != -1) {
                                out.write(buffer, 0, count)
                                count = bis.read(buffer)
                            }
                        }
                    }
                }
            }
        }
    }
}
