/*
 * Holds a list of request items that asDatabaseModel turns into an array of database rows.
 */
package es.selsaren.q.applibros.database.requesttoothers

data class NetworkRequestToOthersContainer(val friends: List<RequestToOthersDatabaseItem>)
