/*
 * Shows FriendDatabaseItem lists from submitList as recycler_friend_item rows. ClassDiffCallback
 * lets ListAdapter turn each new list into row inserts, removals and changes. Every ViewHolder
 * binds its friend and the one RecyclerFriendListener of the adapter; the layout's click handling
 * calls back with that friend.
 */
package es.selsaren.q.applibros.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.databinding.RecyclerFriendItemBinding
import es.selsaren.q.applibros.database.friends.FriendDatabaseItem

/**
 * Lists the user's friends.
 */
class FriendRecyclerAdapter(val clickListener: RecyclerFriendListener) :
    ListAdapter<FriendDatabaseItem, FriendRecyclerAdapter.ViewHolder>(ClassDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * getItem returns the item at this position in the list ListAdapter currently shows.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

    class ViewHolder private constructor(val binding: RecyclerFriendItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FriendDatabaseItem, clickListener: RecyclerFriendListener) {
            binding.clickListener = clickListener
            binding.friend = item
            // Applies the binding at once, so the row is drawn and measured with this friend's
            // data.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RecyclerFriendItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    class ClassDiffCallback : DiffUtil.ItemCallback<FriendDatabaseItem>() {
        override fun areItemsTheSame(oldItem: FriendDatabaseItem, newItem: FriendDatabaseItem): Boolean {
            // Friends with the same id keep their row across lists; only changed fields cause a
            // rebind.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FriendDatabaseItem, newItem: FriendDatabaseItem): Boolean {
            return oldItem == newItem
        }
    }
}
