/*
 * Builds the rating bar for an in-app widget in one of two forms, chosen by viewType. The standard
 * form takes its star count, step size and colour from RatingStyle. The custom form takes its
 * rating icons from a CustomRatingComponent. create sizes the bar from the style and screen,
 * narrows it for non-intrusive campaigns, then applies layout params, margins and a background
 * drawable. Only the custom bar gets a change listener: on each rating change it stores the chosen
 * icon's value into the widget's action and passes that action to an h0_2 handler with inAppView
 * and the campaign.
 */
package widgets

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import styles.BaseRatingStyle
import styles.CustomRatingStyle
import styles.RatingStyle
import utils.DimensionCalculator
import com.moengage.core.LogLevel
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.O4_2
import com.moengage.inapp.internal.h0_2
import com.moengage.inapp.internal.engine.i1_2
import com.moengage.inapp.internal.widgets.ratingbar.BaseRatingBar
import com.moengage.inapp.internal.widgets.ratingbar.MoECustomRatingBar
import com.moengage.inapp.internal.widgets.ratingbar.MoERatingBar
import model.InAppWidget
import model.WidgetBuilderMeta
import components.CustomRatingComponent
import enums.Orientation
import enums.RatingIconType
import enums.WidgetType

/**
 * viewType selects the bar form in create; inAppView is handed to the action handler when a custom
 * rating changes.
 */
internal class RatingWidgetBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val viewType: WidgetType,
    private val inAppView: View
) : WidgetBuilder(widgetBuilderMeta) {
    private val logTag = "InApp_9.5.0_RatingWidget"

    /**
     * Called once from create, but the listener runs later on each rating change. It catches and
     * logs any Throwable, so a failure inside it never reaches the rating bar.
     */
    private fun setOnCustomRatingBarChangeListener(
        moeRatingBar: MoECustomRatingBar,
        widget: InAppWidget
    ) {
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag setOnCustomRatingBarChangeListener() : " }
        moeRatingBar.setOnRatingBarChangeListener(object :
            RatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
                try {
                    widgetBuilderMeta.sdkInstance.logger.log { "$logTag setOnCustomRatingBarChangeListener() : onRatingChanged() : rating: $rating" }
                    val action =
                        i1_2.w0(widget.widgetId)
                    // Without an action for this widget id, the rating change is ignored entirely.
                    if (action == null) {
                        widgetBuilderMeta.sdkInstance.logger.log {
                            "$logTag setOnCustomRatingBarChangeListener() onRatingChanged() : rating change action is null."
                        }
                        return
                    }

                    val component = widget.component as CustomRatingComponent

                    // The rating is truncated to its whole part and used as the key. With the
                    // custom bar's step size of 1.0, a rating of 3.0 selects icon 3. A missing
                    // icon ends the callback.
                    val ratingIcon = component.ratingIcons[rating.toInt()]
                    if (ratingIcon == null) {
                        widgetBuilderMeta.sdkInstance.logger.log(LogLevel.ERROR) {
                            "$logTag setOnCustomRatingBarChangeListener() : Couldn't find rating icon for rating $rating"
                        }
                        return
                    }
                    // The icon value is written into the action and the description is updated
                    // before the activity check. So both happen even when no activity is available
                    // to run the action.
                    i1_2.j0(action.values, ratingIcon.value)
                    moeRatingBar.contentDescription = ratingIcon.controlAction?.description
                    val activity = O4_2.a.K()
                    if (activity == null) {
                        widgetBuilderMeta.sdkInstance.logger.log { "$logTag addAction() : Activity is null, Returning" }
                        return
                    }
                    val actionHandler = h0_2(activity, widgetBuilderMeta.sdkInstance)
                    actionHandler.N0(inAppView, action, widgetBuilderMeta.campaign)
                } catch (t: Throwable) {
                    widgetBuilderMeta.sdkInstance.logger.log(LogLevel.ERROR, t) {
                        " $logTag setOnCustomRatingBarChangeListener() : "
                    }
                }
            }
        })
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag setOnCustomRatingBarChangeListener() : completed" }
    }

    override fun create(
        widget: InAppWidget,
        parentOrientation: Orientation,
        toExclude: ViewDimension
    ): View {
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag create() : Will create rating widget: $widget, viewType: $viewType" }
        lateinit var ratingBar: BaseRatingBar
        lateinit var style: BaseRatingStyle
        lateinit var viewDimension: ViewDimension
        // The standard bar steps by 0.5 when halfStepEnabled, allowing ratings such as 3.5. The
        // custom bar always steps by whole units, which the icon lookup relies on.
        if (viewType == WidgetType.RATING) {
            ratingBar = MoERatingBar(widgetBuilderMeta.context)
            style = widget.component.style as RatingStyle
            ratingBar.apply {
                setNumStars(style.numStars)
                if (style.halfStepEnabled) {
                    setStepSize(0.5F)
                } else {
                    setStepSize(1.0F)
                }
                this.setColor(i1_2.D0(style.color))
            }

            // Width comes from the style measured against the screen. Height is the style height
            // scaled by density, for example 40 * 2.5 = 100 px.
            viewDimension = ViewDimension(
                width = DimensionCalculator.getDimension(widgetBuilderMeta.screen.dimensions, style).width,
                height = (style.height * widgetBuilderMeta.density).toInt()
            )
        } else {
            ratingBar = MoECustomRatingBar(widgetBuilderMeta.context, RatingIconType.STAR)
            style = widget.component.style as CustomRatingStyle

            ratingBar.apply {
                setNumStars(style.numStars)
                setStepSize(1.0F)
                setRatingIcons((widget.component as CustomRatingComponent).ratingIcons)
            }
            viewDimension = ViewDimension(
                width = DimensionCalculator.getDimension(widgetBuilderMeta.screen.dimensions, style).width,
                height = (style.height * widgetBuilderMeta.density).toInt()
            )
            setOnCustomRatingBarChangeListener(
                ratingBar as MoECustomRatingBar,
                widget
            )
        }

        ratingBar.setIsIndicator(false)
        val campaign = widgetBuilderMeta.campaign
        // Only non-intrusive campaigns give up the excluded width; the height is never reduced
        // here.
        if (campaign.displayType == "NON_INTRUSIVE") {
            viewDimension.width -= toExclude.width
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag create() : Campaign dimensions: $viewDimension" }

        val param =
            LinearLayout.LayoutParams(viewDimension.width, viewDimension.height)

        i1_2.s1(param, parentOrientation, style)

        val marginSpacing =
            DimensionCalculator.getMargin(widgetBuilderMeta.screen.dimensions, style.margin)
        param.setMargins(
            marginSpacing.left,
            marginSpacing.top,
            marginSpacing.right,
            marginSpacing.bottom
        )
        ratingBar.layoutParams = param

        // A background drawable is always set. It gets a border only when the style has one, and
        // otherwise stays a plain GradientDrawable.
        val animationDrawable = GradientDrawable()
        if (style.borderStyle != null) {
            i1_2.C0(
                style.borderStyle,
                animationDrawable,
                widgetBuilderMeta.density
            )
        }
        i1_2.r0(ratingBar, animationDrawable)

        widgetBuilderMeta.sdkInstance.logger.log { "$logTag create() : widget: $widget creation completed" }
        return ratingBar
    }
}
