package es.selsaren.q.applibros.database.library

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import es.selsaren.q.applibros.database.room.RoomDatabaseItem
import es.selsaren.q.applibros.utils.Converters

/**
 * A library as stored on the device; its rooms are kept with it as JSON.
 */
@Entity(tableName = "library_table")
data class LibraryDatabaseItem(
    @PrimaryKey
    var id: Int? = null,
    var name: String? = null,
    var address: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var thumbnail: String? = null,
    var city: String? = null,
    var postalCode: String? = null,
    @field:TypeConverters(Converters::class)
    var rooms: List<RoomDatabaseItem>? = null
)
