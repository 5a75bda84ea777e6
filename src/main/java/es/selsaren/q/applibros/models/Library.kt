package es.selsaren.q.applibros.models

import es.selsaren.q.applibros.database.library.LibraryDatabaseItem

/**
 * A library of the user, as the backend sends and receives it, with its rooms.
 */
data class Library(
    val id: Int?,
    var address: String?,
    val city: String?,
    var latitude: Double?,
    var longitude: Double?,
    var name: String?,
    val postalCode: String?,
    var thumbnail: String?,
    val rooms: List<Room>?
)

/**
 * (Json) Convert Network results to database objects
 */
fun NetworkLibraryContainer.asDatabaseModel(): Array<LibraryDatabaseItem> {
    // Rooms stay null when absent. Otherwise they are converted to database items and stored as a
    // list.
    return libraries.map{
        // this creates a new object of type LibraryDatabaseItem and for that needs to translate
        // everything into a database item
        LibraryDatabaseItem(
            it.id,
            it.name,
            it.address,
            it.latitude,
            it.longitude,
            it.thumbnail,
            it.city,
            it.postalCode,
            it?.rooms?.asDatabaseModel()?.asList()
        )
    }.toTypedArray()
}
