/*
 * Reports the bookshelf and room chosen for a received borrow.
 */
package es.selsaren.q.applibros.screens

interface ReceivedBooksResultCallback {
    fun onResultMove(bookshelfID: Int, roomID: Int, borrowId: Int)
}
