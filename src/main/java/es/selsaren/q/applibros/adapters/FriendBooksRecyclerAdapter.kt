/*
 * Shows FriendBook lists from submitList as recycler_friend_book_item rows. ListAdapter works out
 * row changes with ClassDiffCallback, and each ViewHolder binds its FriendBook with the single
 * RecyclerFriendBooksListener the adapter was given. The layout's click expression passes the
 * bound book back through that listener.
 */
package es.selsaren.q.applibros.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.databinding.RecyclerFriendBookItemBinding
import es.selsaren.q.applibros.models.FriendBook

/**
 * Shows a friend's books as full rows.
 */
class FriendBooksRecyclerAdapter(val clickListener: RecyclerFriendBooksListener) :
    ListAdapter<FriendBook, FriendBooksRecyclerAdapter.ViewHolder>(ClassDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

    class ViewHolder private constructor(val binding: RecyclerFriendBookItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both binding variables are set before executePendingBindings so that one binding pass
         * applies them together.
         */
        fun bind(item: FriendBook, clickListener: RecyclerFriendBooksListener) {
            binding.clickListener = clickListener
            binding.book = item
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RecyclerFriendBookItemBinding.inflate(layoutInflater, parent, false)
                // Wraps the freshly inflated, unattached row binding. This is the only path that
                // creates holders.
                return ViewHolder(binding)
            }
        }
    }

    class ClassDiffCallback : DiffUtil.ItemCallback<FriendBook>() {
        override fun areItemsTheSame(oldItem: FriendBook, newItem: FriendBook): Boolean {
            // An id that is in both lists marks the same book, which lets DiffUtil keep its row
            // and view state.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FriendBook, newItem: FriendBook): Boolean {
            // If equals reports false, onBindViewHolder runs again for that row with the new
            // FriendBook.
            return oldItem == newItem
        }
    }
}
