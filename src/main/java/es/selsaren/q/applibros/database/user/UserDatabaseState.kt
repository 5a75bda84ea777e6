/*
 * States that a user save or delete reports through UserDatabaseStateLiveData.
 */
package es.selsaren.q.applibros.database.user

enum class UserDatabaseState {
    SAVED,
    FAIL,
    WAITING_RESPONSE,
    DELETED
}
