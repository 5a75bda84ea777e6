package es.selsaren.q.applibros.adapters

import es.selsaren.q.applibros.models.FriendBook

/**
 * Wraps a lambda so the searched book row's binding can call onClick(book).
 */
class RecyclerSearchListener(val clickListener: (book: FriendBook) -> Unit) {
    fun onClick(book: FriendBook) = clickListener(book)
}
