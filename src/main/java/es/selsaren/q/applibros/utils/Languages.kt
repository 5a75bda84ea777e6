/*
 * Holds a language record whose mostUsed flag is also exposed as isMostUsed.
 */
package es.selsaren.q.applibros.utils

data class Languages (
    val id: Int,
    val key: String,
    val value: String,
    val mostUsed: Boolean
) {
    val isMostUsed: Boolean
        get() = mostUsed
}
