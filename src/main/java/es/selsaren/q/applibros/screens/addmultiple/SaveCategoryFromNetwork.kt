/*
 * Posts a new category to the server and, on success, stores the returned id locally, then reports
 * the HTTP status to the UI as an Event, or -1 when the request throws.
 */
package es.selsaren.q.applibros.screens.addmultiple

import android.util.Log
import es.selsaren.q.applibros.database.categories.CategoryDatabaseItem
import es.selsaren.q.applibros.models.Category
import es.selsaren.q.applibros.network.CategoryApi
import es.selsaren.q.applibros.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewMultipleBookViewModel.saveCategoryFromNetwork(
    categoryDatabaseItem: Category,
    value: String
) {
    val saveDataDeferred =
        CategoryApi.retrofitService.postCategories(
            tokenApi,
            categoryDatabaseItem
        )

    try {
        val response = saveDataDeferred.await()
        // A failed response skips the local save but still reports its code below.
        if (response.isSuccessful) {
            val category = response.body()
            // A null body leaves the id null, and the stored name comes from value, not from the
            // response.
            val categoryItem = CategoryDatabaseItem(
                category?.id,
                value,
                true
            )
            onSaveCategoryFromLocalDatabase(categoryItem)

        }
        withContext(Dispatchers.Main) {
            _onResultSaveCategoryFromNetwork.value = Event(response.code())
        }
    } catch (t: Throwable) {
        withContext(Dispatchers.Main) {
            // -1 separates a thrown error from any HTTP status.
            _onResultSaveCategoryFromNetwork.value = Event(-1)
        }
        Log.d("NewBookViewModel", "savingCategoryToNetwork: " + t.message)
    }
}
