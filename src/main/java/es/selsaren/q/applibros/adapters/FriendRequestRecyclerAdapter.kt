/*
 * Shows FriendRequest lists as recycler_friend_request_in_item rows, for both received and sent
 * requests. Lists arrive through submitList and are diffed with ClassDiffCallback. Each ViewHolder
 * binds its request and the shared listener. When sent is true, it then replaces the textFriend
 * text with the friend_request_out string built from the request's formatted date. sent is fixed
 * for the adapter's lifetime, so all of its rows take the same branch.
 */
package es.selsaren.q.applibros.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.databinding.RecyclerFriendRequestInItemBinding
import es.selsaren.q.applibros.models.FriendRequest

/**
 * Lists friend requests, received or sent (sent = true: the rows tell when I sent them).
 */
class FriendRequestRecyclerAdapter(val clickListener: RecyclerFriendRequestListener, val sent: Boolean = false) :
    ListAdapter<FriendRequest, FriendRequestRecyclerAdapter.ViewHolder>(ClassDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The adapter's sent flag is passed on every bind because the holder keeps no state of its
        // own.
        holder.bind(item, clickListener, sent)
    }

    class ViewHolder private constructor(val binding: RecyclerFriendRequestInItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FriendRequest, clickListener: RecyclerFriendRequestListener, sent: Boolean) {
            binding.clickListener = clickListener
            binding.friend = item
            // Runs before the override below, so the bound text is applied first and then
            // replaced. The other order would let the pending binding overwrite it.
            binding.executePendingBindings()
            // When sent is false, textFriend keeps whatever text the layout binding gives it.
            if (sent) binding.textFriend.text = binding.root.context.getString(R.string.friend_request_out, item.getFormattedDate())
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RecyclerFriendRequestInItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    class ClassDiffCallback : DiffUtil.ItemCallback<FriendRequest>() {
        override fun areItemsTheSame(oldItem: FriendRequest, newItem: FriendRequest): Boolean {
            // Requests are matched by id. A request with the same id but changed fields is
            // rebound, so the sent text is rebuilt from its new date.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FriendRequest, newItem: FriendRequest): Boolean {
            return oldItem == newItem
        }
    }
}
