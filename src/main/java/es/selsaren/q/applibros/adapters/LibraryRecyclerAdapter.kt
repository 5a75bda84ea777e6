/*
 * Shows LibraryDatabaseItem lists from submitList as recycler_library_item rows. ListAdapter uses
 * ClassDiffCallback to find the rows that differ. Each ViewHolder binds its library and the
 * adapter's single RecyclerLibraryListener; the layout reads the library's fields and sends taps
 * through that listener.
 */
package es.selsaren.q.applibros.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.databinding.RecyclerLibraryItemBinding
import es.selsaren.q.applibros.database.library.LibraryDatabaseItem

/**
 * Lists the user's libraries with their address and room count.
 */
class LibraryRecyclerAdapter(val clickListener: RecyclerLibraryListener) :
    ListAdapter<LibraryDatabaseItem, LibraryRecyclerAdapter.ViewHolder>(ClassDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

    class ViewHolder private constructor(val binding: RecyclerLibraryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LibraryDatabaseItem, clickListener: RecyclerLibraryListener) {
            // The listener goes into the binding so the layout's click expression can call onClick
            // with this row's library.
            binding.clickListener = clickListener
            binding.library = item
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                // Inflates from the parent's context so the row picks up the parent's theme.
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RecyclerLibraryItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    class ClassDiffCallback : DiffUtil.ItemCallback<LibraryDatabaseItem>() {
        override fun areItemsTheSame(oldItem: LibraryDatabaseItem, newItem: LibraryDatabaseItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LibraryDatabaseItem, newItem: LibraryDatabaseItem): Boolean {
            // Content comparison uses LibraryDatabaseItem's equals. Rows it reports as equal are
            // not rebound.
            return oldItem == newItem
        }
    }
}
