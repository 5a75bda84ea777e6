/*
 * Applies a borrow request reply on the main thread. A 2xx reply adds the book ID to the borrows
 * and stores the book locally, and every reply's HTTP code is published as an event.
 */
package es.selsaren.q.applibros.screens.bookdetail

import es.selsaren.q.applibros.models.BookBorrowRequest
import es.selsaren.q.applibros.utils.Event
import retrofit2.Response

internal class SendRequestResultBlock(
    private val viewModel: BookDetailViewModel,
    private val book: BookBorrowRequest,
    private val response: Response<*>
) {

    operator fun invoke() {
        if (response.isSuccessful) {
            viewModel.borrows.add(book.bookID)
            viewModel.insertBookBorrowedToDatabase()
        }
        viewModel._onResultBorrowRequest.value = Event(response.code())
    }
}
