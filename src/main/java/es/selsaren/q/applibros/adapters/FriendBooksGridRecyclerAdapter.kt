/*
 * Shows a friend's books as image items in a grid. Each item is bound to its book and the shared
 * click listener, and some of its views are then hidden according to ownership and location. The
 * diff callback matches books by id and rebinds an item when its book stops being equal.
 */
package es.selsaren.q.applibros.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.databinding.RecyclerFriendBookImgItemBinding
import es.selsaren.q.applibros.models.FriendBook

class FriendBooksGridRecyclerAdapter(val clickListener: RecyclerFriendBooksListener) :
    ListAdapter<FriendBook, FriendBooksGridRecyclerAdapter.ViewHolder>(ClassDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendBooksGridRecyclerAdapter.ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: FriendBooksGridRecyclerAdapter.ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

    class ViewHolder private constructor(val binding: RecyclerFriendBookImgItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FriendBook, clickListener: RecyclerFriendBooksListener) {
            binding.clickListener = clickListener
            binding.book = item

            // isMine must not be null here, or the !! throws NullPointerException. When it is
            // true, the bookRequired view is hidden.
            if(item.isMine!!){
                binding.bookRequired.visibility = View.GONE
            }

            // The city view is hidden when location is null, when its city is null, or when the
            // city is empty. The safe call turns a null location into a null city, which
            // isNullOrEmpty accepts. Visibility is set both ways here because items are recycled.
            if(item.location?.city.isNullOrEmpty()){
                binding.bookCity.visibility = View.GONE
            } else {
                binding.bookCity.visibility = View.VISIBLE
            }

            // Applies the bound book at once, so the item is complete before RecyclerView measures
            // it.
            binding.executePendingBindings()

        }

        companion object {
            fun from(parent: ViewGroup): FriendBooksGridRecyclerAdapter.ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RecyclerFriendBookImgItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }


    }

    class ClassDiffCallback : DiffUtil.ItemCallback<FriendBook>() {
        override fun areItemsTheSame(oldItem: FriendBook, newItem: FriendBook): Boolean {
            // Books are matched by id, so an update to the same book keeps its grid position.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FriendBook, newItem: FriendBook): Boolean {
            // A change to any compared property, such as the location, rebinds the item and
            // re-evaluates the city visibility.
            return oldItem == newItem
        }


    }
}
