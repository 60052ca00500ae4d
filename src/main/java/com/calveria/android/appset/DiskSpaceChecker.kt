package com.calveria.android.appset

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import com.calveria.android.internal.TagLogger
import com.calveria.android.internal.encodeMap
import java.io.File
import java.text.NumberFormat
import java.util.LinkedList
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.json.JSONObject

class DiskSpaceChecker(
    private val context: Context,
    private val reports: MutableMap<String, String>
) {

    fun getReports(): Map<String, String> {
        return reports
    }

    suspend fun getReport(): String {
        return buildReport()
    }

    private suspend fun buildReport(): String {
        val totalUsed = Ref.LongRef()
        val totalFree = Ref.LongRef()
        val totalUser = Ref.LongRef()
        val preloadApps = Ref.LongRef()
        try {
            val rootStats = StatFs(Environment.getRootDirectory().absolutePath)
            val dataStats = StatFs(Environment.getDataDirectory().absolutePath)
            val systemSpaceTotal: Long
            val systemSpaceFree: Long
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the system-partition figures stay zero. The totals then come only
                // from the primary volume's StorageStatsManager values.
                systemSpaceTotal = 0L
                systemSpaceFree = 0L
                val sm = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                val volumes = sm.storageVolumes
                // Only the first non-null volume is inspected, and only if it is the primary one.
                for (volume in volumes) {
                    if (volume == null) continue
                    if (volume.isPrimary) {
                        val ssm =
                            context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                        val collector = StorageStatsCollector(
                            this,
                            ssm,
                            totalUsed,
                            totalFree,
                            totalUser,
                            dataStats,
                            preloadApps
                        )
                        collector.collect()
                    }
                    break
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                systemSpaceTotal = rootStats.blockCountLong * rootStats.blockSizeLong
                systemSpaceFree = rootStats.availableBlocksLong * rootStats.blockSizeLong
                totalUsed.element = dataStats.blockCountLong * dataStats.blockSizeLong
                totalFree.element = dataStats.availableBlocksLong * dataStats.blockSizeLong
                totalUser.element = dataStats.blockCount.toLong() * dataStats.blockSize.toLong()
                preloadApps.element = measurePreloadApps()
            } else {
                // Below API 18 only the Int getters exist. Widening to Long before multiplying
                // avoids Int overflow: 4,000,000 blocks × 4,096 bytes is about 16.4e9.
                systemSpaceTotal = rootStats.blockCount.toLong() * rootStats.blockSize.toLong()
                systemSpaceFree = rootStats.availableBlocks.toLong() * rootStats.blockSize.toLong()
                totalUsed.element = dataStats.blockCount.toLong() * dataStats.blockSize.toLong()
                totalFree.element = dataStats.availableBlocks.toLong() * dataStats.blockSize.toLong()
                totalUser.element = dataStats.blockCount.toLong() * dataStats.blockSize.toLong()
                preloadApps.element = measurePreloadApps()
            }
            // A fixed English locale keeps the output the same on every device: 1234.5 becomes
            // "1,234.50".
            val format = NumberFormat.getNumberInstance(Locale.ENGLISH)
            format.minimumFractionDigits = 2
            format.maximumFractionDigits = 2

            // Uses decimal gigabytes: 64,000,000,000 bytes gives "64.00". The division is done in
            // Float, so only about seven significant digits survive.
            val gbDivisor = 1e9f

            // "total" is the data size plus the system size.
            val usedSpace =
                format.format(((totalUsed.element + systemSpaceTotal) / gbDivisor).toDouble())
            val freeSpace =
                format.format(((totalFree.element + systemSpaceFree) / gbDivisor).toDouble())

            // A formatting failure puts "error" in this one field, and the rest of the report
            // still builds.
            val userSpace = try {
                format.format((totalUser.element / gbDivisor).toDouble())
            } catch (t: Throwable) {
                reports["ym3u"] = t.toString()
                "error"
            }
            val preloadAppsSize = try {
                format.format((preloadApps.element / gbDivisor).toDouble())
            } catch (t: Throwable) {
                reports["1cx8"] = t.toString()
                "error"
            }

            val info = mapOf(
                "total" to usedSpace,
                "free" to freeSpace,
                "user_storage_total" to userSpace,
                "preload_apps_usage" to preloadAppsSize
            )
            // If JSONObject fails, the same map is written with serializeMap instead.
            return try {
                JSONObject(info).toString()
            } catch (t: Throwable) {
                reports["vp0s"] = t.toString()
                info.encodeMap()
            }
        } catch (e: Throwable) {
            // Any other failure is logged and recorded, and the caller gets an empty string
            // instead of an exception.
            TagLogger.getInstance().logError(e, "DISKSPACE ERROR")
            reports["d6jq"] = e.toString()
            return ""
        }
    }

    private class StorageStatsCollector(
        private val checker: DiskSpaceChecker,
        private val storageStats: StorageStatsManager,
        private val totalHolder: Ref.LongRef,
        private val freeHolder: Ref.LongRef,
        private val totalSizeHolder: Ref.LongRef,
        private val dataStat: StatFs,
        private val preloadHolder: Ref.LongRef
    ) {

        suspend fun collect() {
            // coroutineScope returns only after all four launches finish, so every holder is set
            // before buildReport formats it. Each coroutine writes a different holder.
            coroutineScope {
                launch(Dispatchers.IO) {
                    totalHolder.element = try {
                        // Each query gets 5 seconds. A timeout or any other exception is recorded,
                        // and the value becomes 0, so one failed query never drops the others.
                        withTimeout(5000L) { storageStats.getTotalBytes(StorageManager.UUID_DEFAULT) }
                    } catch (e: Exception) {
                        TagLogger.getInstance().logError(e, "DISKSPACE TOTAL")
                        checker.reports["qw0l"] = e.toString()
                        0L
                    }
                }
                launch(Dispatchers.IO) {
                    freeHolder.element = try {
                        withTimeout(5000L) { storageStats.getFreeBytes(StorageManager.UUID_DEFAULT) }
                    } catch (e: Exception) {
                        TagLogger.getInstance().logError(e, "DISKSPACE FREE")
                        checker.reports["8fvc"] = e.toString()
                        0L
                    }
                }
                launch(Dispatchers.IO) {
                    totalSizeHolder.element = try {
                        withTimeout(5000L) { dataStat.blockCount.toLong() * dataStat.blockSize.toLong() }
                    } catch (e: Exception) {
                        TagLogger.getInstance().logThrowable(e)
                        checker.reports["n2at"] = e.toString()
                        0L
                    }
                }
                launch(Dispatchers.IO) {
                    preloadHolder.element = try {
                        withTimeout(5000L) { checker.measurePreloadApps() }
                    } catch (e: Exception) {
                        TagLogger.getInstance().logThrowable(e)
                        checker.reports["r7zk"] = e.toString()
                        0L
                    }
                }
            }
        }
    }

    /**
     * Only the three fixed directories are summed, and missing ones add 0.
     */
    private fun measurePreloadApps(): Long {
        return try {
            val preloadPaths =
                listOf("/product/operator/app", "/product/app", "/product/priv-app")
            var total = 0L
            for (path in preloadPaths) {
                val dir = File(path)
                if (dir.exists()) {
                    val size = directorySize(dir)
                    total += size
                }
            }
            total
        } catch (t: Throwable) {
            reports["z4n1"] = t.toString()
            0L
        }
    }

    /**
     * Walks the tree with a list instead of recursion, so deep trees cannot overflow the call
     * stack. A root that is a plain file returns its own length, and a missing root returns 0.
     */
    private fun directorySize(root: File): Long {
        try {
            if (!root.exists()) return 0L
            if (!root.isDirectory) return root.length()
            var size = 0L
            val stack = LinkedList<File>()
            stack.add(root)
            while (stack.isNotEmpty()) {
                // Taking from the front handles entries in the order they were added. Directories
                // whose listFiles returns null, such as unreadable ones, add nothing.
                val current = stack.removeAt(0)
                if (!current.exists()) continue
                val files = current.listFiles() ?: continue
                for (f in files) {
                    // Each entry's own length() is counted, directories included.
                    size += f.length()
                    if (f.isDirectory) stack.add(f)
                }
            }
            return size
        } catch (t: Throwable) {
            reports["wt9b"] = t.toString()
            return 0
        }
    }
}
