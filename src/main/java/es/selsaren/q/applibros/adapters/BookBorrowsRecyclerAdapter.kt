/*
 * Shows BookBorrowed items that arrive through ListAdapter's submitList as
 * recycler_book_borrow_item rows. ClassDiffCallback tells ListAdapter which rows were added,
 * removed or changed between two lists. Each ViewHolder gives its row binding the item and the one
 * clickListener the adapter was built with; the layout decides what a tap calls.
 */
package es.selsaren.q.applibros.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.databinding.RecyclerBookBorrowItemBinding
import es.selsaren.q.applibros.models.BookBorrowed

/**
 * Lists borrows, each row with the book, the other user and the loan dates.
 */
class BookBorrowsRecyclerAdapter(val clickListener: RecyclerBookBorrowListener) :
    ListAdapter<BookBorrowed, BookBorrowsRecyclerAdapter.ViewHolder>(ClassDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

    /**
     * The constructor is private, so holders are only made through from(), which inflates the
     * binding.
     */
    class ViewHolder private constructor(val binding: RecyclerBookBorrowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BookBorrowed, clickListener: RecyclerBookBorrowListener) {
            binding.clickListener = clickListener
            binding.book = item
            // Applies the new values at once, so a recycled row does not show the previous item
            // for a frame.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RecyclerBookBorrowItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    class ClassDiffCallback : DiffUtil.ItemCallback<BookBorrowed>() {
        override fun areItemsTheSame(oldItem: BookBorrowed, newItem: BookBorrowed): Boolean {
            // Rows are matched by id, so an item whose other fields change keeps its row and is
            // redrawn rather than removed and re-added.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BookBorrowed, newItem: BookBorrowed): Boolean {
            return oldItem == newItem
        }
    }
}
