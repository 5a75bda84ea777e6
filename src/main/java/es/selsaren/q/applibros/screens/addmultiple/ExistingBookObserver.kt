/*
 * Handles book events for NewMultipleBookFragment. Each event's content is taken through
 * getContentIfNotHandled, and a null result does nothing. A book with an isbN13 that the
 * fragment's view model already reports as existing brings up a yes/no dialog, and only yes adds
 * it to the fragment's adapter. A book that does not exist is added directly.
 */
package es.selsaren.q.applibros.screens.addmultiple

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.snackBar

internal class ExistingBookObserver(private val fragment: NewMultipleBookFragment) : Observer<Event<Book?>> {
    override fun onChanged(bookEvent: Event<Book?>) {
        val book = bookEvent.getContentIfNotHandled()
        if (book != null) {
            // A book with a null isbN13 skips the let block, reaches the elvis branch and shows a
            // try-later snackbar instead of being added.
            book.isbN13?.let { isbn ->
                with(fragment.newBookViewModel) {
                    // The "no" button uses NoOpDialogClickListener, so declining just closes the
                    // dialog and leaves the book out.
                    if (this.existsBook(isbn)) {
                        AlertDialog.Builder(fragment.requireContext())
                            .setTitle(R.string.attention)
                            .setMessage(R.string.existing_book_dialog)
                            .setNegativeButton(R.string.dialog_no, NoOpDialogClickListener)
                            .setPositiveButton(R.string.dialog_yes) { _, _ -> fragment.addBookToAdapter(book) }
                            .show()
                    } else {
                        fragment.addBookToAdapter(book)
                    }
                }
            } ?: fragment.binding.root.snackBar(fragment.getString(R.string.error_try_later))
        }
    }
}
