/*
 * Shows BookHistory entries between the user and a friend as recycler_friend_history_item rows.
 * ListAdapter takes each list from submitList and uses ClassDiffCallback to update only the
 * affected rows. Each ViewHolder binds its entry and the shared RecyclerFriendHistoryListener, so
 * a tap reports that row's entry.
 */
package es.selsaren.q.applibros.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.databinding.RecyclerFriendHistoryItemBinding
import es.selsaren.q.applibros.models.BookHistory

/**
 * Lists the past loans between the user and a friend.
 */
class FriendHistoryRecyclerAdapter(val clickListener: RecyclerFriendHistoryListener) :
    ListAdapter<BookHistory, FriendHistoryRecyclerAdapter.ViewHolder>(ClassDiffCallback()) {
    /**
     * The same factory serves every row because there is only one view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

    class ViewHolder private constructor(val binding: RecyclerFriendHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BookHistory, clickListener: RecyclerFriendHistoryListener) {
            binding.clickListener = clickListener
            binding.bookHistory = item
            // Flushes the binding right away, so a reused row never shows another entry's names or
            // dates.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RecyclerFriendHistoryItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    class ClassDiffCallback : DiffUtil.ItemCallback<BookHistory>() {
        override fun areItemsTheSame(oldItem: BookHistory, newItem: BookHistory): Boolean {
            // Entries are matched on id. Two entries in one list with the same id would be treated
            // as one row by DiffUtil.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BookHistory, newItem: BookHistory): Boolean {
            return oldItem == newItem
        }
    }
}
