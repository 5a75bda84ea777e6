/*
 * Converts stored borrow records into BookBorrowed domain objects, either one at a time or as a
 * whole list, copying every field by name without changing it. The list version builds each object
 * inline instead of calling the single-item conversion, so a field added to both types must be
 * mapped in both places.
 */
@file:JvmName("BookBorrowedExtDatabaseItemKt")

package es.selsaren.q.applibros.database.borrows

import es.selsaren.q.applibros.models.BookBorrowed

/**
 * The Screen needs a simpler object not a database item
 * These 2 functions convert database items to domain objects
 */

fun BookBorrowedExtDatabaseItem.asDomainModel(): BookBorrowed {
    // book, user and lastExtensionRequested are passed on as the same object references, not as
    // copies.
    return BookBorrowed(
            id = id,
            book = book,
            user = user,
            start = start,
            end = end,
            endPlanned = endPlanned,
            days = days,
            lastExtensionRequested = lastExtensionRequested,
            dateLastClaim = dateLastClaim,
            dateReturnDeliver = dateReturnDeliver,
            numClaims = numClaims,
            readed = readed,
            status = status
    )
}

fun List<BookBorrowedExtDatabaseItem>.asDomainModel(): List<BookBorrowed> {
    // The output keeps the input's order and size, and an empty list gives an empty list.
    return map {
        BookBorrowed(
                id = it.id,
                book = it.book,
                user = it.user,
                start = it.start,
                end = it.end,
                endPlanned = it.endPlanned,
                days = it.days,
                lastExtensionRequested = it.lastExtensionRequested,
                dateLastClaim = it.dateLastClaim,
                dateReturnDeliver = it.dateReturnDeliver,
                numClaims = it.numClaims,
                readed = it.readed,
                status = it.status
        )
    }
}
