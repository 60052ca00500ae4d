/*
 * Builds the image view for an in-app widget, either a still bitmap or a GIF. create first sizes
 * the image with getImageDimensions, then passes the view to loadGif or loadBitmap. Those fetch
 * the file or bitmap for the campaign, scale the height to keep the aspect ratio and set the
 * view's layout params. create then copies those sizes into FrameLayout params and adds margins,
 * padding and a description. A GIF whose container size has a display mode is wrapped through h_2
 * with primaryContainer, and in that case the returned view is whatever h_2.S returns rather than
 * the bare ImageView.
 */
package widgets

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.cache.VideoUriProvider
import app.ui.focus.ContainerSize
import styles.ImageStyle
import utils.ContainerSizeCalculator
import utils.DimensionCalculator
import com.moengage.core.LogLevel
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.inapp.internal.S6_2
import com.moengage.inapp.internal.engine.i1_2
import com.moengage.inapp.internal.engine.builder.nudges.h_2
import com.moengage.inapp.internal.exceptions.ImageNotFoundException
import model.BorderStyle
import model.InAppWidget
import model.WidgetBuilderMeta
import enums.DisplayMode
import enums.Orientation
import java.io.File

/**
 * primaryContainer is read only on the resizable-GIF path, where it is passed to h_2.S.
 */
