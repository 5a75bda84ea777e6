@file:JvmName("FriendRequestDatabaseItemKt")

package es.selsaren.q.applibros.database.friendsrequests

import es.selsaren.q.applibros.models.FriendRequest

// Método de mapeo de un FriendRequestDatabaseItem a FriendRequest
fun FriendRequestDatabaseItem.toDomainModel(): FriendRequest {
    // Copies every field by name, keeping nulls as they are.
    return FriendRequest(
        date = date,
        email = email,
        id = id,
        name = name,
        photo = photo,
        requestID = requestID,
        status = status,
        surname = surname
    )
}

// Método de mapeo de una lista de FriendRequestDatabaseItem a una lista de FriendRequest
fun List<FriendRequestDatabaseItem>.toDomainModel(): List<FriendRequest> {
    // Gives the same result as the single-item mapping for each element, keeps the order, and
    // turns an empty list into an empty list.
    return map {
        FriendRequest(
            date = it.date,
            email = it.email,
            id = it.id,
            name = it.name,
            photo = it.photo,
            requestID = it.requestID,
            status = it.status,
            surname = it.surname
        )
    }
}
