/*
 * Three constants, EDIT, SCAN and NEW, carrying no fields or behaviour.
 */
package es.selsaren.q.applibros.screens.addbook

enum class FromWhereBook {
    EDIT, SCAN, NEW
}