internal class ImageWidgetBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val primaryContainer: RelativeLayout
) :
    WidgetBuilder(widgetBuilderMeta) {
    private val logTag = "InApp_9.5.0_ImageWidget"

    /**
     * Throws UnsupportedOperationException when S6_2.k0() is false. Throws ImageNotFoundException
     * from the loaders when a download yields nothing. In both cases no view is returned.
     */
    override fun create(
        widget: InAppWidget,
        parentOrientation: Orientation,
        toExclude: ViewDimension
    ): View {
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag create() : Will create image widget: $widget" }

        var gifPath: File? = null

        // This check runs before isGIF is computed, so a false result stops every image widget,
        // not only GIFs.
        if (!S6_2.k0()) {
            widgetBuilderMeta.sdkInstance.logger.log(LogLevel.ERROR) {
                "$logTag create() : Image is of gif type, Glide dependency is missing"
            }
            throw UnsupportedOperationException("Library support not found: Image and GIF require Glide library.")
        }

        // A null URL counts as not a GIF and goes to loadBitmap, which then only sets layout
        // params from imageDimensions.
        val isGIF = widget.component.url != null && CoreUtils.isGif(widget.component.url)
        val containerSize = ContainerSizeCalculator.getContainerSize(widgetBuilderMeta.campaign)

        // Only a GIF in a campaign whose container size carries a display mode is resizable. That
        // one flag picks the sizing source in getImageDimensions, the params and scale type in
        // loadGif, the gravity below and the wrapping at the end.
        val isResizableGIF = isGIF && containerSize.displayMode != null
        val style = widget.component.style as ImageStyle

        // getImageDimensions returns a fresh ViewDimension, and the loaders overwrite its height
        // in place.
        val imageDimensions = getImageDimensions(isResizableGIF, containerSize, style, toExclude)

        val imageView = ImageView(widgetBuilderMeta.context)

        // gifPath stays null for bitmaps; it is read only by the resizable-GIF wrapper below.
        if (isGIF) {
            gifPath =
                loadGif(imageView, isResizableGIF, widget, style, imageDimensions, style.borderStyle)
        } else {
            loadBitmap(imageView, widget, imageDimensions, style.borderStyle)
        }

        // The loaders must run first, because they are what give imageView its layoutParams. The
        // width and height copied here come from them, and without those params these reads would
        // fail.
        val layoutParams = FrameLayout.LayoutParams(
            imageView.layoutParams.width,
            imageView.layoutParams.height
        )

        // Resizable GIFs are simply centred in their container, while other images get their
        // placement from i1_2.r1 using the parent orientation and style.
        if (isResizableGIF) {
            layoutParams.gravity = Gravity.CENTER
        } else {
            i1_2.r1(layoutParams, parentOrientation, style)
        }

        val marginSpacing =
            DimensionCalculator.getMargin(widgetBuilderMeta.screen.dimensions, style.margin)
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag create() : Image marginSpacing: $marginSpacing" }

        layoutParams.setMargins(
            marginSpacing.left,
            marginSpacing.top,
            marginSpacing.right,
            marginSpacing.bottom
        )
        imageView.layoutParams = layoutParams

        val padding =
            DimensionCalculator.getPadding(style.padding, widgetBuilderMeta.screen.dimensions)
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag create() : Image Padding: $padding" }
        imageView.setPadding(padding.left, padding.top, padding.right, padding.bottom)

        // A missing control action leaves contentDescription null.
        imageView.contentDescription = widget.component.controlAction?.description

        // Margins, padding and description are set on the ImageView before wrapping, so they go
        // with it into the container built with the same orientation, primaryContainer and
        // toExclude.
        if (isResizableGIF) {
            widgetBuilderMeta.sdkInstance.logger.log { "$logTag create() : resizeable gif, creating container" }
            val builder =
                h_2(super.widgetBuilderMeta, imageView, gifPath, style)
            return builder.S(parentOrientation, primaryContainer, toExclude)
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag create() : widget: $widget creation completed" }
        return imageView
    }

    /**
     * Returns null without fetching or setting layout params when the URL is null. Otherwise the
     * fetched file must exist or ImageNotFoundException is thrown. The view is sized and its scale
     * type chosen before S6_2.E0 receives the file, border style and density.
     */
    @Throws(ImageNotFoundException::class)
    private fun loadGif(
        imageView: ImageView,
        isResizableGIF: Boolean,
        widget: InAppWidget,
        style: ImageStyle,
        imageDimensions: ViewDimension,
        borderStyle: BorderStyle
    ): File? {
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag loadGif() : will load gif in ImageView." }

        if (widget.component.url == null) {
            return null
        }

        val uriProvider = VideoUriProvider(widgetBuilderMeta.context, widgetBuilderMeta.sdkInstance)
        val gifPath =
            uriProvider.fetchFile(widget.component.url, widgetBuilderMeta.campaign.campaignId)

        if (gifPath == null || !gifPath.exists()) {
            throw ImageNotFoundException("Gif Download failure")
        }

        // Next the height is derived from the style's aspect ratio and the available width, using
        // float math. For example, a style of 300x150 with width 960 gives 150 * 960 / 300 = 480.
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag loadGif() : Real dimensions: ViewDimension(width:${style.width.toInt()}, height: ${style.height.toInt()}" }

        // GIF Dimensions
        imageDimensions.height = (style.height * imageDimensions.width / style.width).toInt()
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag loadGif() : Final Dimensions: $imageDimensions" }

        // Resizable GIFs get centred FrameLayout params and FIT_XY, so they fill exactly the
        // computed box. Other GIFs get LinearLayout params and FIT_CENTER, which keeps the frame's
        // own proportions inside the box.
        if (isResizableGIF) {
            val params =
                FrameLayout.LayoutParams(imageDimensions.width, imageDimensions.height)
            params.gravity = Gravity.CENTER
            imageView.layoutParams = params
            imageView.scaleType = ImageView.ScaleType.FIT_XY
        } else {
            imageView.layoutParams =
                LinearLayout.LayoutParams(imageDimensions.width, imageDimensions.height)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        S6_2.E0(
            widgetBuilderMeta.sdkInstance,
            widgetBuilderMeta.context,
            imageView,
            gifPath,
            borderStyle,
            widgetBuilderMeta.density
        )
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag loadGif() : completed" }
        // The file is returned so create can pass it to the resizable-GIF wrapper.
        return gifPath
    }

    /**
     * With a null URL only the layout params are set and nothing is fetched; create still needs
     * those params. A null bitmap throws ImageNotFoundException.
     */
    @Throws(ImageNotFoundException::class)
    private fun loadBitmap(
        imageView: ImageView,
        widget: InAppWidget,
        imageDimensions: ViewDimension,
        borderStyle: BorderStyle
    ) {
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag loadBitmap() : will load bitmap in ImageView." }
        if (widget.component.url == null) {
            imageView.layoutParams =
                LinearLayout.LayoutParams(imageDimensions.width, imageDimensions.height)
            return
        }
        val uriProvider = VideoUriProvider(widgetBuilderMeta.context, widgetBuilderMeta.sdkInstance)
        val originalBitmap =
            uriProvider.fetchBitmap(
                widgetBuilderMeta.context,
                widget.component.url,
                widgetBuilderMeta.campaign.campaignId
            )

        if (originalBitmap == null) {
            throw ImageNotFoundException("Image download failure")
        }

        val drawableImageDimensions =
            ViewDimension(originalBitmap.width, originalBitmap.height)
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag loadBitmap() : Image dimensions: $drawableImageDimensions" }

        // Height follows the bitmap's own aspect ratio using integer math. For example, width 960
        // with a 1200x600 bitmap gives 960 * 600 / 1200 = 480.
        imageDimensions.height =
            (imageDimensions.width * drawableImageDimensions.height / drawableImageDimensions.width)

        widgetBuilderMeta.sdkInstance.logger.log { "$logTag loadBitmap() : Final dimensions: $imageDimensions" }

        imageView.layoutParams =
            LinearLayout.LayoutParams(imageDimensions.width, imageDimensions.height)
        // The view's layout params and the resized bitmap use the same final dimensions, so the
        // view and image agree in size.
        val resizedBitmap = i1_2.P0(originalBitmap, imageDimensions)
        S6_2.H0(
            super.widgetBuilderMeta.context,
            widgetBuilderMeta.sdkInstance,
            imageView,
            resizedBitmap,
            borderStyle,
            widgetBuilderMeta.density,
            false
        )
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag loadBitmap() : completed" }
    }

    /**
     * Gets the dimensions the image view can take: the campaign dimensions of the style,
     * or for resizeable gifs the container (or fullscreen) dimensions, minus [toExclude]
     *
     * @return [ViewDimension] with allowed height and width for the image
     */
    private fun getImageDimensions(
        isResizableGIF: Boolean,
        containerSize: ContainerSize,
        style: ImageStyle,
        toExclude: ViewDimension
    ): ViewDimension {
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag getImageDimensions() : " }
        val imageDimensions: ViewDimension
        // Fullscreen display mode takes the screen-based fullscreen size. Any other display mode
        // measures the container size against the screen. Non-resizable images measure the style
        // against the screen.
        if (isResizableGIF) {
            if (containerSize.displayMode == DisplayMode.FULLSCREEN) {
                imageDimensions = DimensionCalculator.getFullScreenDimension(
                    widgetBuilderMeta.screen, containerSize
                )
                widgetBuilderMeta.sdkInstance.logger.log { "$logTag getImageDimensions(): fullscreen Dimensions: $imageDimensions" }
            } else {
                imageDimensions = DimensionCalculator.getDimension(
                    widgetBuilderMeta.screen.dimensions, containerSize
                )
            }
        } else {
            imageDimensions =
                DimensionCalculator.getDimension(widgetBuilderMeta.screen.dimensions, style)
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag getImageDimensions(): campaign Dimensions:$imageDimensions" }

        // Both sides are reduced by toExclude, for example a campaign size of 1000x500 minus 40x20
        // gives 960x480. No lower bound is applied, so a larger exclusion yields a negative size.
        return ViewDimension(
            width = imageDimensions.width - toExclude.width,
            height = imageDimensions.height - toExclude.height
        )
    }
}
