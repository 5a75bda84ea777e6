/*
 * Converts stored book rows into the domain Book model used elsewhere in the app, either one row
 * or a whole list. Both functions pass every column, borrowed included, by named argument into the
 * Book constructor. A column added to the entity must therefore be added in both functions to
 * reach Book.
 */
@file:JvmName("BookDatabaseItemKt")

package es.selsaren.q.applibros.database.books

import es.selsaren.q.applibros.models.Book

/**
 * Funcion que transforma el tipo de modelo de datos para poder interactuar con las siguientes clases
 */
fun BookDatabaseItem.asDomainModel(): Book {
    // A null column stays null in Book; only borrowed is never null, since the entity defaults it
    // to false.
    return Book(
        authors = authors,
        bookshelfID = bookshelfID,
        categories = categories,
        description = description,
        englishTitle = englishTitle,
        id = id,
        isbN10 = isbN10,
        isbN13 = isbN13,
        language = language,
        originalLanguage = originalLanguage,
        originalPublishedDate = originalPublishedDate,
        originalTitle = originalTitle,
        pageCount = pageCount,
        publishedDate = publishedDate,
        publisher = publisher,
        rating = rating,
        readStatus = readStatus,
        roomID = roomID,
        isMine = isMine,
        status = status,
        thumbnail = thumbnail,
        timesReaded = timesReaded,
        title = title,
        translator = translator,
        visibility = visibility,
        borrowed = borrowed
    )
}

/**
Funcion que transforma el tipo de modelo de datos para poder interactuar con las siguientes clases
 */
fun List<BookDatabaseItem>.asDomainModel(): List<Book> {
    // Keeps input order and size: an empty list gives an empty list, and three rows give three
    // Books in the same order.
    return map {
        // Repeats the single-item mapping field for field rather than calling it, so the two
        // mappings must be kept in step.
        Book(
            authors = it.authors,
            bookshelfID = it.bookshelfID,
            categories = it.categories,
            description = it.description,
            englishTitle = it.englishTitle,
            id = it.id,
            isbN10 = it.isbN10,
            isbN13 = it.isbN13,
            language = it.language,
            originalLanguage = it.originalLanguage,
            originalPublishedDate = it.originalPublishedDate,
            originalTitle = it.originalTitle,
            pageCount = it.pageCount,
            publishedDate = it.publishedDate,
            publisher = it.publisher,
            rating = it.rating,
            readStatus = it.readStatus,
            roomID = it.roomID,
            isMine = it.isMine,
            status = it.status,
            thumbnail = it.thumbnail,
            timesReaded = it.timesReaded,
            title = it.title,
            translator = it.translator,
            visibility = it.visibility,
            borrowed = it.borrowed
        )
    }
}
