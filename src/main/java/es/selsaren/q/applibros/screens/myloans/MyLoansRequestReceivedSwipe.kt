/*
 * Builds swipe buttons for rows of the received-requests list, chosen by the BookRequests status
 * of the swiped row. Status 2 gets one send button, status 4 gets one red cancel-send button, and
 * any other status gets send, reject and accept. Each button forwards the request id to an action
 * on the fragment's myLoansViewModel. On click, the listener first calls notifyItemChanged to
 * redraw the row, then reads the request again from reqReceivedAdapter's current list. Any
 * exception from that lookup, the cast or the call is logged and dropped.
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

class MyLoansRequestReceivedSwipe(
    private val fragment: MyLoansFragment,
    context: Context,
    view: RecyclerView,
    swipeWidth: Int
) : SwipeHelper(context, view, swipeWidth) {
    override fun instantiateMyButton(viewHolder: RecyclerView.ViewHolder, buffer: MutableList<MyButton>) {


        // This cast runs while the buttons are built, outside any try. An item that is not a
        // BookRequests, or an invalid adapter position, throws here.
        when ((fragment.reqReceivedAdapter.currentList[viewHolder.adapterPosition] as BookRequests).status) {
            2 -> {
                buffer.add(MyButton(fragment.requireContext(),
                    fragment.getString(R.string.swipe_action_req_to_me_send),
                    30,
                    0,
                    fragment.requireContext().getColor(R.color.primaryLightColor),
                    object : SwipeButtonClickListener {
                        override fun onClick(position: Int) {

                            // This redraws the clicked row before the action runs. It uses the
                            // position argument, while the id lookup below uses the holder's
                            // adapter position.
                            fragment.reqReceivedAdapter.notifyItemChanged(position)
                            try {
                                // The id is read from the list at viewHolder.adapterPosition when
                                // the click happens. If the holder no longer has a position, such
                                // as RecyclerView.NO_POSITION (-1), the index fails and the catch
                                // below only logs the error.
                                fragment.myLoansViewModel.onDeliverBookRequestedFromNetwork((fragment.reqReceivedAdapter.currentList[viewHolder.adapterPosition] as BookRequests).id)
                            } catch (e: Throwable) {
                                Log.d("MyLoansFragment", "onClick: ${e.message}")
                            }

                        }
                    }))

            }

            // A request in status 4 can only have its delivery cancelled, so it gets one red
            // button and no accept or reject.
            4 -> {

                buffer.add(MyButton(fragment.requireContext(),
                    fragment.getString(R.string.swipe_action_req_to_me_send_cancel),
                    30,
                    0,
                    Color.RED,
                    object : SwipeButtonClickListener {
                        override fun onClick(position: Int) {

                            fragment.reqReceivedAdapter.notifyItemChanged(position)
                            try {
                                fragment.myLoansViewModel.onCancelDeliverBookRequestedFromNetwork((fragment.reqReceivedAdapter.currentList[viewHolder.adapterPosition] as BookRequests).id)
                            } catch (e: Throwable) {
                                Log.d("MyLoansFragment", "onClick: ${e.message}")
                            }
                        }
                    }))
            }

            else -> {

                // For any status other than 2 or 4, for example 1, the row gets three buttons. The
                // first is the same deliver action used for status 2.
                buffer.add(MyButton(fragment.requireContext(),
                    fragment.getString(R.string.swipe_action_req_to_me_send),
                    30,
                    0,
                    fragment.requireContext().getColor(R.color.primaryLightColor),
                    object : SwipeButtonClickListener {
                        override fun onClick(position: Int) {

                            fragment.reqReceivedAdapter.notifyItemChanged(position)
                            try {
                                fragment.myLoansViewModel.onDeliverBookRequestedFromNetwork((fragment.reqReceivedAdapter.currentList[viewHolder.adapterPosition] as BookRequests).id)
                            } catch (e: Throwable) {
                                Log.d("MyLoansFragment", "onClick: ${e.message}")
                            }
                        }
                    }))


                // The red button rejects the received borrow request through
                // onRejectBorrowRequestReceivedFromNetwork.
                buffer.add(MyButton(fragment.requireContext(),
                    fragment.getString(R.string.swipe_action_req_to_me_cancel),
                    30,
                    0,
                    Color.RED,
                    object : SwipeButtonClickListener {
                        override fun onClick(position: Int) {

                            fragment.reqReceivedAdapter.notifyItemChanged(position)
                            try {
                                fragment.myLoansViewModel.onRejectBorrowRequestReceivedFromNetwork((fragment.reqReceivedAdapter.currentList[viewHolder.adapterPosition] as BookRequests).id)
                            } catch (e: Throwable) {
                                Log.d("MyLoansFragment", "onClick: ${e.message}")
                            }

                        }
                    }))


                // The accept button sends the same id to onAcceptBorrowRequestReceivedFromNetwork.
                buffer.add(MyButton(fragment.requireContext(),
                    fragment.getString(R.string.swipe_action_req_to_me_accept),
                    30,
                    0,
                    fragment.requireContext().getColor(R.color.primaryColor),
                    object : SwipeButtonClickListener {
                        override fun onClick(position: Int) {

                            fragment.reqReceivedAdapter.notifyItemChanged(position)
                            try {
                                fragment.myLoansViewModel.onAcceptBorrowRequestReceivedFromNetwork((fragment.reqReceivedAdapter.currentList[viewHolder.adapterPosition] as BookRequests).id)
                            } catch (e: Throwable) {
                                Log.d("MyLoansFragment", "onClick: ${e.message}")
                            }

                        }
                    }))
            }
        }
    }
}
