/*
 * Draws a square bitmap of a name's uppercased initials in white text, either over a filled square
 * or over a filled circle, and wraps it in a BitmapDrawable. Both public overloads lead to one
 * generator. The generator first stores the context and a text size in companion state, and the
 * text paint reads that state, so those assignments must come before the paint is built.
 */
package es.selsaren.q.applibros.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.text.TextPaint
import es.selsaren.q.applibros.R

class LetterImageGenerator {
    companion object {

        private lateinit var uiContext: Context

        private var texSize: Float = 0.0f

        fun letterImage(context: Context, size: Int, shape: Int, name: String): BitmapDrawable {
            return letterImageGenerate(context, size, shape, name, context.getColor(R.color.primaryLight))
        }

        fun letterImage(context: Context, size: Int, shape: Int, name: String, colorModel: Int): BitmapDrawable {
            return letterImageGenerate(context, size, shape, name, colorModel)
        }

        private fun letterImageGenerate(context: Context, size: Int, shape: Int, name: String, colorModel: Int): BitmapDrawable {
            uiContext = context
            // Text size is half the side divided by 3.125, before density scaling. A size of 200
            // gives 100 / 3.125 = 32.
            texSize = calTextSize(size / 2)
            val actualText = firstCharacter(name)
            val mText = textPainter()
            val mPaint = painter()
            mPaint.isAntiAlias = true
            val rect = Rect(0, 0, size, size)
            val textBounds = RectF(rect)

            // Shape 0 fills the whole square with colorModel. Any other shape draws a transparent
            // square, which leaves the bitmap empty.
            when (shape) {
                0 -> { firstCharacter(name)
                    mPaint.color = colorModel }
                else -> { mPaint.color = Color.TRANSPARENT
                }
            }

            val bitmapReses = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val resCanvas = Canvas(bitmapReses)
            resCanvas.drawRect(rect, mPaint)

            // Here the colors swap. Shape 0 draws a transparent circle, so its filled square stays
            // as it is. Other shapes get a colored circle inscribed in the square.
            when (shape) {
                0 -> { mPaint.color = Color.TRANSPARENT}
                else -> { firstCharacter(name)
                    mPaint.color = colorModel }
            }

            // This centers the text. For a size of 200 and text 60 wide and 40 tall, left becomes
            // 70 and top becomes 80. The drawText call then puts the baseline at top minus the
            // negative ascent.
            textBounds.right = mText.measureText(actualText, 0, actualText.length)
            textBounds.bottom = mText.descent() - mText.ascent()
            textBounds.left += (rect.width() - textBounds.right) / 2.0f
            textBounds.top += (rect.height() - textBounds.bottom) / 2.0f

            val radius: Float = size / 2f

            resCanvas.drawCircle(radius, radius, radius, mPaint)
            resCanvas.drawText(actualText, textBounds.left, textBounds.top - mText.ascent(), mText)
            val bitmapResesDrawable: BitmapDrawable = BitmapDrawable(uiContext.resources, bitmapReses)

            return bitmapResesDrawable
        }

        /**
         * Takes the first letters of the first two space-separated words, so "red fox" gives "RF",
         * or only the first letter when there is no space. An empty name makes first() throw.
         */
        private fun firstCharacter(name: String): String {
            val items = name.split(" ")
            return if (items.size > 1) {
                ""+ items[0].first() + items[1].first()
            } else {
                ""+ name.first()
            }.uppercase()
        }

        private fun textPainter(): TextPaint {
            val mText = TextPaint()
            mText.isAntiAlias = true
            mText.textSize = texSize * uiContext.resources.displayMetrics.scaledDensity
            mText.color = Color.WHITE
            return mText
        }

        private fun painter(): Paint {
            return Paint()
        }

        private fun calTextSize(size: Int): Float {
            val cal: Double = (size / 3.125)
            return cal.toFloat()
        }
    }
}
