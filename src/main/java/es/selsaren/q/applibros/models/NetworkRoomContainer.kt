/*
 * Wraps a list of Room objects under the single property rooms.
 */
package es.selsaren.q.applibros.models

data class NetworkRoomContainer(val rooms: List<Room>)
