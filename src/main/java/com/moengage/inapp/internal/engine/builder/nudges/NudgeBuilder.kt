package com.moengage.inapp.internal.engine.builder.nudges

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.engine.setLayoutGravity
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import dimensions.DimensionCalculator
import model.Insets
import model.Margin
import model.WidgetBuilderMeta
import positions.InAppPosition
import app.ui.focus.ContainerSize
import types.DisplayMode

/**
 * Responsible for creating container views with required styling. This would also help in creating
 * nudge views.
 */
internal open class NudgeBuilder(val meta: WidgetBuilderMeta) {

    private val logTag = "InApp_9.5.0_NudgeBuilder"

    /**
     * Sets the primary container dimensions based on the display size.
     *
     * This function adjusts the dimensions and margins of the primary container layout
     * according to the provided container style and campaign dimensions.
     *
     * @param containerLayout The layout that contains the nudge.
     * @param containerStyle The style properties of the container, including margin and display mode.
     * @param campaignDimensions The dimensions of the campaign, used to set the primary container's size.
     *
     * @see DisplayMode
     * @see ViewDimension
     */
    @Throws(CouldNotCreateViewException::class)
    fun setPrimaryContainerDimensions(
        containerLayout: RelativeLayout,
        containerStyle: ContainerSize,
        campaignDimensions: ViewDimension
    ) {
        meta.sdkInstance
            .logger.log { "$logTag setPrimaryContainerDimensions() : will set primary container dimensions for nudges." }

        val containerLayoutParams: FrameLayout.LayoutParams
        val displaySize = containerStyle.displaySize

        // FULLSCREEN writes the full-screen size into campaignDimensions, so the caller's object
        // changes, and fills the parent's height. Other modes keep the campaign width and wrap
        // their content height.
        if (displaySize == DisplayMode.FULLSCREEN) {
            val fullScreenDimension =
                DimensionCalculator.getFullScreenDimension(
                    meta.viewCreationMeta, containerStyle
                )
            meta.sdkInstance
                .logger.log { "$logTag setPrimaryContainerDimensions() : fullScreen dimension: $fullScreenDimension" }

            campaignDimensions.width = fullScreenDimension.width
            campaignDimensions.height = fullScreenDimension.height

            containerLayoutParams = FrameLayout.LayoutParams(
                campaignDimensions.width,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            containerLayoutParams =
                FrameLayout.LayoutParams(
                    campaignDimensions.width,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }

        // Throws for positions other than TOP and the BOTTOM variants. This happens before
        // containerLayout gets any new layout params.
        val convertedMargin = transformMarginForInAppPosition(
            containerStyle.margin, meta.payload.position
        )
        setLayoutGravity(
            meta.sdkInstance, containerLayoutParams, meta.payload.position
        )

        when (containerStyle.displaySize) {
            DisplayMode.FULLSCREEN -> {
                // setLayoutGravity must run first; OR-ing in TOP keeps the horizontal gravity it
                // set.
                containerLayoutParams.gravity = containerLayoutParams.gravity or Gravity.TOP
                // For a TOP position, convertedMargin.top already includes statusBarHeight, so it
                // is added here only for other positions. Example: margin 10 and status bar 24 give 34.
                containerLayoutParams.setMargins(
                    convertedMargin.left,
                    if (meta.payload.position == InAppPosition.TOP) convertedMargin.top else convertedMargin.top + meta.viewCreationMeta.statusBarHeight,
                    convertedMargin.right,
                    convertedMargin.bottom
                )
            }

            // MINIMISED uses the same status-bar offset as FULLSCREEN but keeps the gravity from
            // setLayoutGravity.
            DisplayMode.MINIMISED -> {
                containerLayoutParams.setMargins(
                    convertedMargin.left,
                    if (meta.payload.position == InAppPosition.TOP) convertedMargin.top else convertedMargin.top + meta.viewCreationMeta.statusBarHeight,
                    convertedMargin.right,
                    convertedMargin.bottom
                )
            }

            else -> {
                containerLayoutParams.setMargins(
                    convertedMargin.left,
                    convertedMargin.top,
                    convertedMargin.right,
                    convertedMargin.bottom
                )
            }
        }
        containerLayout.layoutParams = containerLayoutParams
        meta.sdkInstance
            .logger.log { "$logTag setPrimaryContainerDimensions() : " }
    }

    /**
     * Converts the given [margin] to [Insets] according to the provided [position].
     *
     * @return The [Insets] according to the in-app's [position].
     */
    @Throws(CouldNotCreateViewException::class)
    fun transformMarginForInAppPosition(margin: Margin, position: InAppPosition): Insets {
        // The margin is converted against the device dimensions before any system-bar offsets are
        // added.
        val converted: Insets =
            DimensionCalculator.transformMargin(meta.viewCreationMeta.deviceDimensions, margin)
        meta.sdkInstance.logger.log {
            "$logTag transformMarginForInAppPosition() : Position: $position"
        }
        meta.sdkInstance.logger.log {
            "$logTag transformMarginForInAppPosition() : widgetBuilderMeta.viewCreationMeta: ${meta.viewCreationMeta}"
        }
        val top: Int
        val bottom: Int
        // Only TOP and the BOTTOM variants are supported; any other position throws
        // CouldNotCreateViewException.
        when (position) {
            InAppPosition.TOP -> {
                top = converted.top + meta.viewCreationMeta.statusBarHeight
                bottom = converted.bottom
            }

            InAppPosition.BOTTOM, InAppPosition.BOTTOM_LEFT, InAppPosition.BOTTOM_RIGHT -> {
                top = converted.top
                // Bottom positions are pushed above the navigation bar by adding its height.
                bottom = converted.bottom + meta.viewCreationMeta.navigationBarHeight
            }

            else -> {
                throw CouldNotCreateViewException("Unsupported InApp position: $position")
            }
        }
        // The Insets argument order is left, right, top, bottom, not the order setMargins uses.
        return Insets(converted.left, converted.right, top, bottom)
    }
}
