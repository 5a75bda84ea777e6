/*
 * Orders category database items by their name through compareValues, so sorting gives name order.
 */
package es.selsaren.q.applibros.screens.addmultiple

import es.selsaren.q.applibros.database.categories.CategoryDatabaseItem

class CategoryNameComparator : Comparator<CategoryDatabaseItem> {
    override fun compare(o1: CategoryDatabaseItem, o2: CategoryDatabaseItem): Int {
        return compareValues(o1.name, o2.name)
    }
}
