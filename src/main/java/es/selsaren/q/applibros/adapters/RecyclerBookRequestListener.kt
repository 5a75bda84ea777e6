package es.selsaren.q.applibros.adapters

import es.selsaren.q.applibros.models.BookRequests

/**
 * Wraps a lambda so the book request row's binding can call onClick(book).
 */
class RecyclerBookRequestListener(val clickListener: (book: BookRequests) -> Unit) {
    fun onClick(book: BookRequests) = clickListener(book)
}
