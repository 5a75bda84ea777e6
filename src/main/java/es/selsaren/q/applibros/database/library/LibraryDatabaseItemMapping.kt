@file:JvmName("LibraryDatabaseItemKt")

package es.selsaren.q.applibros.database.library

import es.selsaren.q.applibros.database.room.asDomainModel
import es.selsaren.q.applibros.models.Library

// Método de mapeo de un LibraryDatabaseItem a Library, incluyendo sus salas
fun LibraryDatabaseItem.asDomainModel(): Library {
    // Null rooms stay null instead of becoming an empty list. The rooms are mapped by the imported
    // room-level asDomainModel.
    return Library(
        id = id,
        address = address,
        city = city,
        latitude = latitude,
        longitude = longitude,
        name = name,
        postalCode = postalCode,
        thumbnail = thumbnail,
        rooms = rooms?.asDomainModel()
    )
}

// Método de mapeo de una lista de LibraryDatabaseItem a una lista de Library, incluyendo sus salas
fun List<LibraryDatabaseItem>.asDomainModel(): List<Library> {
    // Maps each element the same way as the single-item version, keeping the order, so an empty
    // list stays empty.
    return map {
        Library(
            id = it.id,
            address = it.address,
            city = it.city,
            latitude = it.latitude,
            longitude = it.longitude,
            name = it.name,
            postalCode = it.postalCode,
            thumbnail = it.thumbnail,
            rooms = it.rooms?.asDomainModel()
        )
    }
}
