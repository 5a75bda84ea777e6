/*
 * Declares the callback through which the move dialog returns its selected ids.
 */
package es.selsaren.q.applibros.screens

interface MoveBooksResultCallback {
    fun onResultMove(bookshelfID: Int, roomID: Int)
}
