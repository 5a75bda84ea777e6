/*
 * Room entity for one row of room_table; its bookshelves list is stored in a single column through
 * Converters.
 */
package es.selsaren.q.applibros.database.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabaseItem
import es.selsaren.q.applibros.utils.Converters

@Entity(tableName = "room_table")
data class RoomDatabaseItem(
    @PrimaryKey
    var id: Int?,
    var name: String?,
    var position: Int?,
    var description: String?,
    var photo: String?,
    @field:TypeConverters(Converters::class)
    var bookshelves: List<BookshelfDatabaseItem>?,
) {
    /**
     * Builds an item with every field null, id included.
     */
    constructor(): this(null, null, null, null, null, null)
}
