/*
 * Holds one filter name as a plain data class with value equality.
 */
package es.selsaren.q.applibros.models

data class FilterItem(
    val name: String
)
