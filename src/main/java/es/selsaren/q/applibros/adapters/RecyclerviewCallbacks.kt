package es.selsaren.q.applibros.adapters

import android.view.View

/**
 * Tap on a row of a plain RecyclerView.Adapter: the tapped view, its adapter position and its item.
 */
interface RecyclerviewCallbacks<T> {
    fun onItemClick(view: View, position: Int, item: T)
}
