package app.cache.strategy

internal enum class CacheStrategy {
    /**
     * Use [android.util.SparseArray] for caching.
     */
    SPARSE_ARRAY,

    /**
     * Use [java.util.HashMap] for caching.
     */
    HASH_MAP,

    /**
     * Do not cache any data.
     */
    NO_CACHE;

    companion object StrategyFactory {
        /**
         * getDefaultStrategy always returns this fixed value, so changing it changes the default
         * for every caller.
         */
        private val defaultStrategy: CacheStrategy = HASH_MAP

        fun getDefaultStrategy(): CacheStrategy {
            return defaultStrategy
        }
    }
}
