package es.selsaren.q.applibros.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.models.FilterItem

/**
 * Rows of the city filter popup: one list_popup_window_item text per FilterItem. The row at the
 * position given to selectedItem is highlighted (-1: none); a tap goes to the callbacks of setOnClick.
 */
class AlertFilterAdapter(private val context: Context) : RecyclerView.Adapter<AlertFilterAdapter.ViewHolder>() {

    private var filterItems: List<FilterItem> = emptyList()
    private var selected = -1
    private var callbacks: RecyclerviewCallbacks<FilterItem>? = null

    fun addAlertFilter(items: List<FilterItem>) {
        filterItems = items
        notifyDataSetChanged()
    }

    fun selectedItem(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    fun setOnClick(click: RecyclerviewCallbacks<FilterItem>) {
        callbacks = click
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_popup_window_item, parent, false) as TextView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = filterItems[position]
        holder.text.text = item.name
        // Set on every bind so a recycled row does not keep the highlight.
        holder.text.setBackgroundColor(if (position == selected) context.getColor(R.color.lightGrey) else Color.TRANSPARENT)
        holder.text.setOnClickListener { callbacks?.onItemClick(it, holder.adapterPosition, item) }
    }

    override fun getItemCount(): Int = filterItems.size

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
