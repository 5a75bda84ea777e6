/*
 * Maps stored borrow rows to BookBorrowed domain objects field by field, using the same names on
 * both sides. A field added to either class must be added to both mappings here, or it is silently
 * dropped when rows are read.
 */
@file:JvmName("BookBorrowedIntDatabaseItemKt")

package es.selsaren.q.applibros.database.borrows

import es.selsaren.q.applibros.models.BookBorrowed

/**
 * Extension functions to convert BookBorrowedIntDatabaseItem into a BookBorrowed model
 * objects.
 */
fun BookBorrowedIntDatabaseItem.asDomainModel(): BookBorrowed{

    return BookBorrowed (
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


/**
 * Convert a List<BookBorrowedIntDatabaseItem> to a List<BookBorrowed> domain models.
 */

fun List<BookBorrowedIntDatabaseItem>.asDomainModel(): List<BookBorrowed>{
    // Keeps the list's order and size, and an empty list gives an empty list.
    return map{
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
