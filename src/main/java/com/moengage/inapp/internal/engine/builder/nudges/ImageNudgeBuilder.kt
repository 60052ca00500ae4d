/*
 * Builds the view for an image or GIF nudge by wrapping the given ImageView in a FrameLayout with
 * a full-size controller overlay that the base builder's setUpMediaController wires up. Clicking
 * the frame calls showMediaController on that overlay again. The GIF is reloaded once, with the
 * nudge's border and the density scale, the first time a display-size change ends in FULLSCREEN.
 * pendingLoad stops any later change from reloading it.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.loadGif
import model.WidgetBuilderMeta
import app.ui.focus.NudgeStyle
import types.DisplayMode
import types.Orientation
import java.io.File

internal class ImageNudgeBuilder(
    meta: WidgetBuilderMeta,
    private val imageView: ImageView,
    private val imageFile: File?,
    private val style: NudgeStyle
) : BaseNudgeBuilder(meta) {

    private val logTag = "InApp_9.5.0_ImageNudgeBuilder"

    /**
     * Stays true until the first fullscreen reload and is cleared before loadGif runs, so any
     * later size change skips the reload.
     */
    private var pendingLoad = true

    override fun createView(
        parentOrientation: Orientation,
        primaryContainerLayout: RelativeLayout,
        currentSize: ViewDimension
    ): FrameLayout {
        meta.sdkInstance.logger.log { "$logTag createView() : will create image view" }
        val focusableView = FrameLayout(meta.context)
        focusableView.addView(imageView)
        // The current display size is set before the controller is built, because the controller
        // receives it as an argument.
        setCurrentDisplaySize(getInitialDisplaySize())
        // Reads the image view's own layout params, so they must be set before createView is
        // called.
        val imageController =
            createImageController(
                primaryContainerLayout, focusableView,
                ViewDimension(imageView.layoutParams.width, imageView.layoutParams.height),
                getCurrentDisplaySize(), imageView
            )
        focusableView.addView(imageController)
        focusableView.setOnClickListener { showMediaController(imageController, true) }
        showMediaController(imageController, true)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The 0.90 weight takes effect only when the frame's parent is a LinearLayout.
        layoutParams.weight = 0.90f
        focusableView.layoutParams = layoutParams
        meta.sdkInstance.logger.log { "$logTag createView() : completed" }
        return focusableView
    }

    private fun createImageController(
        parent: RelativeLayout,
        inAppFocusableView: FrameLayout,
        inAppSizeWithoutPadding: ViewDimension,
        displaySize: DisplayMode,
        imageView: ImageView
    ): FrameLayout {
        meta.sdkInstance.logger.log { "$logTag getImageController(): Will create the image/gif controller" }
        val controllerView = FrameLayout(meta.context)
        setUpMediaController(
            parent, inAppFocusableView, inAppSizeWithoutPadding,
            displaySize, controllerView, imageView
        )

        val controllerLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        controllerLayoutParams.gravity = Gravity.BOTTOM
        controllerView.layoutParams = controllerLayoutParams
        // Starts as GONE; createView calls showMediaController on it right after it is created.
        controllerView.visibility = View.GONE

        meta.sdkInstance.logger.log { "$logTag getImageController(): Will create the image/gif controller" }
        return controllerView
    }

    override fun onDisplaySizeChangeStart(displaySize: DisplayMode) {
        super.onDisplaySizeChangeStart(displaySize)
    }

    override fun onDisplaySizeChangeEnd(displaySize: DisplayMode) {
        super.onDisplaySizeChangeEnd(displaySize)
        meta.sdkInstance.logger.log { "$logTag onDisplaySizeChangeEnd(): " }
        // Only a change that ends in FULLSCREEN triggers the reload, and a null imageFile never
        // loads.
        if (pendingLoad && displaySize == DisplayMode.FULLSCREEN && imageFile != null) {
            meta.sdkInstance.logger.log { "$logTag onDisplaySizeChangeEnd(): reloading gif " }
            pendingLoad = false
            loadGif(
                meta.sdkInstance, meta.context,
                imageView, imageFile,
                style.border, meta.densityScale
            )
        }
    }
}
