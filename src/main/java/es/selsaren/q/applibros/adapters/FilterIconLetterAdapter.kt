/*
 * Shows a list of filters, each drawn either as an image icon or as a letter, depending on whether
 * that filter has an image. The adapter passes each filter and the shared listener to the row's
 * data binding, then sets the two views' visibility itself. The diff callback matches filters by
 * id and redraws a row when its filter stops being equal.
 */
package es.selsaren.q.applibros.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.databinding.RecyclerFilterItemLetterBinding
import es.selsaren.q.applibros.models.Filter

class FilterIconLetterAdapter(val clickListener: FilterListener) :
    ListAdapter<Filter, FilterIconLetterAdapter.ViewHolder>(FilterLetterClassDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterIconLetterAdapter.ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: FilterIconLetterAdapter.ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

    class ViewHolder private constructor(val binding: RecyclerFilterItemLetterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Filter, clickListener: FilterListener) {
            binding.clickListener = clickListener
            binding.filter = item

            // Both views' visibility is set in each branch because holders are recycled. A row
            // that last showed an icon has to switch back to the letter when it is rebound to a
            // filter with no image.
            if(item.img != null){
                binding.recyclerItemLetter.visibility = View.GONE
                binding.recylcerItemIconImg.visibility = View.VISIBLE
            }else{
                binding.recyclerItemLetter.visibility = View.VISIBLE
                binding.recylcerItemIconImg.visibility = View.GONE
            }

            // Forces the binding to apply now, so the filter's content appears together with the
            // visibility just chosen.
            binding.executePendingBindings()

        }

        companion object {
            /**
             * attachToParent is false because RecyclerView attaches the row itself; the parent is
             * given only so the layout params resolve.
             */
            fun from(parent: ViewGroup): FilterIconLetterAdapter.ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RecyclerFilterItemLetterBinding.inflate(layoutInflater, parent, false)
                return FilterIconLetterAdapter.ViewHolder(binding)
            }
        }


    }

    class FilterLetterClassDiffCallback : DiffUtil.ItemCallback<Filter>() {
        override fun areItemsTheSame(oldItem: Filter, newItem: Filter): Boolean {
            // Filters with the same id are treated as the same row, even if their image or letter
            // changed.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Filter, newItem: Filter): Boolean {
            // Uses Filter's equals, so any difference it sees, such as a newly added image,
            // rebinds the row and flips the icon or letter view.
            return oldItem == newItem
        }


    }
}
