/*
 * Lists book requests. Each row is bound to its request and the shared click listener, then gets a
 * status card colour and an upper-case status label from the request's numeric status. Status
 * codes 1 to 5 each map to one string resource and one colour resource; any other code gives an
 * empty label on a grey card. bind stores the row's context before calling either helper, because
 * both helpers read it to resolve resources.
 */
package es.selsaren.q.applibros.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.databinding.RecyclerBookRequestItemBinding
import es.selsaren.q.applibros.models.BookRequests
import java.util.Locale

class BookRequestSendRecyclerAdapter(val clickListener: RecyclerBookRequestListener) :
    ListAdapter<BookRequests, BookRequestSendRecyclerAdapter.ViewHolder>(ClassDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

    class ViewHolder private constructor(val binding: RecyclerBookRequestItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Assigned at the start of every bind. Calling getStatusString or getStatusColor before
         * the first bind would throw UninitializedPropertyAccessException.
         */
        private lateinit var res: Context

        fun bind(item: BookRequests, clickListener: RecyclerBookRequestListener) {
            res=itemView.context
            binding.clickListener = clickListener
            binding.book = item
            // The colour and text are set directly on the views rather than through binding
            // variables, so every bind must set both or a recycled row keeps its old status.
            binding.statusColor.setCardBackgroundColor(getStatusColor(item.status))
            // For example, status 2 resolves to the accepted string and is upper-cased with the
            // device's default locale.
            binding.status.text=getStatusString(item.status).uppercase(Locale.getDefault())

            binding.executePendingBindings()
        }

        private fun getStatusString(status:Int):String {
            // A status outside 1..5, such as 0 or 6, matches no branch and leaves this empty
            // string, so the label shows nothing.
            var statusString = ""
            when(status){
                1 -> statusString = res.getString(R.string.borrow_request_status_pending)
                2 -> statusString = res.getString(R.string.borrow_request_status_accepted)
                3 -> statusString = res.getString(R.string.borrow_request_status_rejected)
                4 -> statusString = res.getString(R.string.borrow_request_status_delivered)
                5 -> statusString = res.getString(R.string.borrow_request_status_received)
            }
            return statusString
        }

        private fun getStatusColor(status:Int): Int{
            // Grey is the fallback for codes outside 1..5. For example, status 3 replaces it with
            // red and status 5 with the purple resource.
            var statusColor = ContextCompat.getColor(res, R.color.grey)
            when(status){
                1 -> statusColor = ContextCompat.getColor(res, R.color.yellow)
                2 -> statusColor = ContextCompat.getColor(res, R.color.green)
                3 -> statusColor = ContextCompat.getColor(res, R.color.red)
                4 -> statusColor = ContextCompat.getColor(res, R.color.blue)
                5 -> statusColor = ContextCompat.getColor(res, R.color.purpule)
            }
            return statusColor
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RecyclerBookRequestItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }


    }

    class ClassDiffCallback : DiffUtil.ItemCallback<BookRequests>() {
        override fun areItemsTheSame(oldItem: BookRequests, newItem: BookRequests): Boolean {
            // Requests are matched by id, so a status change on the same id updates that row in
            // place instead of removing and re-inserting it.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BookRequests, newItem: BookRequests): Boolean {
            // A changed status makes the request unequal under its equals, which triggers a rebind
            // that recolours the card.
            return oldItem == newItem
        }


    }
}
