/*
 * Fetches the signed-in user's data from several remote APIs and copies it into the app's local
 * databases. Each public get function reads the token from prefs and launches a coroutine in the
 * caller's scope. That coroutine awaits the deferred response, wraps a non-null body in a
 * container and hands it to an insert function. The insert function converts the body to database
 * models and writes them through a DAO taken from that database's getInstance. Libraries cascade
 * into rooms and then bookshelves, and borrows fetch four lists before replacing their tables.
 * Failures are only logged under TAG with Log.d, so callers get no result or error back.
 */
package es.selsaren.q.applibros.network

import android.util.Log
import es.selsaren.q.applibros.MyApplication
import es.selsaren.q.applibros.database.books.BookDatabase
import es.selsaren.q.applibros.database.borrows.BorrowExternalDatabase
import es.selsaren.q.applibros.database.borrows.BorrowInternalDatabase
import es.selsaren.q.applibros.database.categories.CategoryDatabase
import es.selsaren.q.applibros.database.friends.FriendDatabase
import es.selsaren.q.applibros.database.friendsrequests.FriendRequestDatabase
import es.selsaren.q.applibros.database.library.LibraryDatabase
import es.selsaren.q.applibros.database.room.RoomsDatabase
import es.selsaren.q.applibros.database.user.UserDatabase
import es.selsaren.q.applibros.database.user.UserDatabaseItem
import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabase
import es.selsaren.q.applibros.database.requests.BorrowRequestDatabase
import es.selsaren.q.applibros.database.requests.BorrowRequestReceivedDatabase
import es.selsaren.q.applibros.database.requesttoothers.RequestToOthersDatabase
import es.selsaren.q.applibros.models.BookBorrowed
import es.selsaren.q.applibros.models.BookRequests
import es.selsaren.q.applibros.models.Me
import es.selsaren.q.applibros.models.Room
import es.selsaren.q.applibros.models.NetworkBookContainer
import es.selsaren.q.applibros.models.NetworkCategoryContainer
import es.selsaren.q.applibros.models.NetworkFriendContainer
import es.selsaren.q.applibros.models.NetworkFriendRequestContainer
import es.selsaren.q.applibros.models.NetworkLibraryContainer
import es.selsaren.q.applibros.models.asDatabaseModel
import es.selsaren.q.applibros.models.asDatabaseToOthersModel
import es.selsaren.q.applibros.models.asDatabaseReqModel
import es.selsaren.q.applibros.models.asDatabaseReqRecModel
import es.selsaren.q.applibros.models.asDatabaseExternalModel
import es.selsaren.q.applibros.models.asDatabaseInternalModel
import es.selsaren.q.applibros.models.toDatabaseModel
import es.selsaren.q.applibros.prefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "NetworkConectionDatabas"

/**
 * Refreshes the stored user from the server without losing local-only fields. The token and the
 * old user are read on the calling thread before the coroutine starts, because both are copied
 * into the new record. Its catch takes Throwable, so it also catches the NullPointerException from
 * a null body.
 */
fun getUserFromNetwork(coroutineScope: CoroutineScope) {

    // A null token becomes an empty string, and the request is still sent with it.
    val tokenApi = prefs.token ?: ""
    val userDatabaseDao = UserDatabase.getInstance(MyApplication.instance.applicationContext).userDatabaseDao
    // getUser() runs here, before launch, on whatever thread called this function. The id and
    // loginType taken from it are used below.
    val oldUser = userDatabaseDao.getUser()

    coroutineScope.launch {

        val getInformationDeferred = UserInformationApi.retrofitService.getUserInformation(tokenApi)

        try {

            val response = getInformationDeferred.await()

            if (response.isSuccessful) {
                // On a successful response with no body, this throws, and the catch below only
                // logs the error.
                val userNetwork: Me = response.body()!!
                // The server response does not supply these three fields. They are filled in from
                // prefs and the stored user so the update does not overwrite them.
                userNetwork.token = tokenApi
                userNetwork.refreshToken = prefs.refreshToken
                userNetwork.loginType = oldUser.loginType
                // Reusing the stored user's id makes update target the existing row instead of
                // describing a new user.
                val userDatabaseItem = userNetwork.toDatabaseModel().apply { id = oldUser.id }
                updateUserToDatabase(userDatabaseItem)
            }
        } catch (e: Throwable) {
            Log.d(TAG, "initializeData: ErrorCatch ${e.message}")

        }

    }

}

