/*
 * Orders CategoryDatabaseItem values by name; any other element type fails the cast with
 * ClassCastException.
 */
package es.selsaren.q.applibros.screens.addbook

import es.selsaren.q.applibros.database.categories.CategoryDatabaseItem

class CategoryNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val one = (o1 as CategoryDatabaseItem).name
        val two = (o2 as CategoryDatabaseItem).name

        return compareValues(one,two)
    }
}
