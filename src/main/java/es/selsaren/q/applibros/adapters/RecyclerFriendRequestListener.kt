package es.selsaren.q.applibros.adapters

import es.selsaren.q.applibros.models.FriendRequest

/**
 * Wraps a lambda so the friend request row's binding can call onClick(friend).
 */
class RecyclerFriendRequestListener(val clickListener: (friend: FriendRequest) -> Unit) {
    fun onClick(friend: FriendRequest) = clickListener(friend)
}
