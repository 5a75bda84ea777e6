/*
 * Declares the friend, friend-request and user-search endpoints as Retrofit calls, each sending
 * the raw Authorization header value and returning a Deferred Response to await. Requests go out
 * through requestFriend. The IDs read from the received and sent request lists are what the accept
 * and reject calls put in their paths. Only requestFriend sends a body.
 */
package es.selsaren.q.applibros.network

import es.selsaren.q.applibros.models.BookHistory
import es.selsaren.q.applibros.models.Friend
import es.selsaren.q.applibros.models.FriendBook
import es.selsaren.q.applibros.models.FriendRequest
import es.selsaren.q.applibros.models.RequestFriendBody
import es.selsaren.q.applibros.models.User

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FriendsApiService {
    @GET("/api/me/friends")
    fun getFriends(
        @Header("Authorization") token: String
    ): Deferred<Response<List<Friend>>>

    /**
     * Friend books and the borrow history below sit under the books and borrows paths but are
     * keyed by a friend ID in the path.
     */
    @GET("/api/books/byfriend/{friend_user_id}")
    fun getFriendBooks(
        @Header("Authorization") token: String,
        @Path("friend_user_id") friendId: Int,
    ): Deferred<Response<List<FriendBook>>>

    @GET("/api/borrows/byfriend/{id}")
    fun getHistoryWithFriend(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Deferred<Response<List<BookHistory>>>

    /**
     * name is non-nullable, so it is always sent as a query parameter, even when empty.
     */
    @GET("/api/users/search")
    fun getSearchUsers(
        @Header("Authorization") token: String,
        @Query("name") name: String,
    ): Deferred<Response<List<User>>>

    @PUT("/api/me/friends/requests")
    fun requestFriend(
        @Header("Authorization") token: String,
        @Body requestBody: RequestFriendBody
    ): Deferred<Response<Any>>

    @GET("/api/me/friends/requests")
    fun getFriendsRequests(
        @Header("Authorization") token: String
    ): Deferred<Response<List<FriendRequest>>>

    @GET("/api/me/friends/requests/toothers")
    fun getFriendsRequestsToothers(
        @Header("Authorization") token: String
    ): Deferred<Response<List<FriendRequest>>>

    /**
     * A received request is accepted with POST and rejected with DELETE on the same path, while
     * sent requests are removed through the toothers path.
     */
    @POST("/api/me/friends/requests/{requestID}")
    fun acceptFriendRequest(
        @Header("Authorization") token: String,
        @Path("requestID") requestID: Int
    ): Deferred<Response<Any>>

    @DELETE("/api/me/friends/requests/{requestID}")
    fun rejectFriendRequest(
        @Header("Authorization") token: String,
        @Path("requestID") requestID: Int
    ): Deferred<Response<Any>>

    @DELETE("/api/me/friends/requests/toothers/{requestID}")
    fun rejectFriendRequestToothers(
        @Header("Authorization") token: String,
        @Path("requestID") requestID: Int
    ): Deferred<Response<Any>>

    /**
     * Removes a friend by that user's ID, not by a request ID.
     */
    @DELETE("/api/me/friends/{destinationUser}")
    fun deleteFriend(
        @Header("Authorization") token: String,
        @Path("destinationUser") destinationUser: Int
    ): Deferred<Response<Any>>
}
