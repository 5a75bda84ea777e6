package es.selsaren.q.applibros.adapters

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList

/**
 * Swipe-left buttons for the rows of recyclerView, which it attaches itself to when built. While a
 * row is swiped, the MyButtons that instantiateMyButton puts in the row's buffer are drawn under it,
 * each buttonWidth pixels wide; a tap on one calls its listener with the row position. A tap on
 * another row, or a swipe of another row, closes the open one.
 */
abstract class SwipeHelper(context: Context, private val recyclerView: RecyclerView, private val buttonWidth: Int) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private var buttonList: MutableList<MyButton> = mutableListOf()
    private var swipePosition = -1
    private var swipeThreshold = 0.5f
    // Buttons built for each row position during the current swipe.
    private val buttonBuffer = mutableMapOf<Int, MutableList<MyButton>>()
    // Rows to redraw closed.
    private val removerQueue = LinkedList<Int>()

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Once a button has been tapped, its row no longer counts as open.
            if (buttonList.any { it.onClick(e.x, e.y) }) {
                buttonList = mutableListOf()
                swipePosition = -1
            }
            return true
        }
    })

    private val touchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (swipePosition < 0) return false
            val swipedItem = rv.findViewHolderForAdapterPosition(swipePosition)?.itemView ?: return false
            if (e.y >= swipedItem.top && e.y <= swipedItem.bottom) {
                gestureDetector.onTouchEvent(e)
            } else if (e.action == MotionEvent.ACTION_DOWN) {
                removerQueue.add(swipePosition)
                swipePosition = -1
                recoverSwipedItem()
            }
            // Never takes the event, so rows and ItemTouchHelper still get it.
            return false
        }
    }

    init {
        recyclerView.addOnItemTouchListener(touchListener)
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    abstract fun instantiateMyButton(viewHolder: RecyclerView.ViewHolder, buffer: MutableList<MyButton>)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.adapterPosition
        if (swipePosition != pos) removerQueue.add(swipePosition)
        swipePosition = pos
        buttonList = buttonBuffer[pos] ?: mutableListOf()
        buttonBuffer.clear()
        recoverSwipedItem()
    }

    // A new swipe builds its buttons afresh, for the row being swiped.
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) buttonBuffer.clear()
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = swipeThreshold

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = 0.1f * defaultValue

    override fun getSwipeVelocityThreshold(defaultValue: Float): Float = 5.0f * defaultValue

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val pos = viewHolder.adapterPosition
        val itemView = viewHolder.itemView
        var translationX = dX
        if (pos < 0) {
            swipePosition = pos
            return
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            val buffer = buttonBuffer.getOrPut(pos) { mutableListOf<MyButton>().also { instantiateMyButton(viewHolder, it) } }
            // The row slides at most the width of its buttons; it counts as swiped past half of it.
            translationX = dX * buffer.size * buttonWidth / itemView.width
            swipeThreshold = 0.5f * buffer.size * buttonWidth / itemView.width
            var right = itemView.right.toFloat()
            val width = -translationX / buffer.size
            for (button in buffer) {
                val left = right - width
                button.onDraw(c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()), pos)
                right = left
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    private fun recoverSwipedItem() {
        while (removerQueue.isNotEmpty()) {
            val pos = removerQueue.poll()!!
            if (pos > -1) recyclerView.adapter?.notifyItemChanged(pos)
        }
    }
}
