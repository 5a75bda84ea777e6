/*
 * Orders objects by BookBorrowed.status through compareValues, with nulls first; a
 * non-BookBorrowed element throws ClassCastException.
 */
package es.selsaren.q.applibros.screens.myloans

import es.selsaren.q.applibros.models.BookBorrowed

import java.util.Comparator

class BorrowedStatusComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as BookBorrowed).status, (second as BookBorrowed).status)
    }
}
