/*
 * Data class holding the two string fields t and r.
 */
package es.selsaren.q.applibros.models

data class LoginResult(
    val t: String,
    val r: String
)
