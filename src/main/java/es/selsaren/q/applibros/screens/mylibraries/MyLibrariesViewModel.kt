package es.selsaren.q.applibros.screens.mylibraries

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.selsaren.q.applibros.database.library.LibraryDatabaseDao
import es.selsaren.q.applibros.utils.Event

class MyLibrariesViewModel(
    private val libraryDataSource: LibraryDatabaseDao
) : ViewModel() {

    /**
     * All libraries present in the database
     * */
    val librariesFromDatabase = libraryDataSource.getLibraries()

    /**
     * Read-only view of the private mutable FAB click event.
     * Navigation is triggered in the Fragment when a new event arrives.
     */
    private val _eventFabClick = MutableLiveData<Event<Boolean>>()
    /**
     * Only this ViewModel can emit, because the fragment sees just the read-only LiveData.
     */
    val eventFabClick: LiveData<Event<Boolean>>
        get() = _eventFabClick

    /**
     * Emits a new FAB click event.
     */
    fun onEventFabClicked() {
        // Each click wraps true in a new Event, so repeated clicks still produce distinct events.
        // Setting value must happen on the main thread.
        _eventFabClick.value = Event(true)
    }

}
