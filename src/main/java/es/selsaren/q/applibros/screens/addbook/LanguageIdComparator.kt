/*
 * Orders Languages values by id; any other element type fails the cast with ClassCastException.
 */
package es.selsaren.q.applibros.screens.addbook

import es.selsaren.q.applibros.utils.Languages

class LanguageIdComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val one = (o1 as Languages).id
        val two = (o2 as Languages).id

        return compareValues(one,two)
    }
}
