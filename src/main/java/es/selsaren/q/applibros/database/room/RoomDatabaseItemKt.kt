@file:JvmName("RoomDatabaseItemKt")

package es.selsaren.q.applibros.database.room

import es.selsaren.q.applibros.database.bookshelf.asDomainModel
import es.selsaren.q.applibros.models.Room

/**
 * Argument order is id, description, name, photo, position, unlike the entity's order. A null
 * bookshelves list maps to null bookshelves.
 */
fun RoomDatabaseItem.asDomainModel(): Room {
    return Room(
            id,
            description,
            name,
            photo,
            position,
            bookshelves = bookshelves?.asDomainModel()
    )
}

/**
 * Applies the single-item mapping per element; an empty list gives an empty list.
 */
fun List<RoomDatabaseItem>.asDomainModel(): List<Room> {
    return map {
        Room(
            it.id,
            it.description,
            it.name,
            it.photo,
            it.position,
            bookshelves = it.bookshelves?.asDomainModel()
        )
    }
}
