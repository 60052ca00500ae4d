package com.calveria.android.context

import android.util.Size

/**
 * Compares sizes by the sum of their width and height differences.
 */
internal val sizeComparator = { lhs: Size, rhs: Size ->
    (lhs.width - rhs.width) + (lhs.height - rhs.height)
}
