/*
 * Swipe-button listener for an internal loan row. It rebinds the row at pos, then calls
 * onReturnDeliverBookFromNetwork with the loan id at the holder's adapter position. A failed
 * lookup is caught and only logged.
 */
package es.selsaren.q.applibros.screens.myloans

import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import es.selsaren.q.applibros.adapters.SwipeButtonClickListener

class InternalReturnListener (private val owner: MyLoansInternalSwipe, private val viewHolder: RecyclerView.ViewHolder) : SwipeButtonClickListener {
    override fun onClick(pos: Int) {
        owner.fragment.adapterInternal.notifyItemChanged(pos)
        try {
            owner.fragment.myLoansViewModel.onReturnDeliverBookFromNetwork(owner.fragment.adapterInternal.currentList[viewHolder.adapterPosition].id)
        } catch (e: Throwable) {
            Log.d("MyLoansFragment", "onClick: ${e.message}")
        }
    }
}
