/*
 * Singleton observer for room item lists; onChanged ignores every delivered list, null included.
 */
package es.selsaren.q.applibros.screens.addbook

import androidx.lifecycle.Observer

import es.selsaren.q.applibros.database.room.RoomDatabaseItem

internal object RoomListObserver : Observer<List<RoomDatabaseItem>> {
    override fun onChanged(data: List<RoomDatabaseItem>?) {
    }
}
