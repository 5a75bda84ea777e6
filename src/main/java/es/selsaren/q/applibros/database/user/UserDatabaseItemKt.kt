/*
 * Converts a stored user row into the Me domain model, narrowing the Long id to Int.
 */
@file:JvmName("UserDatabaseItemKt")

package es.selsaren.q.applibros.database.user

import es.selsaren.q.applibros.models.Me

fun UserDatabaseItem.asDomainModel(): Me{
    return Me(
        completeName,
        createdAt,
        email,
        id.toInt(),
        name,
        photo,
        surname,
        token,
        refreshToken,
        loginType
    )
}
