/*
 * Converts stored friends into the Friend domain model and into FriendToRecommend entries by plain
 * field copies.
 */
@file:JvmName("FriendDatabaseItemKt")

package es.selsaren.q.applibros.database.friends

import es.selsaren.q.applibros.models.Friend

fun FriendDatabaseItem.asDomainModel(): Friend {
        return Friend(
                date = this.date,
                email = this.email,
                id = this.id,
                name = this.name,
                photo = this.photo,
                surname = this.surname
        )
}

/**
 * Keeps list order and size, drops date and email, and leaves each check at false. An empty list
 * maps to an empty list.
 */
fun List<FriendDatabaseItem>.asRecommendModel(): List<FriendToRecommend> {
        return this.map { friend ->
                FriendToRecommend(
                        id = friend.id,
                        name = friend.name,
                        surname = friend.surname,
                        photo = friend.photo
                )
        }
}
