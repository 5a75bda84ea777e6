package es.selsaren.q.applibros.adapters

import es.selsaren.q.applibros.models.Book

/**
 * Wraps a lambda so the small book row's binding can call onClick(book).
 */
class SmallRecyclerBookListener(val clickListener: (book: Book) -> Unit) {
    fun onClick(book: Book) = clickListener(book)
}
