/*
 * Wraps a lambda so data-binding layouts can call onClick with the tapped filter.
 */
package es.selsaren.q.applibros.adapters

import es.selsaren.q.applibros.models.Filter

class FilterListener(val clickListener: (filter: Filter) -> Unit) {
    fun onClick(filter: Filter) = clickListener(filter)
}
