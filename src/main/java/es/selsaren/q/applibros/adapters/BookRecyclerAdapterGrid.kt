/*
 * Shows Book lists from submitList as recycler_book_grid_item cells. ListAdapter diffs old and new
 * lists with ClassDiffCallback, matching by id first and then by equals. Each ViewHolder puts its
 * Book and the shared GridRecyclerBookListener into the cell binding, whose layout forwards taps
 * to onClick.
 */
package es.selsaren.q.applibros.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.databinding.RecyclerBookGridItemBinding
import es.selsaren.q.applibros.models.Book

/**
 * Shows books as grid cells with only their cover.
 */
class BookRecyclerAdapterGrid(val clickListener: GridRecyclerBookListener) :
    ListAdapter<Book, BookRecyclerAdapterGrid.ViewHolder>(ClassDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

    class ViewHolder private constructor(val binding: RecyclerBookGridItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set on every bind, even though it never changes, because a holder may
         * come from the recycled pool.
         */
        fun bind(item: Book, clickListener: GridRecyclerBookListener) {
            binding.clickListener = clickListener
            binding.book = item
            // Without this, the cell could keep the old cover until the next frame's binding pass.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RecyclerBookGridItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    /**
     * ListAdapter uses this callback to diff lists on a background thread before it changes any
     * cells.
     */
    class ClassDiffCallback : DiffUtil.ItemCallback<Book>() {
        override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean {
            return oldItem == newItem
        }
    }
}
