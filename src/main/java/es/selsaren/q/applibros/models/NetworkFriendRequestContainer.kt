/*
 * Wraps a list of FriendRequest items under the single property friends.
 */
package es.selsaren.q.applibros.models

data class NetworkFriendRequestContainer(val friends: List<FriendRequest>)
