/*
 * A scroll view whose scrolling can be switched off. While it is locked, it neither intercepts
 * touches meant for its children nor accepts a gesture's down event, so no drag can start.
 */
package es.selsaren.q.applibros.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class LockableScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr) {

    private var mScrollable = true

    fun setScrollingEnabled(enabled: Boolean) {
        mScrollable = enabled
    }

    val isScrollable: Boolean
        get() = mScrollable

    /**
     * Only ACTION_DOWN is gated. Later events still reach the base class, so a gesture that was
     * already under way when the view was locked can keep scrolling.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> mScrollable && super.onTouchEvent(ev)
            else -> super.onTouchEvent(ev)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return mScrollable && super.onInterceptTouchEvent(ev)
    }
}
