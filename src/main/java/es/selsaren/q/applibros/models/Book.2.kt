package es.selsaren.q.applibros.models

import es.selsaren.q.applibros.database.books.BookDatabaseItem

/**
 * Copies every field one-to-one into the stored item; isbN10 and isbN13 become isbn10 and isbn13.
 * A field added on either side must also be added to the container mapper below.
 */
fun Book.asDatabaseModel() : BookDatabaseItem {
    return BookDatabaseItem(
        id = id,
        status = status,
        visibility = visibility,
        bookshelfID = bookshelfID,
        roomID = roomID,
        title = title,
        authors = authors,
        publisher = publisher,
        publishedDate = publishedDate,
        description = description,
        isbn10 = isbN10,
        isbn13 = isbN13,
        pageCount = pageCount,
        categories = categories,
        thumbnail = thumbnail,
        language = language,
        readStatus = readStatus,
        timesReaded = timesReaded,
        originalLanguage = originalLanguage,
        originalTitle = originalTitle,
        originalPublishedDate = originalPublishedDate,
        translator = translator,
        rating = rating,
        isMine = isMine,
        borrowed = borrowed,
        englishTitle = englishTitle
    )
}

/**
 * Produces one stored item per network book, in list order; an empty container yields an empty
 * array.
 */
fun NetworkBookContainer.asDatabaseModel(): Array<BookDatabaseItem> {
    return books.map {
        BookDatabaseItem(
            id = it.id,
            status = it.status,
            visibility = it.visibility,
            bookshelfID = it.bookshelfID,
            roomID = it.roomID,
            title = it.title,
            authors = it.authors,
            publisher = it.publisher,
            publishedDate = it.publishedDate,
            description = it.description,
            isbn10 = it.isbN10,
            isbn13 = it.isbN13,
            pageCount = it.pageCount,
            categories = it.categories,
            thumbnail = it.thumbnail,
            language = it.language,
            readStatus = it.readStatus,
            timesReaded = it.timesReaded,
            originalLanguage = it.originalLanguage,
            originalTitle = it.originalTitle,
            originalPublishedDate = it.originalPublishedDate,
            translator = it.translator,
            rating = it.rating,
            isMine = it.isMine,
            borrowed = it.borrowed,
            englishTitle = it.englishTitle
        )
    }.toTypedArray()
}
