/*
 * Declares three constants, EDIT, SCAN and NEW, which carry no data.
 */
package es.selsaren.q.applibros.screens.addmultiple

enum class FromWhereBook {
    EDIT, SCAN, NEW
}
