/*
 * Builds swipe buttons for rows of the sent-requests list. A "received" button is always added. On
 * click, it opens ReceivedBooksDialog only if the request's status is 4, and otherwise shows a
 * snackbar saying the book has not been delivered yet. A red cancel button is added only while the
 * status is not 4, and it sends the request id to onRequestCancelFromNetwork. Each click first
 * redraws the row, then reads the request again from reqSendAdapter's current list. Any exception
 * is logged and dropped.
 */
package es.selsaren.q.applibros.screens.myloans

import android.content.Context
import android.graphics.Color
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.adapters.MyButton
import es.selsaren.q.applibros.adapters.SwipeButtonClickListener
import es.selsaren.q.applibros.adapters.SwipeHelper
import es.selsaren.q.applibros.models.BookRequests
import es.selsaren.q.applibros.screens.ReceivedBooksDialog
import es.selsaren.q.applibros.screens.ReceivedBooksResultCallback
import es.selsaren.q.applibros.utils.snackBar

/**
 * Swipe gestures for the sent requests list.
 *
 */
class MyLoansRequestSendSwipe(
    private val fragment: MyLoansFragment,
    context: Context,
    view: RecyclerView,
    swipeWidth: Int
) : SwipeHelper(context, view, swipeWidth) {

    override fun instantiateMyButton(viewHolder: RecyclerView.ViewHolder, buffer: MutableList<MyButton>) {


        buffer.add(MyButton(fragment.requireContext(),
            fragment.getString(R.string.swipe_action_req_from_me_received),
            30,
            0,
            fragment.requireContext().getColor(R.color.primaryColor),
            object : SwipeButtonClickListener {
                override fun onClick(position: Int) {

                    fragment.reqSendAdapter.notifyItemChanged(position)
                    try {
                        // The status is checked again when the click happens, not taken from when
                        // the buttons were built. So the dialog shows only if the item is in
                        // status 4 at click time.
                        if ((fragment.reqSendAdapter.currentList[viewHolder.adapterPosition] as BookRequests).status == 4) {

                            // The fragment must implement ReceivedBooksResultCallback, or this
                            // cast throws and the click only logs. The dialog gets the fragment's
                            // librariesToShow and the request id, and it is shown with the tag
                            // "DIALOG_RECEIVED".
                            ReceivedBooksDialog(fragment as ReceivedBooksResultCallback,
                                fragment.librariesToShow,
                                (fragment.reqSendAdapter.currentList[viewHolder.adapterPosition] as BookRequests).id)
                                .show(fragment.parentFragmentManager, "DIALOG_RECEIVED")

                        } else {


                            fragment.binding.root.snackBar(fragment.getString(R.string.loans_swipe_msg_book_not_delivered_yet))

                        }


                    } catch (e: Throwable) {
                        Log.d("MyLoansFragment", "onClick: ${e.message}")
                    }
                }
            }))


        // Example: status 4 gives one button (received). Status 2 gives two buttons (received and
        // cancel). A status-4 request can no longer be cancelled from here. This read happens
        // while the buttons are built, outside any try.
        if ((fragment.reqSendAdapter.currentList[viewHolder.adapterPosition] as BookRequests).status != 4) {
            buffer.add(MyButton(fragment.requireContext(),
                fragment.getString(R.string.swipe_action_req_from_me_cancel),
                30,
                0,
                Color.RED,
                object : SwipeButtonClickListener {
                    override fun onClick(position: Int) {

                        fragment.reqSendAdapter.notifyItemChanged(position)
                        try {
                            // The cancel uses the id found at the holder's current adapter
                            // position. An invalid position throws, and the catch below only logs
                            // it.
                            fragment.myLoansViewModel.onRequestCancelFromNetwork((fragment.reqSendAdapter.currentList[viewHolder.adapterPosition] as BookRequests).id)
                        } catch (e: Throwable) {
                            Log.d("MyLoansFragment", "onClick: ${e.message}")
                        }

                    }
                }))
        }

    }

}
