/*
 * Shows BookHistory entries from submitList as recycler_book_history_item rows. ListAdapter uses
 * ClassDiffCallback to update only the rows that differ between the old and new list. bind() hands
 * each row binding its entry and the shared RecyclerBookHistoryListener, so a tap on a row is
 * reported with that row's entry.
 */
package es.selsaren.q.applibros.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.databinding.RecyclerBookHistoryItemBinding
import es.selsaren.q.applibros.models.BookHistory

/**
 * Lists the past loans of a book: who had it and from when to when.
 */
class BookHistoryRecyclerAdapter(val clickListener: RecyclerBookHistoryListener) :
    ListAdapter<BookHistory, BookHistoryRecyclerAdapter.ViewHolder>(ClassDiffCallback()) {
    /**
     * The view type is ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

    class ViewHolder private constructor(val binding: RecyclerBookHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BookHistory, clickListener: RecyclerBookHistoryListener) {
            binding.clickListener = clickListener
            // Setting bookHistory again on a recycled holder replaces the entry the row showed
            // before.
            binding.bookHistory = item
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row itself. The parent is
                // still passed so the root's layout params are resolved against it.
                val binding = RecyclerBookHistoryItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    class ClassDiffCallback : DiffUtil.ItemCallback<BookHistory>() {
        override fun areItemsTheSame(oldItem: BookHistory, newItem: BookHistory): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BookHistory, newItem: BookHistory): Boolean {
            // Uses BookHistory's equals, so what counts as changed content depends on how that
            // class defines equality.
            return oldItem == newItem
        }
    }
}
