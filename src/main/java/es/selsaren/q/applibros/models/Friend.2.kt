package es.selsaren.q.applibros.models

import es.selsaren.q.applibros.database.friends.FriendDatabaseItem

fun Friend.asDatabaseModel(): FriendDatabaseItem{
    return FriendDatabaseItem(id, name, surname, photo, date, email)
}

/**
 * Fields are passed by position, so their order must match the FriendDatabaseItem constructor. An
 * empty list gives an empty array.
 */
fun NetworkFriendContainer.asDatabaseModel(): Array<FriendDatabaseItem> {
    return friends.map{
        FriendDatabaseItem(
            it.id,
            it.name,
            it.surname,
            it.photo,
            it.date,
            it.email
        )
    }.toTypedArray()
}
