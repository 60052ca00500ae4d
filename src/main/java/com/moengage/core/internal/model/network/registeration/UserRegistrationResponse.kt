/*
 * Reports a registration call's outcome: a success flag, the response code and the
 * RegistrationAction it belongs to.
 */
package com.moengage.core.internal.model.network.registeration

import app.registration.RegistrationAction

internal data class UserRegistrationResponse(
    val isSuccess: Boolean,
    val responseCode: Int,
    val registrationType: RegistrationAction
)
