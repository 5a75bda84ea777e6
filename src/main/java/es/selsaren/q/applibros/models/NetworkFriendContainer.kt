/*
 * Wraps the list of Friend objects in one container.
 */
package es.selsaren.q.applibros.models

data class NetworkFriendContainer(
    val friends: List<Friend>
)
