/*
 * Room row for category_table. The id is never generated, so callers must supply it.
 */
package es.selsaren.q.applibros.database.categories

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_table")
data class CategoryDatabaseItem (
        @PrimaryKey(autoGenerate = false)
        var id: Int?,
        val name: String?,
        val custom: Boolean?
)
