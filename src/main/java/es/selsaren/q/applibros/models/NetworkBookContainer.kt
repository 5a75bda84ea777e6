/*
 * Wraps the list of Book objects in one container.
 */
package es.selsaren.q.applibros.models

data class NetworkBookContainer(
        val books: List<Book>
)
