@file:JvmName("BookshelfDatabaseItemKt")

package es.selsaren.q.applibros.database.bookshelf

import es.selsaren.q.applibros.models.Bookshelf

/**
 * The Screen needs a simpler object not a database item
 * These 2 functions convert database items to domain objects
 */

fun BookshelfDatabaseItem.asDomainModel(): Bookshelf {
    // Every field is copied unchanged, nulls included.
    return Bookshelf(
            id = id,
            name = name,
            position = position,
            thumbnail = thumbnail,
            x = x,
            y = y
    )
}

/**
 * This repeats the single-item mapping instead of calling it, so a new Bookshelf field must be
 * added to both. An empty list gives an empty list.
 */
fun List<BookshelfDatabaseItem>.asDomainModel(): List<Bookshelf> {
    return map {
        Bookshelf(
                id = it.id,
                name = it.name,
                position = it.position,
                thumbnail = it.thumbnail,
                x = it.x,
                y = it.y
        )
    }
}
