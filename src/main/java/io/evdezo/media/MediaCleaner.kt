/*
 * Manages cleanup of cached media files and their SharedPreferences records.
 * scheduleCleanupIfExpired compares a saved timestamp with a configurable lifetime and starts
 * HSLMediaCleanerService when ExpiryChecker reports it expired; saveExpiryTimestamp stores that
 * lifetime. deleteUnusedImages finds IMAGES entries whose keys are not in the in-use set and hands
 * them to deleteImages. deleteImages deletes the files, removes the entries and records the
 * current time as the new timestamp. removeStaleImages works separately on ImageStore and drops
 * old entries.
 */
package io.evdezo.media

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import io.evdezo.core.logger.HSLLogger
import io.evdezo.core.logger.LogGroup
import io.evdezo.expiry.ExpiryChecker
import io.evdezo.images.ImageFileRemover
import io.evdezo.images.ImageStore
import io.evdezo.userjourney.HSLMediaCleanerService
import java.io.File
import java.util.concurrent.TimeUnit

object MediaCleaner {

    @JvmStatic
    fun scheduleCleanupIfExpired(context: Context) {
        try {
            var shouldClean2d = false
            try {
                // When no timestamp has been saved yet, the current time is used as the timestamp.
                val timestamp2d =
                    context.getSharedPreferences("_EVDEZO_MEDIA_EXPIRY_SP", Context.MODE_PRIVATE)
                        ?.getLong("_EVDEZO_MEDIA_EXPIRY_TIMESTAMP", System.currentTimeMillis()) ?: 0L
                // Default TTL is 3.5 days in milliseconds
                val expiry2d =
                    context.getSharedPreferences("_EVDEZO_MEDIA_EXPIRY_SP", Context.MODE_PRIVATE)
                        .getLong("_EVDEZO_MEDIA_EXPIRY_KEY", 302400000L)
                // Any failure reading preferences leaves shouldClean2d false, so no service
                // starts.
                shouldClean2d = ExpiryChecker.isExpired(timestamp2d, expiry2d)
            } catch (t: Throwable) {
                HSLLogger.printStackTrace(t)
            }

            // Start the cleaner service once the media TTL has expired
            if (shouldClean2d) {
                HSLLogger.d("HSLMediaCleanerHelper: Ttl expired ")
                val mediaCleanerService =
                    Intent(
                        context,
                        HSLMediaCleanerService::class.java
                    )
                context.startService(mediaCleanerService)
            } else {
                HSLLogger.d("HSLMediaCleanerHelper: Ttl not Expired ")
            }
        } catch (t: Throwable) {
            HSLLogger.printStackTrace(t)
        }
    }

    /**
     * Stores the lifetime in milliseconds under the key that scheduleCleanupIfExpired reads as
     * expiry2d; the timestamp itself is written by deleteImages.
     */
    @JvmStatic
    fun saveExpiryTimestamp(context: Context, expiry: Long) {
        context.getSharedPreferences("_EVDEZO_MEDIA_EXPIRY_SP", Context.MODE_PRIVATE)
            .edit()
            .putLong("_EVDEZO_MEDIA_EXPIRY_KEY", expiry)
            .apply()
    }

    /**
     * Expects each value to be a file path string. Each key is removed from IMAGES and the file at
     * its path is deleted. A non-String value throws, the outer catch logs it, and the pending
     * removals and the timestamp update are skipped.
     */
    @JvmStatic
    fun deleteImages(
        outContentMap: Map<String, *>,
        context: Context
    ) {
        try {
            val staticWebMutableMap = context.getSharedPreferences(
                "IMAGES", Context.MODE_PRIVATE
            ).edit()
            for ((key, value) in outContentMap) {
                HSLLogger.d("HSLMediaCleanerHelper: Deleting unused image, Name$value")
                staticWebMutableMap?.remove(key)
                val file = File(value as String)
                // A failed single delete is logged, and the loop moves on to the next entry.
                try {
                    if (file.exists()) {
                        file.delete()
                    }
                } catch (t: Throwable) {
                    HSLLogger.printStackTrace(
                        t,
                        "HSLMediaCleanerHelper: Something went wrong. While Evdezo sdk is trying to delete file: " + file.name,
                        LogGroup.PT
                    )
                }
            }
            staticWebMutableMap?.apply()
            // Writing the current time restarts the lifetime that scheduleCleanupIfExpired checks.
            val currentTimeStamp = System.currentTimeMillis()
            context.getSharedPreferences("_EVDEZO_MEDIA_EXPIRY_SP", Context.MODE_PRIVATE)?.edit()
                ?.putLong("_EVDEZO_MEDIA_EXPIRY_TIMESTAMP", currentTimeStamp)?.apply()
        } catch (t: Throwable) {
            HSLLogger.printStackTrace(t)
        }
    }

    /**
     * Deletes stored images whose keys are no longer in use.
     */
    @JvmStatic
    fun deleteUnusedImages(context: Context) {
        try {
            val outContentMap: MutableMap<String, *> = context.getSharedPreferences(
                "IMAGES", Context.MODE_PRIVATE
            ).all
            val list = StringArrayEvaluator.getInstance(context).getImageKeyList()

            // A null list or a null first element skips cleanup entirely.
            if (list != null && (list.first as HashSet<*>?) != null) {
                // Example: IMAGES holds keys a, b and c and the in-use set is {a}; removing it
                // leaves b and c, which are then deleted.
                outContentMap.keys.removeAll(list.first as HashSet<String>)

                if (outContentMap.isNotEmpty()) {
                    deleteImages(outContentMap, context)
                }
            }
        } catch (t: Throwable) {
            HSLLogger.printStackTrace(t)
        }
    }

    /**
     * Removes images stored more than 15 days ago.
     */
    @JvmStatic
    fun removeStaleImages(context: Context) {
        try {
            val imageStoreSP: SharedPreferences =
                ImageStore.getPreferences(context)

            // Keys are copied to a list first, so removing entries during the loop doesn't change
            // what is iterated.
            val allImages = imageStoreSP.all.keys.toList()

            val currentTimeStamp = System.currentTimeMillis()

            for (imgHash in allImages) {
                val imageEntry = ImageStore.getEntry(context, imgHash)

                // Entries without a positive timestamp are never removed here.
                if (imageEntry != null && imageEntry.timestamp > 0) {
                    val diffInMillis = currentTimeStamp - imageEntry.timestamp
                    // toDays truncates, so an age of 15 days and 23 hours gives 15 and the image
                    // is kept; removal starts at 16 whole days.
                    val diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMillis)

                    if (diffInDays > 15L) {
                        ImageFileRemover.remove(context, imgHash)
                        ImageStore.removeEntry(context, imgHash)
                    }
                }
            }
        } catch (th: Throwable) {
            HSLLogger.printStackTrace(th)
        }
    }
}