/**
 * Moves the write to Dispatchers.IO and logs any exception, so a failed update never reaches
 * getUserFromNetwork.
 */
private suspend fun updateUserToDatabase(userDatabaseItem: UserDatabaseItem) {

    withContext(Dispatchers.IO) {

        try {
            val userDatabaseDao = UserDatabase.getInstance(MyApplication.instance.applicationContext).userDatabaseDao
            userDatabaseDao.update(userDatabaseItem)
        } catch (e: Exception) {
            Log.d(TAG, "insertLibrariesToDatabase: ${e.message}")
        }

    }

}

/**
 * If the response is unsuccessful or the body is null, nothing is written and nothing is logged;
 * only exceptions are logged.
 */
fun getBooksFromNetwork(coroutineScope: CoroutineScope) {

    val tokenApi = prefs.token ?: ""

    coroutineScope.launch {

        try {
            val getBooksDeferred = BookApi.retrofitService.getBooks(tokenApi)
            val response = getBooksDeferred.await()

            if (response.isSuccessful) {
                if (response.body() != null) {
                    insertBooksToDatabase(NetworkBookContainer(response.body()!!))
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "getBooksFromNetwork: ${e.message}")
        }

    }

}

/**
 * Runs on Dispatchers.IO. The spread operator passes the converted array to insertAll as varargs.
 */
private suspend fun insertBooksToDatabase(booksNetwork: NetworkBookContainer) {

    withContext(Dispatchers.IO) {

        try {
            val bookDatabaseDao = BookDatabase.getInstance(MyApplication.instance.applicationContext).bookDatabaseDao
            bookDatabaseDao.insertAll(*booksNetwork.asDatabaseModel())
        } catch (e: Exception) {
            Log.d(TAG, "insertLibrariesToDatabase: ${e.message}")
        }

    }

}

/**
 * Same flow as getBooksFromNetwork, except that the whole response object is also logged before
 * the success check.
 */
fun getCategoriesFromNetwork(coroutineScope: CoroutineScope) {

    val tokenApi = prefs.token ?: ""

    coroutineScope.launch {

        try {
            val getCategoriesDeferred = CategoryApi.retrofitService.getCategories(tokenApi)
            val response = getCategoriesDeferred.await()

            Log.d(TAG, "getCategoriesFromDataBase: $response")

            if (response.isSuccessful) {
                if (response.body() != null) {
                    insertCategoriesToDatabase(NetworkCategoryContainer(response.body()!!))
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "getCategoriesFromNetwork: ${e.message}")
        }

    }

}

/**
 * Converts to an array, spreads it into insertAll on Dispatchers.IO, and logs any exception.
 */
private suspend fun insertCategoriesToDatabase(categoryNetwork: NetworkCategoryContainer) {

    withContext(Dispatchers.IO) {

        try {
            val categoryDatabaseDao =
                CategoryDatabase.getInstance(MyApplication.instance.applicationContext).categoryDatabaseDao
            categoryDatabaseDao.insertAll(*categoryNetwork.asDatabaseModel())
        } catch (e: Exception) {
            Log.d(TAG, "insertLibrariesToDatabase: ${e.message}")
        }

    }

}

/**
 * The libraries endpoint lives on BookApi. The response feeds the library, room and bookshelf
 * tables in one cascade.
 */
fun getLibrariesFromNetwork(coroutineScope: CoroutineScope) {

    val tokenApi = prefs.token ?: ""

    coroutineScope.launch {

        try {
            val getLibraryDeferred =
                BookApi.retrofitService.getLibraries(tokenApi)
            val response = getLibraryDeferred.await()

            if (response.isSuccessful) {

                if (response.body() != null) {
                    // insertLibrariesToDatabase has no try or withContext of its own. It runs on
                    // this scope's dispatcher, and any exception in the cascade ends up in the
                    // catch below.
                    insertLibrariesToDatabase(NetworkLibraryContainer(response.body()!!))
                }

            }
        } catch (e: Exception) {
            Log.d(TAG, "getLibrariesFromNetwork: ${e.message}")

        }

    }

}

/**
 * Writes the libraries, then their rooms and bookshelves. The steps run in order with no try, so a
 * failure in one step skips the later ones, while rows already written stay. Unlike the book
 * insert, insertAll here takes the converted value without a spread.
 */
suspend fun insertLibrariesToDatabase(libraryNetwork: NetworkLibraryContainer) {

    val libraryDatabaseDao =
        LibraryDatabase.getInstance(MyApplication.instance.applicationContext).libraryDatabaseDao
    libraryDatabaseDao.insertAll(libraryNetwork.asDatabaseModel())

    insertRoomsToDatabase(libraryNetwork)

}

/**
 * Handles each library in turn and inserts its rooms, then those rooms' bookshelves, before moving
 * on. For example, with libraries A (rooms) and B (null rooms), only A's rooms and bookshelves are
 * written.
 */
suspend fun insertRoomsToDatabase(libraryNetwork: NetworkLibraryContainer) {

    for (library in libraryNetwork.libraries) {
        // A library with null rooms is skipped, and the remaining libraries are still handled.
        val roomList = library.rooms ?: continue
        val roomDatabaseDao = RoomsDatabase.getInstance(MyApplication.instance.applicationContext).roomDatabaseDao
        roomDatabaseDao.insertAll(roomList.asDatabaseModel())
        insertBookshelvesToDatabase(roomList)
    }

}

/**
 * Each room's bookshelves are converted and inserted separately, so the DAO is fetched once per
 * room that has shelves.
 */
suspend fun insertBookshelvesToDatabase(roomList: List<Room>) {

    for (room in roomList) {

        // A room whose bookshelves list is null or empty is skipped.
        // Either way the rooms and libraries already inserted stay.
        if (room.bookshelves?.isNotEmpty() == true) {

            val bookshelfList = room.bookshelves!!
            val bookshelfDatabaseDao =
                BookshelfDatabase.getInstance(MyApplication.instance.applicationContext).bookshelfDatabaseDao
            bookshelfDatabaseDao.insertAll(*bookshelfList.asDatabaseModel())

        }
    }

}

/**
 * Same fetch-and-wrap pattern as the other getters, but for the friends list.
 */
fun getFriendsFromNetwork(coroutineScope: CoroutineScope) {

    val tokenApi = prefs.token ?: ""

    coroutineScope.launch {

        try {
            val getLibraryDeferred =
                FriendsApi.retrofitService.getFriends(tokenApi)
            val response = getLibraryDeferred.await()

            if (response.isSuccessful) {

                if (response.body() != null) {
                    insertFriendsToDatabase(NetworkFriendContainer(response.body()!!))
                }

            }
        } catch (e: Exception) {
            Log.d(TAG, "getFriendsFromNetwork: ${e.message}")

        }

    }

}

/**
 * Has no withContext, so it runs on the caller's dispatcher. Its own catch logs DAO errors, so
 * getFriendsFromNetwork's catch never sees them.
 */
suspend fun insertFriendsToDatabase(friendRequestNetwork: NetworkFriendContainer) {

    try {
        val friendDatabaseDao =
            FriendDatabase.getInstance(MyApplication.instance.applicationContext).friendDatabaseDao
        friendDatabaseDao.insertAll(*friendRequestNetwork.asDatabaseModel())
    } catch (e: Exception) {
        Log.d(TAG, "insertFriendsToDatabase: ${e.message}")

    }

}

/**
 * Fetches friend requests and stores them through insertFriendsRequestToDatabase.
 */
fun getFriendsRequestsFromNetwork(coroutineScope: CoroutineScope) {

    val tokenApi = prefs.token ?: ""

    coroutineScope.launch {

        try {
            val getLibraryDeferred =
                FriendsApi.retrofitService.getFriendsRequests(tokenApi)
            val response = getLibraryDeferred.await()

            if (response.isSuccessful) {

                if (response.body() != null) {
                    insertFriendsRequestToDatabase(NetworkFriendRequestContainer(response.body()!!))
                }

            }
        } catch (e: Exception) {
            Log.d(TAG, "getFriendsFromNetwork: ${e.message}")

        }

    }

}

/**
 * Nothing is deleted first. Entries the server no longer returns stay in the table unless the
 * DAO's insertAll removes them itself.
 */
suspend fun insertFriendsRequestToDatabase(friendRequestNetwork: NetworkFriendRequestContainer) {

    try {
        val friendRequestDatabaseDao =
            FriendRequestDatabase.getInstance(MyApplication.instance.applicationContext).friendRequestDatabaseDao
        friendRequestDatabaseDao.insertAll(friendRequestNetwork.asDatabaseModel())
    } catch (e: Exception) {
        Log.d(TAG, "insertFriendsRequestToDatabase: ${e.message}")

    }

}

/**
 * Fetches requests sent to others. Both the success and failure paths share log text with
 * getFriendsFromNetwork.
 */
fun getFriendsRequestsToOthersFromNetwork(coroutineScope: CoroutineScope) {

    val tokenApi = prefs.token ?: ""

    coroutineScope.launch {

        try {
            val getLibraryDeferred =
                FriendsApi.retrofitService.getFriendsRequestsToothers(tokenApi)
            val response = getLibraryDeferred.await()

            if (response.isSuccessful) {

                if (response.body() != null) {
                    insertFriendsRequestToOthersToDatabase(NetworkFriendRequestContainer(response.body()!!))
                }

            }
        } catch (e: Exception) {
            Log.d(TAG, "getFriendsFromNetwork: ${e.message}")

        }

    }

}

suspend fun insertFriendsRequestToOthersToDatabase(friendRequestToOthersNetwork: NetworkFriendRequestContainer) {

    try {
        val requestToOthersDatabaseDao =
            RequestToOthersDatabase.getInstance(MyApplication.instance.applicationContext).requestToOthersDatabaseDao
        // The table is emptied first, so requests gone from the server (withdrawn) go here too.
        requestToOthersDatabaseDao.deleteAll()
        // The spread passes the converted array as varargs after the table has been cleared.
        requestToOthersDatabaseDao.insertAll(*friendRequestToOthersNetwork.asDatabaseToOthersModel())
    } catch (e: Exception) {
        Log.d(TAG, "insertFriendsRequestToothersToDatabase: ${e.message}")

    }

}

/**
 * The four requests are awaited one after another, so an exception from any await ends this
 * coroutine before anything is stored and is only logged.
 */
fun getNetworkBorrows(coroutineScope: CoroutineScope) {

    // The same token is sent with all four borrow requests.
    val tokenApi = prefs.token ?: ""

    coroutineScope.launch {

        try {
        val getBorrowExternalsDeferred =
            BorrowsApi.retrofitService.getBorrowBooksExternal(tokenApi)
        val responseExternals = getBorrowExternalsDeferred.await()

        val getBorrowInternalsDeferred =
            BorrowsApi.retrofitService.getBorrowBooksInternal(tokenApi)
        val responseInternals = getBorrowInternalsDeferred.await()

        val getBorrowRequestSentDeferred =
            BorrowsApi.retrofitService.getBorrowRequestsSent(tokenApi)
        val responseRequestSent = getBorrowRequestSentDeferred.await()

        val getBorrowRequestReceivedDeferred =
            BorrowsApi.retrofitService.getBorrowRequestsReceived(tokenApi)
        val responseRequestReceived = getBorrowRequestReceivedDeferred.await()

        // Only the sent-requests response gates all four writes. For the other three, an
        // unsuccessful response gives a null body, and the insert functions skip null lists. For
        // example, if sent succeeds but the externals call returns 500, extItems is null and the
        // external borrow table keeps its old rows.
        if (responseRequestSent.isSuccessful) {

            insertRequestsBorrowsToDatabase(
                responseRequestSent.body(),
                responseRequestReceived.body()
            )
            // Request tables are written before borrow tables. The two calls have separate try
            // blocks, so a failure in the first does not stop the second.
            insertBorrowsToDatabase(responseExternals.body(), responseInternals.body())

        }
        } catch (e: Exception) {
            Log.d(TAG, "getNetworkBorrows: ${e.message}")
        }

    }

}

/**
 * Each non-null list replaces its table. A null list leaves that table untouched. Both blocks
 * share one try, so an exception in the sent block also skips the received block.
 */
suspend fun insertRequestsBorrowsToDatabase(
    reqSendItems: List<BookRequests>?,
    reqRecItems: List<BookRequests>?
) {
    try {

        if (reqSendItems != null) {
            val borrowRequestDatabaseDao =
                BorrowRequestDatabase.getInstance(MyApplication.instance.applicationContext).borrowRequestDatabaseDao
            // Like the borrows, the table is emptied first, so requests the server no longer
            // returns (withdrawn ones) disappear.
            borrowRequestDatabaseDao.deleteAll()
            borrowRequestDatabaseDao.insertAll(*reqSendItems.asDatabaseReqModel())
        }

        if (reqRecItems != null) {
            val borrowRequestDatabaseDao =
                BorrowRequestReceivedDatabase.getInstance(MyApplication.instance.applicationContext).borrowRequestDatabaseDao
            // If insertAll throws after deleteAll, the received-requests table is left empty and
            // the error is only logged.
            borrowRequestDatabaseDao.deleteAll()
            borrowRequestDatabaseDao.insertAll(*reqRecItems.asDatabaseReqRecModel())
        }

    } catch (e: Exception) {
        Log.d(TAG, "insertBorrowsToDatabase: ${e.message}")

    }
}

/**
 * Replaces the external and internal borrow tables when their lists are non-null. External borrows
 * also update the matching rows in the book table.
 */
suspend fun insertBorrowsToDatabase(
    extItems: List<BookBorrowed>?,
    intItems: List<BookBorrowed>?
) {
    try {

        if (extItems != null) {

            // Clears the old external borrows so that books the server no longer lists as borrowed
            // disappear.
            BorrowExternalDatabase.getInstance(MyApplication.instance.applicationContext).borrowDatabaseDao.deleteAll()

            val borrowDatabaseDao =
                BorrowExternalDatabase.getInstance(MyApplication.instance.applicationContext).borrowDatabaseDao
            borrowDatabaseDao.insertAll(extItems.asDatabaseExternalModel())

            // Mark each externally borrowed book and store the updated book
            for (book in extItems) {

                // Changes the book model in memory before it is converted, so the row written
                // below carries the borrowed state. update only changes book rows that already
                // exist.
                book.book.onBookBorrowed()
                val bookDatabaseDao =
                    BookDatabase.getInstance(MyApplication.instance.applicationContext).bookDatabaseDao
                bookDatabaseDao.update(book.book.asDatabaseModel())
            }

        }

        if (intItems != null) {

            // The internal table is cleared and refilled only when intItems is non-null. An
            // exception in the external block above skips this block.
            BorrowInternalDatabase.getInstance(MyApplication.instance.applicationContext).borrowDatabaseDao.deleteAll()

            val borrowDatabaseDao =
                BorrowInternalDatabase.getInstance(MyApplication.instance.applicationContext).borrowDatabaseDao
            borrowDatabaseDao.insertAll(intItems.asDatabaseInternalModel())
        }

    } catch (e: Exception) {
        Log.d(TAG, "insertBorrowsToDatabase: ${e.message}")

    }
}
