/*
 * Builds a TextView for an in-app text widget from its TextStyle. The style sets size, colour,
 * font, padding, layout params with margins, background colour and border, gravity, visibility and
 * line limit. Width comes from the style minus the excluded width, while height always wraps the
 * content. When the style has focus set, the finished view is passed to updateStartFocusView
 * supplied by the caller.
 */
package widgets

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import styles.TextStyle
import b.a_2
import utils.DimensionCalculator
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.engine.i1_2
import model.InAppWidget
import model.WidgetBuilderMeta
import enums.Orientation
import enums.WidgetType

/**
 * This class builds any [TextView] based view from [InAppWidget]
 */
internal class TextWidgetBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val updateStartFocusView: (View) -> Unit
) : WidgetBuilder(widgetBuilderMeta) {
    private val logTag = "InApp_9.5.0_TextWidget"

    @a_2("DiscouragedApi")
    override fun create(
        widget: InAppWidget,
        parentOrientation: Orientation,
        toExclude: ViewDimension
    ): TextView {
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag create() : Will create text widget: $widget" }
        val textView = TextView(widgetBuilderMeta.context)
        setBaseProperties(textView, widget.component)

        val style = widget.component.style as TextStyle

        textView.setTextSize(style.font.size)
        textView.setTextColor(i1_2.F0(widgetBuilderMeta.sdkInstance, style))

        // getIdentifier returns 0 when no font resource with that name exists in the app package,
        // so the typeface is replaced only for a positive id.
        val fontId: Int = widgetBuilderMeta.context.resources
            .getIdentifier(style.font.family, "font", widgetBuilderMeta.context.packageName)

        if (fontId > 0) {
            textView.typeface =
                ResourcesCompat.getFont(widgetBuilderMeta.context, fontId)
        }

        val textViewDimension = DimensionCalculator.getDimension(
            widgetBuilderMeta.screen.dimensions,
            widget.component.style
        )

        // Width is reduced by toExclude in every campaign type, whereas the rating widget does
        // this only for non-intrusive campaigns.
        textViewDimension.width -= toExclude.width

        widgetBuilderMeta.sdkInstance.logger.log { "$logTag createTextView() : Campaign Dimension: $textViewDimension" }
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag createTextView() : toExclude: $toExclude" }

        // The computed height is discarded, so the text always wraps its content vertically.
        textViewDimension.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val padding =
            DimensionCalculator.getPadding(style.padding, widgetBuilderMeta.screen.dimensions)

        widgetBuilderMeta.sdkInstance.logger.log { "$logTag createTextView() : Padding: $padding" }
        textView.setPadding(
            padding.left, padding.top, padding.right,
            padding.bottom
        )

        widgetBuilderMeta.sdkInstance.logger.log { "$logTag createTextView() : Final Dimensions: $textViewDimension" }

        val param = LinearLayout.LayoutParams(
            textViewDimension.width, textViewDimension.height
        )
        i1_2.s1(param, parentOrientation, style)
        val margin = DimensionCalculator.getMargin(widgetBuilderMeta.screen.dimensions, style.margin)
        param.setMargins(margin.left, margin.top, margin.right, margin.bottom)
        textView.layoutParams = param

        val shapeDrawable = GradientDrawable()

        // A fill colour is applied only when both the background and its colour are present;
        // otherwise the drawable has no fill.
        style.background?.let {
            if (it.color != null) {
                shapeDrawable.setColor(i1_2.D0(style.background.color))
            }
        }

        if (style.borderStyle != null) {
            i1_2.C0(style.borderStyle, shapeDrawable, widgetBuilderMeta.density)
        }
        i1_2.r0(textView, shapeDrawable)

        // A non-null gravity from the alignment is combined with CENTER. Without one, the text is
        // centred unless the campaign is non-intrusive and the widget is not feedback text; in
        // that case the TextView keeps its default gravity.
        val gravity = i1_2.H1(style.alignment)

        if (gravity != null) {
            textView.gravity = gravity or Gravity.CENTER
        } else if (widgetBuilderMeta.campaign.displayType != "NON_INTRUSIVE"
            || widget.widgetType === WidgetType.FEEDBACK_TEXT) {
            textView.gravity = Gravity.CENTER
        }

        textView.visibility = style.visibility.androidVisibility

        // -1 means no line limit. Any other value caps the lines and ellipsizes the overflow at
        // the end.
        if (style.maxLines != -1) {
            textView.maxLines = style.maxLines
            textView.ellipsize = TextUtils.TruncateAt.END
        }
        // Only the presence of focus matters here; its contents are not read.
        style.focus?.let {
            updateStartFocusView(textView)
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag create() : widget: $widget creation completed" }
        return textView
    }
}
