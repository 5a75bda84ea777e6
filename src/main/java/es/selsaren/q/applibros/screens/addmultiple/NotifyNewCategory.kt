/*
 * Publishes a saved category's name to the UI as a one-shot Event.
 */
package es.selsaren.q.applibros.screens.addmultiple

import es.selsaren.q.applibros.database.categories.CategoryDatabaseItem
import es.selsaren.q.applibros.utils.Event

fun NewMultipleBookViewModel.notifyNewCategory(newCategory: CategoryDatabaseItem) {
    // A null name throws before publishing.
    val name: String = newCategory.name!!
    _onUpdateUINewCategory.value = Event(name)
}
