/*
 * Declares a final class with no fields, constants or methods.
 */
package com.zalderex;

public final class AppConstants {
}
