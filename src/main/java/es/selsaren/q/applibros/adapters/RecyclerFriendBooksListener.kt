package es.selsaren.q.applibros.adapters

import es.selsaren.q.applibros.models.FriendBook

/**
 * Wraps a lambda so the friend book rows' bindings (full, small and grid) can call onClick(book).
 */
class RecyclerFriendBooksListener(val clickListener: (book: FriendBook) -> Unit) {
    fun onClick(book: FriendBook) = clickListener(book)
}
