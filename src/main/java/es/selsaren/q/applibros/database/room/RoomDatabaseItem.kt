package es.selsaren.q.applibros.database.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation
import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabaseItem

@Entity(tableName = "room_table")
data class RoomDatabaseItem(
    @PrimaryKey
    var id: Int?,
    var name: String?,
    var position: Int?,
    var description: String?,
    var photo: String?,
    @Relation(
            parentColumn = "id",
            entityColumn = "id_room"
    )
    var bookshelves: List<BookshelfDatabaseItem>?,
) {
    /**
     * Builds an item with every field null.
     */
    constructor(): this(null, null, null, null, null, null)
}
