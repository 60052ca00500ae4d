/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.zalderex.ui.agreement;

public final class AgreementHelper {
}
