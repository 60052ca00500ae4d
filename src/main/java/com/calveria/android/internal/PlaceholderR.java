/*
 * Final class with no members and no behaviour at all.
 */
package com.calveria.android.internal;

public final class PlaceholderR {}
