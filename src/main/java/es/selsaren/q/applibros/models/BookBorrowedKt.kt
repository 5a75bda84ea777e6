/*
 * Copies a BookBorrowed, or a list of them, field by field into two database item types, one named
 * external and one internal, so the same loan can be stored as either. The JvmName annotation
 * fixes the class name BookBorrowedKt that Java callers see for these top-level functions.
 */
@file:JvmName("BookBorrowedKt")

package es.selsaren.q.applibros.models

import es.selsaren.q.applibros.database.borrows.BookBorrowedExtDatabaseItem
import es.selsaren.q.applibros.database.borrows.BookBorrowedIntDatabaseItem

/**
 * Every field maps to the same-named parameter, so a field added to BookBorrowed has to be added
 * here and in the three other converters.
 */
fun BookBorrowed.asDatabaseExternalModel(): BookBorrowedExtDatabaseItem {
    return BookBorrowedExtDatabaseItem(
        id = id, book = book, user = user, start = start, end = end, endPlanned = endPlanned,
        days = days, lastExtensionRequested = lastExtensionRequested, dateLastClaim = dateLastClaim,
        dateReturnDeliver = dateReturnDeliver, numClaims = numClaims, readed = readed, status = status
    )
}
//extension functions for domain objects
fun List<BookBorrowed>.asDatabaseExternalModel(): Array<BookBorrowedExtDatabaseItem> {
    // The result is an array in list order with one item per element, and an empty list gives an
    // empty array.
    return map {
        BookBorrowedExtDatabaseItem(
            id = it.id, book = it.book, user = it.user, start = it.start, end = it.end, endPlanned = it.endPlanned,
            days = it.days, lastExtensionRequested = it.lastExtensionRequested,
            dateLastClaim = it.dateLastClaim, dateReturnDeliver = it.dateReturnDeliver,
            numClaims = it.numClaims, readed = it.readed, status = it.status
        )
    }.toTypedArray()
}

/**
 * This is the same mapping as asDatabaseExternalModel, differing only in the target item type.
 */
fun BookBorrowed.asDatabaseInternalModel(): BookBorrowedIntDatabaseItem {
    return BookBorrowedIntDatabaseItem(
        id = id, book = book, user = user, start = start, end = end, endPlanned = endPlanned,
        days = days, lastExtensionRequested = lastExtensionRequested, dateLastClaim = dateLastClaim,
        dateReturnDeliver = dateReturnDeliver, numClaims = numClaims, readed = readed, status = status
    )
}

//extension functions for domain objects
fun List<BookBorrowed>.asDatabaseInternalModel(): Array<BookBorrowedIntDatabaseItem> {
    return map {
        BookBorrowedIntDatabaseItem(
            id = it.id, book = it.book, user = it.user, start = it.start, end = it.end, endPlanned = it.endPlanned,
            days = it.days, lastExtensionRequested = it.lastExtensionRequested,
            dateLastClaim = it.dateLastClaim, dateReturnDeliver = it.dateReturnDeliver,
            numClaims = it.numClaims, readed = it.readed, status = it.status
        )
    }.toTypedArray()
}
