/*
 * Wraps the list of Bookshelf objects in one container.
 */
package es.selsaren.q.applibros.models

data class NetworkBookshelfContainer(
    val bookshelves: List<Bookshelf>
)
