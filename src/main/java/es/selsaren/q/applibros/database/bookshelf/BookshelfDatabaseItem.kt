package es.selsaren.q.applibros.database.bookshelf

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for one bookshelf row; a null id is filled in by Room on insert, and only x and y
 * can be changed after creation.
 */
@Entity(tableName = "bookshelf_table")
data class BookshelfDatabaseItem constructor(

    @PrimaryKey(autoGenerate = true)
    val id: Int?,

    val name: String?,

    val position: Int?,

    val thumbnail: String?,

    var x: Double?,

    var y: Double?
)
