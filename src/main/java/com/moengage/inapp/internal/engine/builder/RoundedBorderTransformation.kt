/*
 * A Glide bitmap transformation that clips an image to a rounded rectangle and strokes a border
 * over it. The radius, width and colour come from a BorderStyle, scaled by the given factor.
 * transform ignores the pool and the target size and hands the source to drawRoundedBorder, which
 * draws into a new ARGB_8888 bitmap the same size as the source.
 */
package com.moengage.inapp.internal.engine.builder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.moengage.inapp.internal.engine.toColor
import model.BorderStyle
import java.security.MessageDigest

internal class RoundedBorderTransformation(val borderStyle: BorderStyle?, private val scale: Float) :
    BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        drawRoundedBorder(toTransform, borderStyle, scale)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    }

    private fun drawRoundedBorder(source: Bitmap, borderStyle: BorderStyle?, scale: Float): Bitmap {

        // apply border radius
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // A null style gives radius 0, which leaves square corners. For example, a radius of 8.0
        // at scale 2.0 gives 16 px.
        val radius = ((borderStyle?.radius ?: 0.0) * scale).toFloat()
        val borderWidth = (borderStyle?.width ?: 0.0) * scale

        val paint = Paint()
        val rect = Rect(0, 0, source.width, source.height)
        val rectF = RectF(rect)

        paint.isAntiAlias = true
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL

        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawRoundRect(rectF, radius, radius, paint)

        // SRC_IN keeps source pixels only where the white rounded mask was drawn, so the mask must
        // be drawn first; the corners outside it stay transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(source, rect, rect, paint)

        // apply border
        paint.color = borderStyle?.color?.toColor() ?: Color.TRANSPARENT
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = borderWidth.toFloat()

        // The paint still carries SRC_IN, so the border shows only over pixels already inside the
        // mask, and the stroke is centred on the bitmap's edge.
        canvas.drawRoundRect(rectF, radius, radius, paint)

        return output
    }
}
