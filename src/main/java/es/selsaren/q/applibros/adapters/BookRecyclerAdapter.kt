/*
 * Turns Book lists from submitList into recycler_book_item rows. ClassDiffCallback lets
 * ListAdapter find the rows that are new, gone or changed. Every ViewHolder binds its Book
 * together with the one RecyclerBookListener held by the adapter. When the adapter is built
 * without a listener, that listener wraps IgnoreBookClick.
 */
package es.selsaren.q.applibros.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.databinding.RecyclerBookItemBinding
import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.screens.addmultiple.IgnoreBookClick

/**
 * Shows books as full rows (cover, title, authors, rating, borrowed marks). Built without a
 * listener, taps on rows do nothing.
 */
class BookRecyclerAdapter(val clickListener: RecyclerBookListener = RecyclerBookListener(IgnoreBookClick)) :
    ListAdapter<Book, BookRecyclerAdapter.ViewHolder>(ClassDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // getItem reads from the list currently shown by ListAdapter, so the position has to come
        // from this bind call.
        holder.bind(item, clickListener)
    }

    class ViewHolder private constructor(val binding: RecyclerBookItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Book, clickListener: RecyclerBookListener) {
            binding.clickListener = clickListener
            binding.book = item
            // Forces the bound views to update now instead of on the next frame, so the row is
            // measured with its real content.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // The row must not be attached here: RecyclerView attaches it and would fail if
                // the view already had a parent.
                val binding = RecyclerBookItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    class ClassDiffCallback : DiffUtil.ItemCallback<Book>() {
        override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean {
            // Two Books with the same id count as the same row, so DiffUtil animates a change
            // instead of a remove and an insert.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean {
            return oldItem == newItem
        }
    }
}
