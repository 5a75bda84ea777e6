/*
 * Copies a stored category into the Category model field by field. Java callers find it in
 * CategoryDatabaseItemKt.
 */
@file:JvmName("CategoryDatabaseItemKt")

package es.selsaren.q.applibros.database.categories

import es.selsaren.q.applibros.models.Category

fun CategoryDatabaseItem.asDomainModel(): Category {
        return Category(
                id = this.id,
                name = this.name,
                custom = this.custom
        )
}
