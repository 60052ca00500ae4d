package com.moengage.inapp.internal.engine.builder

import android.view.View
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.applyStyles
import com.moengage.inapp.internal.engine.addAction
import com.moengage.inapp.internal.engine.handleWidgetFocus
import com.moengage.inapp.internal.engine.setAccessibility
import com.moengage.inapp.internal.engine.updateFocusState
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.ImageNotFoundException
import com.moengage.inapp.internal.exceptions.VideoNotFoundException
import model.InAppWidget
import model.WidgetBuilderMeta
import types.Orientation
import types.WidgetType
import widgets.ButtonWidgetBuilder
import widgets.CloseButtonWidgetBuilder
import widgets.ImageWidgetBuilder
import widgets.RatingWidgetBuilder
import widgets.TextWidgetBuilder
import widgets.VideoWidgetBuilder

/**
 * Responsible for creating widgets based on the widget type.
 */
internal class WidgetBuilder(private val meta: WidgetBuilderMeta) {

    private val logTag = "InApp_9.5.0_WidgetBuilder"

    /**
     * Used to create a widget with given meta data and dimension.
     *
     * @param inAppWidget The widget to be created.
     * @param parentOrientation The orientation of the parent of the widget to be added.
     * @param inAppContainer The primary container of the InApp.
     * @param currentSize Dimensions which have already been occupied.
     * @param inAppView The InApp view the widget belongs to.
     * @param updateStartFocusView Function to update the start focus view.
     *
     * @return A view which may be applied created on the basis of widget type provided.
     */
    @Throws(ImageNotFoundException::class, CouldNotCreateViewException::class, VideoNotFoundException::class)
    fun createWidget(
        inAppWidget: InAppWidget,
        parentOrientation: Orientation,
        inAppContainer: RelativeLayout,
        currentSize: ViewDimension,
        inAppView: View,
        updateStartFocusView: ((View) -> Unit),
    ): View {
        // A branch below may throw ImageNotFoundException, VideoNotFoundException or
        // CouldNotCreateViewException. Nothing here catches them, so they reach the caller.
        meta.sdkInstance.logger.log { "$logTag createWidget() : Creating widget:$inAppWidget" }
        meta.sdkInstance.logger.log { "$logTag createWidget() : toExclude: $currentSize" }
        // This when is used as an expression, so it must cover every WidgetType. A new type needs
        // its own branch here. TEXT and FEEDBACK_TEXT share one builder.
        val view = when (inAppWidget.type) {
            WidgetType.TEXT, WidgetType.FEEDBACK_TEXT -> {
                val textWidgetBuilder = TextWidgetBuilder(meta, updateStartFocusView)
                textWidgetBuilder.create(inAppWidget, parentOrientation, currentSize)
            }

            WidgetType.IMAGE -> {
                val imageWidgetBuilder = ImageWidgetBuilder(meta, inAppContainer)
                imageWidgetBuilder.create(inAppWidget, parentOrientation, currentSize)
            }

            WidgetType.BUTTON -> {
                val buttonWidgetBuilder = ButtonWidgetBuilder(meta, updateStartFocusView)
                buttonWidgetBuilder.create(inAppWidget, parentOrientation, currentSize)
            }

            // RATING and CUSTOM_RATING share RatingWidgetBuilder and differ only by the type
            // passed in.
            WidgetType.RATING -> {
                val ratingWidgetBuilder =
                    RatingWidgetBuilder(meta, WidgetType.RATING, inAppView)
                ratingWidgetBuilder.create(inAppWidget, parentOrientation, currentSize)
            }

            WidgetType.VIDEO -> {
                val videoWidgetBuilder = VideoWidgetBuilder(meta, inAppContainer)
                videoWidgetBuilder.create(inAppWidget, parentOrientation, currentSize)
            }

            WidgetType.CUSTOM_RATING -> {
                val customRatingWidgetBuilder =
                    RatingWidgetBuilder(meta, WidgetType.CUSTOM_RATING, inAppView)
                customRatingWidgetBuilder.create(inAppWidget, parentOrientation, currentSize)
            }

            WidgetType.CLOSE_BUTTON -> {
                val closeButtonWidgetBuilder = CloseButtonWidgetBuilder(meta)
                closeButtonWidgetBuilder.create(inAppWidget, parentOrientation, currentSize)
            }
        }
        // View ids are the widget id plus 30000, e.g. widget 5 becomes view 30005. Any lookup by
        // id must apply the same offset.
        view.id = inAppWidget.id + 30000
        // Every widget is made clickable, whether or not it has actions.
        view.isClickable = true
        setAccessibility(meta.sdkInstance, view, inAppWidget.accessibility)

        // Focusability must be set before addActionToWidget. That method checks view.isFocusable
        // to decide whether to attach the focus listener.
        val isFocusable = inAppWidget.component.style.isFocusable
        view.isFocusable = isFocusable
        view.isFocusableInTouchMode = isFocusable

        // Add Action To Widget
        addActionToWidget(view, inAppWidget, inAppView)

        // Styles are applied last, after the id, accessibility, focus and actions are in place.
        applyStyles(view)

        return view
    }

    /**
     * Used to add action to the provided widget based on the [inAppWidget].
     */
    private fun addActionToWidget(view: View, inAppWidget: InAppWidget, inAppView: View) {
        meta.sdkInstance.logger.log { "$logTag addActionToWidget() : adding action to inAppWidget:$inAppWidget" }
        addAction(meta.sdkInstance, view, inAppWidget.actions, inAppView, meta.payload)
        // This will make sure that focus change listener is only added
        // when the widget is focusable
        if (view.isFocusable) {
            meta.sdkInstance.logger.log { "$logTag addActionToWidget() : adding focus change listener" }
            // A view holds a single focus change listener, so this replaces any one set on the
            // view earlier.
            view.setOnFocusChangeListener { focusedView, hasFocus ->
                try {
                    meta.sdkInstance.logger.log { "$logTag onFocusChange() : hasFocus: $hasFocus" }
                    // Widget focus handling runs only on gaining focus. updateFocusState runs on
                    // both gain and loss.
                    if (hasFocus) {
                        handleWidgetFocus(meta.context, meta.sdkInstance, focusedView, inAppView, meta.payload)
                    }
                    updateFocusState(meta.sdkInstance, focusedView, inAppWidget, hasFocus)
                } catch (e: Throwable) {
                    meta.sdkInstance.logger.log(1, e) { "$logTag onFocusChange() :" }
                }
            }
        }
    }
}
