package es.selsaren.q.applibros.adapters

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat

/**
 * A button SwipeHelper draws under a swiped row: a box of the given color holding the icon
 * imageResId, or the text (textSize in pixels) when imageResId is 0. A tap inside the box it was
 * last drawn in calls the listener with the row position it was drawn for.
 */
class MyButton(
    private val context: Context,
    private val text: String,
    private val textSize: Int,
    private val imageResId: Int,
    private val color: Int,
    private val listener: SwipeButtonClickListener
) {
    private var pos = 0
    private var clickRegion: RectF? = null

    fun onClick(x: Float, y: Float): Boolean {
        if (clickRegion?.contains(x, y) == true) {
            listener.onClick(pos)
            return true
        }
        return false
    }

    fun onDraw(c: Canvas, rectF: RectF, pos: Int) {
        val p = Paint(Paint.ANTI_ALIAS_FLAG)
        p.color = color
        c.drawRect(rectF, p)
        if (imageResId == 0) {
            p.color = Color.WHITE
            p.textSize = textSize.toFloat()
            p.textAlign = Paint.Align.CENTER
            // Baseline placed so the text is centred vertically in the box.
            c.drawText(text, rectF.centerX(), rectF.centerY() - (p.descent() + p.ascent()) / 2, p)
        } else {
            val d = ContextCompat.getDrawable(context, imageResId)!!
            val left = (rectF.centerX() - d.intrinsicWidth / 2).toInt()
            val top = (rectF.centerY() - d.intrinsicHeight / 2).toInt()
            d.setBounds(left, top, left + d.intrinsicWidth, top + d.intrinsicHeight)
            d.draw(c)
        }
        clickRegion = rectF
        this.pos = pos
    }
}
