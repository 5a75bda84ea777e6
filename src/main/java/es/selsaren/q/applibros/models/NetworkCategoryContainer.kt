/*
 * Wraps a list of Category objects in the field books.
 */
package es.selsaren.q.applibros.models

data class NetworkCategoryContainer(
        val books: List<Category>
)
