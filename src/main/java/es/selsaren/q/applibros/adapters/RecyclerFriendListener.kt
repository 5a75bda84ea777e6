package es.selsaren.q.applibros.adapters

import es.selsaren.q.applibros.database.friends.FriendDatabaseItem

/**
 * Wraps a lambda so the friend row's binding can call onClick(friend).
 */
class RecyclerFriendListener(val clickListener: (friend: FriendDatabaseItem) -> Unit) {
    fun onClick(friend: FriendDatabaseItem) = clickListener(friend)
}
