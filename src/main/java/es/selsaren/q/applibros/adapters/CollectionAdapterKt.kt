/*
 * Holds the ViewPager2 zoom-out page transformer and the constants that set its smallest scale and
 * opacity.
 */
@file:JvmName("CollectionAdapterKt")

package es.selsaren.q.applibros.adapters

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

private const val ARG_OBJECT = "object"

private const val MIN_ALPHA = 0.5f
private const val MIN_SCALE = 0.85f

/**
 * Pager transition: pages shrink towards MIN_SCALE and fade towards MIN_ALPHA as they leave the
 * centre, and are hidden beyond one page away.
 */
class ZoomOutPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        view.apply {
            when {
                position < -1 || position > 1 -> alpha = 0f
                else -> {
                    // Example: position 0.1 gives max(0.85, 0.9) = 0.9. From 0.15 away onward, the
                    // scale stays at 0.85.
                    val scaleFactor = max(MIN_SCALE, 1 - abs(position))
                    val vertMargin = height * (1 - scaleFactor) / 2
                    val horzMargin = width * (1 - scaleFactor) / 2
                    // Shifts the shrunken page back towards the centre by its horizontal margin,
                    // adjusted by half the vertical margin.
                    translationX = if (position < 0) horzMargin - vertMargin / 2 else -horzMargin + vertMargin / 2
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                    // Example: a scale of 0.9 gives 0.5 + (0.05 / 0.15) × 0.5 ≈ 0.67. A scale of
                    // 0.85 gives 0.5.
                    alpha = MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
                }
            }
        }
    }
}
