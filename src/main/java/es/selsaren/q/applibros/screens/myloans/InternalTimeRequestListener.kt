/*
 * Swipe-button listener that rebinds the internal row at pos and opens a TimeLoanDialog tagged
 * "Time Request" for the loan id at the holder's adapter position. The dialog gets owner.fragment
 * as its DialogTimeForResultCallback, so the fragment must implement that interface. If it does
 * not, or the position lookup fails, the exception is caught, only logged, and no dialog appears.
 */
package es.selsaren.q.applibros.screens.myloans

import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.adapters.SwipeButtonClickListener
import es.selsaren.q.applibros.screens.DialogTimeForResultCallback
import es.selsaren.q.applibros.screens.TimeLoanDialog

class InternalTimeRequestListener (private val owner: MyLoansInternalSwipe, private val viewHolder: RecyclerView.ViewHolder) : SwipeButtonClickListener {
    override fun onClick(pos: Int) {
        owner.fragment.adapterInternal.notifyItemChanged(pos)
        try {
            TimeLoanDialog(owner.fragment as DialogTimeForResultCallback,
                0,
                owner.fragment.getString(R.string.loans_swipe_dialog_time_borrow_title),
                owner.fragment.adapterInternal.currentList[viewHolder.adapterPosition].id).show(
                owner.fragment.parentFragmentManager,
                "Time Request"
            )
        } catch (e: Throwable) {
            Log.d("MyLoansFragment", "onClick: ${e.message}")
        }
    }
}
