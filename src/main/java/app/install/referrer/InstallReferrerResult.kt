/*
 * Mutable holder for one install-referrer result; both server timestamps may be null, and
 * isClickThrough defaults to true.
 */
package app.install.referrer

data class InstallReferrerResult(
    var appStore: String?,
    var installBeginTimestampSeconds: Long,
    var installReferrer: String?,
    var referrerClickTimestampSeconds: Long,
    var installBeginTimestampServerSeconds: Long?,
    var referrerClickTimestampServerSeconds: Long?,
    var isClickThrough: Boolean = true
)
