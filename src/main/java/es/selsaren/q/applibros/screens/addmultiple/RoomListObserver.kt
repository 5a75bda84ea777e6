package es.selsaren.q.applibros.screens.addmultiple

import androidx.lifecycle.Observer

import es.selsaren.q.applibros.database.room.RoomDatabaseItem

/**
 * Keeps the room list observed; the received values are not used.
 */
internal object RoomListObserver : Observer<List<RoomDatabaseItem>> {
    /**
     * Observing keeps the source active; emitted lists are discarded here.
     */
    override fun onChanged(roomList: List<RoomDatabaseItem>) {
        // Intentionally empty
    }
}
