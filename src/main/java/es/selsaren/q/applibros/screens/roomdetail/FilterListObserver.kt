/*
 * Feeds each non-null filter list into the filter adapter and redraws all rows; a null list is
 * skipped and the current rows stay.
 */
package es.selsaren.q.applibros.screens.roomdetail

import androidx.lifecycle.Observer

import es.selsaren.q.applibros.adapters.FilterIconLetterAdapter
import es.selsaren.q.applibros.models.Filter

class FilterListObserver(private val adapterFilters: FilterIconLetterAdapter) :
    Observer<List<Filter>> {
    override fun onChanged(list: List<Filter>?) {
        list?.let {
            adapterFilters.submitList(list)
            adapterFilters.notifyDataSetChanged()
        }
    }
}
