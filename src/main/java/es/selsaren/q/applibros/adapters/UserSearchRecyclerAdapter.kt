/*
 * Shows the users a search returns as a list of rows. ListAdapter compares each submitted list
 * with the last one using ClassDiffCallback, onCreateViewHolder inflates a row through
 * ViewHolder.from, and onBindViewHolder gives the row its user and the one click listener that all
 * rows share.
 */
package es.selsaren.q.applibros.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.databinding.RecyclerSearchUserItemBinding
import es.selsaren.q.applibros.models.User

/**
 * Lists the users found by a search.
 */
class UserSearchRecyclerAdapter(val clickListener: RecyclerUserSearchListener) :
    ListAdapter<User, UserSearchRecyclerAdapter.ViewHolder>(ClassDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

    class ViewHolder private constructor(val binding: RecyclerSearchUserItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: User, clickListener: RecyclerUserSearchListener) {
            binding.clickListener = clickListener
            binding.user = item
            // Applies the new user at once, so a recycled row does not show its previous user for
            // a frame while waiting for a scheduled rebind.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // False because RecyclerView attaches the row itself; parent is passed only so the
                // row's layout params are built for it.
                val binding = RecyclerSearchUserItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    class ClassDiffCallback : DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
            // Same id means the same user, so an edited user is animated as a change rather than a
            // removal and an insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
            // Uses User's equals; the row is rebound only when this returns false.
            return oldItem == newItem
        }
    }
}
