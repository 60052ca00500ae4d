/*
 * Builds the in-session attribute snapshot for one SDK instance: the visit type from the stored
 * first-app-open flag, the current day of the week and time of day, and the referral source read
 * from the instance's analytics handler's current session.
 */
package com.moengage.core.internal

import android.content.Context
import com.moengage.core.internal.model.InSessionAttributes
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.VisitType
import com.moengage.core.internal.storage.StorageProvider
import com.moengage.core.internal.utils.getDayOfTheWeek
import com.moengage.core.internal.utils.getTimeOfTheDay

internal class MoEngageInSessionAttributesHandler(val sdkInstance: SdkInstance) {

    fun getInSessionAttributes(context: Context): InSessionAttributes {
        return InSessionAttributes(
            visitType = getVisitType(context),
            dayOfTheWeek = getDayOfTheWeek(),
            timeOfDay = getTimeOfTheDay(),
            referralSource = CoreInstanceProvider.getAnalyticsHandlerForInstance(
                context,
                sdkInstance
            ).getSession()?.source?.source
        )
    }

    fun getVisitType(context: Context): VisitType {
        val isFirstAppOpen = StorageProvider.getCommonStorageHelper().getIsFirstAppOpen(context)
        // NEW only while common storage still reports the first app open; every later read gives
        // RETURNING.
        return if (isFirstAppOpen) VisitType.NEW else VisitType.RETURNING
    }

}
