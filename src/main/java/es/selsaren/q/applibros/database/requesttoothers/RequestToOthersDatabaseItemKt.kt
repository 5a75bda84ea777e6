/*
 * Converts request data between shapes. A container's list becomes an array of Room rows, and rows
 * become FriendRequest objects, either one at a time or as a list. Each mapping copies the same
 * eight fields by name without changing them. JvmName fixes the Java class name for these
 * functions.
 */
@file:JvmName("RequestToOthersDatabaseItemKt")

package es.selsaren.q.applibros.database.requesttoothers

import es.selsaren.q.applibros.models.FriendRequest

/**
 * Returns a typed array so the result can be spread into insertAll's vararg; an empty list gives
 * an empty array.
 */
fun NetworkRequestToOthersContainer.asDatabaseModel(): Array<RequestToOthersDatabaseItem> {
    return friends.map {
        RequestToOthersDatabaseItem(
                id=it.id,
                name=it.name,
                surname=it.surname,
                photo=it.photo,
                date=it.date,
                email = it.email,
                requestID = it.requestID,
                status = it.status)
    }.toTypedArray()
}


/**
 * Convenience method to convert a  [RequestToOthersDatabaseItem]
 * into a [FriendRequest].
 */
fun RequestToOthersDatabaseItem.toDomainModel(): FriendRequest {
    return FriendRequest(date=date, email = email,  id=id, name = name,
        photo = photo, requestID = requestID, status = status, surname = surname  )
}

/**
 * Map [RequestToOthersDatabaseItem] to domain entities
 */
fun List<RequestToOthersDatabaseItem>.toDomainModel(): List<FriendRequest> {
    // Builds each FriendRequest the same way as the single-row overload and keeps the list order.
    return map {
        FriendRequest(date=it.date, email = it.email,  id=it.id, name = it.name,
            photo = it.photo, requestID = it.requestID, status = it.status, surname = it.surname  )   }
}
