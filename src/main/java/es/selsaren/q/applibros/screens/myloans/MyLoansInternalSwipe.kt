/*
 * Adds swipe buttons to rows of the internal loans list, chosen by the status of the BookBorrowed
 * item at the swiped row. Rows whose status is neither 7 nor 2 get a finish button and an extend
 * button. Status 2 gets a single return button. Each button's listener receives this helper and
 * the swiped view holder.
 */
package es.selsaren.q.applibros.screens.myloans

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.adapters.MyButton
import es.selsaren.q.applibros.adapters.SwipeHelper
import es.selsaren.q.applibros.models.BookBorrowed

/**
 * Swipe gestures for the internal loans list.
 *
 */
class MyLoansInternalSwipe(
    val fragment: MyLoansFragment,
    context: Context,
    view: RecyclerView,
    swipeWidth: Int
) : SwipeHelper(context, view, swipeWidth) {

    override fun instantiateMyButton(viewHolder: RecyclerView.ViewHolder, buffer: MutableList<MyButton>) {
        // The cast assumes every item in adapterInternal's list is a BookBorrowed, and nothing
        // here catches a failed cast or a bad position. Example: status 5 gets both buttons.
        if (!(fragment.adapterInternal.currentList[viewHolder.adapterPosition] as BookBorrowed).status.let { it == 7 || it == 2 }) {

            // Both listeners are built with this helper and the view holder, so they can reach the
            // fragment and the swiped row.
            buffer.add(MyButton(fragment.requireContext(),
                fragment.getString(R.string.swipe_action_loans_to_me_finish),
                30,
                0,
                fragment.requireContext().getColor(R.color.primaryDarkColor),
                InternalFinishListener(this, viewHolder)
            ))

            buffer.add(MyButton(fragment.requireContext(),
                fragment.getString(R.string.swipe_action_loans_to_me_extend),
                30,
                0,
                fragment.requireContext().getColor(R.color.primaryLightColor),
                InternalTimeRequestListener(this, viewHolder)
            ))



        } else if ((fragment.adapterInternal.currentList[viewHolder.adapterPosition] as BookBorrowed).status.let { it == 2 }) {

            // Only status 2 reaches this branch. Status 7 matches neither condition, so those rows
            // get no buttons at all.
            buffer.add(MyButton(fragment.requireContext(),
                fragment.getString(R.string.swipe_action_loans_to_me_sended),
                30,
                0,
                fragment.requireContext().getColor(R.color.primaryColor),
                InternalReturnListener(this, viewHolder)))
        }
    }
}
