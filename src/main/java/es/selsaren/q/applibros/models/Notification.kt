/*
 * Holds the target user IDs, one book ID and a comment text.
 */
package es.selsaren.q.applibros.models

data class Notification(
        val destinationUserIDs: List<Int>,
        val bookID: Int,
        val comments: String
)
