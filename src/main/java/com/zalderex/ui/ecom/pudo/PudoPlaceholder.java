/*
 * Declares an empty final class named PudoPlaceholder with no members.
 */
package com.zalderex.ui.ecom.pudo;

public final class PudoPlaceholder {}
