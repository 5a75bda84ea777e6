/*
 * Redraws every filter row whenever the observed value changes; the Long itself, even when null,
 * is ignored.
 */
package es.selsaren.q.applibros.screens.roomdetail

import androidx.lifecycle.Observer

import es.selsaren.q.applibros.adapters.FilterIconLetterAdapter

class FilterChangeObserver(private val adapterFilters: FilterIconLetterAdapter) :
    Observer<Long> {
    override fun onChanged(l: Long?) {
        adapterFilters.notifyDataSetChanged()
    }
}
