/*
 * Supplies the swipe buttons for rows of the fragment's external loans list, reading each row's
 * BookBorrowed from fragment.adapterExternal at the holder's adapter position. Every button first
 * rebinds its row with notifyItemChanged. It then either calls a MyLoansViewModel network action
 * with the loan id or opens a TimeLoanDialogFromOwner, whose result goes back to the fragment as
 * DialogTimeForResultCallback. Lookups and casts sit in try blocks, so an out-of-range position,
 * or a fragment that is not a DialogTimeForResultCallback, is only logged.
 */
package es.selsaren.q.applibros.screens.myloans

import android.content.Context
import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.adapters.MyButton
import es.selsaren.q.applibros.adapters.SwipeButtonClickListener
import es.selsaren.q.applibros.adapters.SwipeHelper
import es.selsaren.q.applibros.screens.DialogTimeForResultCallback
import es.selsaren.q.applibros.screens.TimeLoanDialogFromOwner

/**
 * Keeps the fragment to reach its adapter, view model, resources and fragment manager; the other
 * arguments go straight to SwipeHelper.
 */
class ExternalSwipe(
    private val fragment: MyLoansFragment,
    context: Context,
    view : RecyclerView,
    swipeWidth: Int
) : SwipeHelper(context, view, swipeWidth) {

    /**
     * Buttons are appended to buffer in this order: returned, then extend and claim. A status-7
     * row therefore gets one button and any other row gets three.
     */
    override fun instantiateMyButton(viewHolder: RecyclerView.ViewHolder, buffer: MutableList<MyButton>) {
        buffer.add(
            MyButton(fragment.requireContext(),
                fragment.getString(R.string.swipe_action_loans_from_me_returned),
                30,
                0,
                fragment.requireContext().getColor(R.color.primaryColor),
                object : SwipeButtonClickListener {
                    override fun onClick(pos: Int) {
                        // Rebinds the swiped row before acting, whether or not the action below
                        // succeeds.
                        fragment.adapterExternal.notifyItemChanged(pos)
                        try {
                            // Reads the row from viewHolder.adapterPosition rather than pos. An
                            // unbound holder reports -1, so the list access throws and ends up in
                            // the catch.
                            fragment.myLoansViewModel.onReturnBookFromNetwork(fragment.adapterExternal.currentList[viewHolder.adapterPosition].id)
                        } catch (e: Throwable) {
                            Log.d("MyLoansFragment", "onClick: ${e.message}")
                        }
                    }
                }
            )
        )

        // Extend and claim actions are only offered while the loan is not in status 7
        if(fragment.adapterExternal.currentList[viewHolder.adapterPosition].status != 7) {
            buffer.add(
                MyButton(fragment.requireContext(),
                    fragment.getString(R.string.swipe_action_loans_from_me_extend),
                    30,
                    0,
                    fragment.requireContext().getColor(R.color.primaryLightColor),
                    object : SwipeButtonClickListener {

                        override fun onClick(pos: Int) {
                            fragment.adapterExternal.notifyItemChanged(pos)
                            try {
                                val borrowed = fragment.adapterExternal.currentList[viewHolder.adapterPosition]
                                // No extension request yet: the owner gets a fresh offer dialog
                                // with 30 in the slot that a pending request fills from
                                // daysExtension.
                                if(borrowed.lastExtensionRequested == null) {
                                    TimeLoanDialogFromOwner(fragment as DialogTimeForResultCallback,
                                        1, false,
                                        30, fragment.getString(R.string.loans_swipe_dialog_time_borrow_title_by_owner),
                                        borrowed).show(
                                        fragment.parentFragmentManager,
                                        "Time Offer"
                                    )
                                } else if(borrowed.lastExtensionRequested.accepted == null) {
                                    // A request exists but accepted is still null, so it is
                                    // pending. The dialog opens in its response form, prefilled
                                    // with the requested daysExtension (for example 15), or with
                                    // 30 if that is null.
                                    TimeLoanDialogFromOwner(fragment as DialogTimeForResultCallback,
                                        2, true,
                                        borrowed.lastExtensionRequested.daysExtension?:30, fragment.getString(R.string.loans_swipe_dialog_time_borrow_title_response_by_owner),
                                        borrowed).show(
                                        fragment.parentFragmentManager,
                                        "Time Request Response"
                                    )
                                } else {
                                    // The last request was already answered, so this falls back to
                                    // the same fresh offer as the no-request case.
                                    TimeLoanDialogFromOwner(fragment as DialogTimeForResultCallback,
                                        1, false,
                                        30, fragment.getString(R.string.loans_swipe_dialog_time_borrow_title_by_owner),
                                        borrowed).show(
                                        fragment.parentFragmentManager,
                                        "Time Offer"
                                    )
                                }
                            } catch (e: Throwable) {
                                Log.d("MyLoansFragment", "onClick: ${e.message}")
                            }
                        }
                    }
                )
            )
            buffer.add(
                MyButton(fragment.requireContext(),
                    fragment.getString(R.string.swipe_action_loans_from_me_claim),
                    30,
                    0,
                    fragment.requireContext().getColor(R.color.primaryDarkColor),
                    object : SwipeButtonClickListener {
                        override fun onClick(pos: Int) {
                            fragment.adapterExternal.notifyItemChanged(pos)
                            // A failed row lookup here is only logged.
                            try {
                                // Asks the view model to request the book's return, keyed by the
                                // loan id of the holder's row.
                                fragment.myLoansViewModel.onRequestReturnFromNetwork(fragment.adapterExternal.currentList[viewHolder.adapterPosition].id)
                            } catch (e: Throwable) {
                                Log.d("MyLoansFragment", "onClick: ${e.message}")
                            }
                        }
                    }
                )
            )
        }
    }
}
