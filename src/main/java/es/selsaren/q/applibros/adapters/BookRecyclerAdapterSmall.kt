/*
 * Shows a list of Book items in a RecyclerView, with one small book row inflated per item. When a
 * new list is submitted, ListAdapter works out the row changes in the background using the diff
 * callback. Each row's data binding gets the book and the click listener passed to the adapter.
 */
package es.selsaren.q.applibros.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.databinding.RecyclerBookSmallItemBinding
import es.selsaren.q.applibros.models.Book

class BookRecyclerAdapterSmall(val clickListener: SmallRecyclerBookListener) :
    ListAdapter<Book, BookRecyclerAdapterSmall.ViewHolder>(ClassDiffCallback()) {
    /**
     * A holder is created only when RecyclerView has none to recycle. viewType is ignored because
     * every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookRecyclerAdapterSmall.ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: BookRecyclerAdapterSmall.ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

    class ViewHolder private constructor(val binding: RecyclerBookSmallItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Book, clickListener: SmallRecyclerBookListener) {
            binding.clickListener = clickListener
            binding.book = item

            // Applies the binding variables now instead of on the next frame, so a recycled row
            // does not briefly show the previous book.
            binding.executePendingBindings()

        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the view itself; the parent is
                // passed only to resolve the layout params.
                val binding = RecyclerBookSmallItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }


    }

    class ClassDiffCallback : DiffUtil.ItemCallback<Book>() {
        override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean {
            // Rows are matched by id alone, so a book edited under the same id is kept as the same
            // row and then checked with areContentsTheSame.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean {
            return oldItem == newItem
        }


    }
}
