/*
 * Maps a Me onto a UserDatabaseItem for local storage.
 */
package es.selsaren.q.applibros.models

import es.selsaren.q.applibros.database.user.UserDatabaseItem

/**
 * Copies fields by name and drops id; token!! throws a NullPointerException when token is null.
 */
fun Me.toDatabaseModel() = UserDatabaseItem(
    email = email,
    photo = photo,
    name = name,
    surname = surname,
    completeName = completeName,
    createdAt = createdAt,
    token = token!!,
    refreshToken = refreshToken,
    loginType = loginType
)
