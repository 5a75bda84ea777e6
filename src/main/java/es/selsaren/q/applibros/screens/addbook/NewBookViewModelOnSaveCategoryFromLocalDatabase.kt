/*
 * Announces a locally stored category by emitting its name as an event.
 */
package es.selsaren.q.applibros.screens.addbook

import es.selsaren.q.applibros.database.categories.CategoryDatabaseItem
import es.selsaren.q.applibros.utils.Event

fun NewBookViewModel.onSaveCategoryFromLocalDatabase(item: CategoryDatabaseItem) {
    // Update UI
    _onUpdateUINewCategory.value = Event(item.name!!)
}
