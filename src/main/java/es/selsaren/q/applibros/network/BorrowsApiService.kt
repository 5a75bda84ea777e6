/*
 * Declares the borrow and borrow-request endpoints as Retrofit calls, each taking the raw
 * Authorization header value and returning a Deferred Response to await. The calls are keyed by
 * three distinct IDs that must not be mixed: requestID for a request, borrowID for an existing
 * borrow, and borrowExtensionID for an extension proposal. Only putBorrowBook and
 * postBookRequestedReceived send a body; every other call is fully described by its path. Most
 * replies have no model and are typed Response<Any>, so callers judge them by status.
 */
package es.selsaren.q.applibros.network

import es.selsaren.q.applibros.models.BookBorrowRequest
import es.selsaren.q.applibros.models.BookBorrowed
import es.selsaren.q.applibros.models.BookRequests
import es.selsaren.q.applibros.models.MoveBookBody

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface BorrowsApiService {
    /**
     * The internal and external lists share the BookBorrowed model and differ only in path.
     */
    @GET("/api/borrows/internal")
    fun getBorrowBooksInternal(
        @Header("Authorization") token: String
    ): Deferred<Response<List<BookBorrowed>>>

    @GET("/api/borrows/external")
    fun getBorrowBooksExternal(
        @Header("Authorization") token: String
    ): Deferred<Response<List<BookBorrowed>>>

    @GET(" /api/borrows/requests/sent")
    fun getBorrowRequestsSent(
        @Header("Authorization") token: String
    ): Deferred<Response<List<BookRequests>>>

    @GET(" /api/borrows/requests/received")
    fun getBorrowRequestsReceived(
        @Header("Authorization") token: String
    ): Deferred<Response<List<BookRequests>>>

    /**
     * This call takes the borrow ID, not a request ID.
     */
    @PUT("/api/borrows/markFinishRead/{borrowID}")
    fun putFinishedBorrowBook(
        @Header("Authorization") token: String,
        @Path("borrowID") borrowID: Int
    ): Deferred<Response<Any>>

    @PUT("/api/borrows/{borrowID}/claim")
    fun putRequestReturnBorrowBook(
        @Header("Authorization") token: String,
        @Path("borrowID") borrowID: Int
    ): Deferred<Response<Any>>

    /**
     * numDays goes into the path as an integer, so borrowID 12 with numDays 7 gives
     * /api/borrows/12/extension/7. The byowner variant adds a final segment to the same template.
     */
    @PUT("/api/borrows/{borrowID}/extension/{numDays}")
    fun putRequestExtensionBorrowBook(
        @Header("Authorization") token: String,
        @Path("borrowID") borrowID: Int,
        @Path("numDays") numDays: Int
    ): Deferred<Response<Any>>

    @PUT("/api/borrows/{borrowID}/extension/{numDays}/byowner")
    fun putOfferExtensionBorrowBook(
        @Header("Authorization") token: String,
        @Path("borrowID") borrowID: Int,
        @Path("numDays") numDays: Int
    ): Deferred<Response<Any>>

    /**
     * Reject and accept address the extension proposal by its own ID, and accept also carries
     * numDays in the path.
     */
    @PUT("/api/borrows/extension/{borrowExtensionID}/reject")
    fun putRejectExtensionBorrowBook(
        @Header("Authorization") token: String,
        @Path("borrowExtensionID") borrowExtensionID: Int
    ): Deferred<Response<Any>>

    @PUT("/api/borrows/extension/{borrowExtensionID}/accept/{numDays}")
    fun putAcceptExtensionBorrowBook(
        @Header("Authorization") token: String,
        @Path("borrowExtensionID") borrowExtensionID: Int,
        @Path("numDays") numDays: Int
    ): Deferred<Response<Any>>

    @PUT("/api/borrows/{borrowID}/returndeliver")
    fun putReturnDeliverBorrowBook(
        @Header("Authorization") token: String,
        @Path("borrowID") borrowID: Int
    ): Deferred<Response<Any>>

    /**
     * Creates a request with a PUT on the collection path, with all details in BookBorrowRequest;
     * the reply is untyped.
     */
    @PUT("/api/borrows/requests")
    fun putBorrowBook(
        @Header("Authorization") token: String,
        @Body requestBody: BookBorrowRequest
    ): Deferred<Response<Any>>

    /**
     * Both request DELETEs take a requestID but hit different paths: this one ends in /remove, the
     * next uses the bare request path, and that bare path also takes the POST in
     * acceptRequestReceived.
     */
    @DELETE("/api/borrows/requests/{requestID}/remove")
    fun deleteRequestSented(
        @Header("Authorization") token: String,
        @Path("requestID") requestID: Int
    ): Deferred<Response<Any>>

    @DELETE("/api/borrows/requests/{requestID}")
    fun deleteRequestReceived(
        @Header("Authorization") token: String,
        @Path("requestID") requestID: Int
    ): Deferred<Response<Any>>

    @POST("/api/borrows/requests/{requestID}")
    fun acceptRequestReceived(
        @Header("Authorization") token: String,
        @Path("requestID") requestID: Int
    ): Deferred<Response<Any>>

    /**
     * The delivered and delivered-cancel calls are POSTs on sibling paths under the same
     * requestID.
     */
    @POST("/api/borrows/requests/{requestID}/bookdelivered")
    fun postBorrowBookDelivered(
        @Header("Authorization") token: String,
        @Path("requestID") requestID: Int
    ): Deferred<Response<Any>>

    @POST("/api/borrows/requests/{requestID}/bookdeliveredcancel")
    fun postBorrowBookDeliveredCancel(
        @Header("Authorization") token: String,
        @Path("requestID") requestID: Int
    ): Deferred<Response<Any>>

    /**
     * MoveBookBody is the same model the book move calls use.
     */
    @POST("/api/borrows/requests/{requestID}/bookreceivedstored")
    fun postBookRequestedReceived(
        @Header("Authorization") token: String,
        @Path("requestID") requestID: Int,
        @Body requestBody: MoveBookBody
    ): Deferred<Response<Any>>

    /**
     * A DELETE on the bare borrow path, keyed by borrowID.
     */
    @DELETE("/api/borrows/{borrowID}")
    fun deleteOnBookReturned(
        @Header("Authorization") token: String,
        @Path("borrowID") borrowID: Int
    ): Deferred<Response<Any>>


}
