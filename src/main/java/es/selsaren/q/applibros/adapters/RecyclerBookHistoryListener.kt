package es.selsaren.q.applibros.adapters

import es.selsaren.q.applibros.models.BookHistory

/**
 * Wraps a lambda so the loan history row's binding can call onClick(bookHistory).
 */
class RecyclerBookHistoryListener(val clickListener: (bookHistory: BookHistory) -> Unit) {
    fun onClick(bookHistory: BookHistory) = clickListener(bookHistory)
}
