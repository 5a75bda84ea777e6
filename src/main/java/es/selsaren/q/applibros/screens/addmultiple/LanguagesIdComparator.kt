/*
 * Orders Languages values by their id through compareValues, giving ascending id order.
 */
package es.selsaren.q.applibros.screens.addmultiple

import es.selsaren.q.applibros.utils.Languages

class LanguagesIdComparator : Comparator<Languages> {
    override fun compare(o1: Languages, o2: Languages): Int {
        return compareValues(o1.id, o2.id)
    }
}
