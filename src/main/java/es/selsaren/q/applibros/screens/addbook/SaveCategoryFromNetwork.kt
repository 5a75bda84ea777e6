/*
 * Posts a category to the remote API with the view model's token. When the response is successful,
 * it also saves a custom local category that combines the server-assigned id with the given name.
 * The response is then handed to the view model on the main thread. If awaiting the response
 * throws, the view model's failure callback runs on the main thread instead, and the error is
 * logged. It must be invoked from a coroutine.
 */
package es.selsaren.q.applibros.screens.addbook

import android.util.Log
import es.selsaren.q.applibros.database.categories.CategoryDatabaseItem
import es.selsaren.q.applibros.models.Category
import es.selsaren.q.applibros.network.CategoryApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveCategoryFromNetwork(
        private val viewModel: NewBookViewModel,
        private val categoryDatabaseItem: Category,
        private val value: String
) {
    suspend operator fun invoke() {
        val getPropertiesDeferred = CategoryApi.retrofitService.postCategories(
                viewModel.tokenApi,
                categoryDatabaseItem
        )
        try {
            val listResult = getPropertiesDeferred.await()
            if (listResult.isSuccessful) {
                // A missing body leaves the stored id null.
                val result: Category? = listResult.body()
                //saving category to the local database on success
                viewModel.onSaveCategoryFromLocalDatabase(
                        CategoryDatabaseItem(
                                id = result?.id,
                                name = value,
                                custom = true
                        )
                )

            }
            // This is reached for unsuccessful responses too, so error codes arrive through this
            // callback.
            withContext(Dispatchers.Main) {
                viewModel.onCategoryResponseFromNetwork(listResult)
            }
        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                viewModel.onCategorySaveFailedFromNetwork()
            }
            Log.d("NewBookViewModel", "savingCategoryToNetwork: ${t.message}")
        }
    }
}
