/*
 * Declares, as a Retrofit interface, the authenticated HTTP calls for books, libraries, rooms and
 * bookshelves, plus one borrow-history lookup by book. Every method takes the raw Authorization
 * header value first and returns a Deferred wrapping a Retrofit Response. Callers await it and
 * then check isSuccessful, because HTTP error statuses come back as a Response rather than as an
 * exception. Room and bookshelf calls nest their IDs under the library path, so callers must carry
 * libraryId, and roomID for bookshelves, alongside the item's own ID. Endpoints with no reply
 * model are typed Response<Any>.
 */
package es.selsaren.q.applibros.network

import es.selsaren.q.applibros.models.ApiMultipleBooksResponse
import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.models.BookHistory
import es.selsaren.q.applibros.models.Bookshelf
import es.selsaren.q.applibros.models.FriendBook
import es.selsaren.q.applibros.models.Library
import es.selsaren.q.applibros.models.MoveBookBody
import es.selsaren.q.applibros.models.RatingBody
import es.selsaren.q.applibros.models.Room
import es.selsaren.q.applibros.models.UpdateLibraryBody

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

interface BookApiService {
    @GET("/api/books")
    fun getBooks(
        @Header("Authorization") token: String
    ): Deferred<Response<List<Book>>>

    @GET("/api/books/{ID}")
    fun getBookById(
        @Header("Authorization") token: String,
        @Path("ID") bookId: Int
    ): Deferred<Response<Book>>

    /**
     * For example, libraryID 7 requests /api/books/bylibrary/7.
     */
    @GET("/api/books/bylibrary/{libraryID}")
    fun getLibraryBooks(
        @Header("Authorization") token: String,
        @Path("libraryID") libraryID: Int,
    ): Deferred<Response<List<Book>>>

    @POST("/api/books")
    fun postBook(
        @Header("Authorization") token: String,
        @Body requestBody: Book,
    ): Deferred<Response<Book>>

    /**
     * Unlike postBook, this batch variant sends the whole list in one body and gets back an
     * ApiMultipleBooksResponse rather than a list of books.
     */
    @POST("/api/books/addmultiple")
    fun postBooks(
        @Header("Authorization") token: String,
        @Body requestBody: List<Book>,
    ): Deferred<Response<ApiMultipleBooksResponse>>

    /**
     * This is a PUT to the collection path with no ID in the URL, so the target book is identified
     * only by the Book body.
     */
    @PUT("/api/books")
    fun putBook(
        @Header("Authorization") token: String,
        @Body requestBody: Book
    ): Deferred<Response<Book>>

    /**
     * The four move calls share MoveBookBody and differ only in scope. This one moves a single
     * book by its ID; the others move everything in a bookshelf, room or library, each keyed by
     * that container's ID.
     */
    @PUT("/api/books/{ID}/move")
    fun putMoveBook(
        @Header("Authorization") token: String,
        @Path("ID") id: Int,
        @Body requestBody: MoveBookBody
    ): Deferred<Response<Any>>

    @PUT("/api/books/bybookshelf/{bookshelfID}/move")
    fun putMoveBooksFromBookshelf(
        @Header("Authorization") token: String,
        @Path("bookshelfID") bookshelfID: Int,
        @Body requestBody: MoveBookBody
    ): Deferred<Response<Any>>

    @PUT("/api/books/byroom/{roomID}/move")
    fun putMoveBooksFromRoom(
        @Header("Authorization") token: String,
        @Path("roomID") roomID: Int,
        @Body requestBody: MoveBookBody
    ): Deferred<Response<Any>>

    @PUT("/api/books/bylibrary/{libraryID}/move")
    fun putMoveBooksFromLibrary(
        @Header("Authorization") token: String,
        @Path("libraryID") libraryID: Int,
        @Body requestBody: MoveBookBody
    ): Deferred<Response<Any>>

    @DELETE("/api/books/{ID}")
    fun deleteBook(
        @Header("Authorization") token: String,
        @Path("ID") id: Int
    ): Deferred<Response<Any>>

    /**
     * The rating travels in RatingBody, and the book ID goes in the path.
     */
    @PUT("/api/books/{ID}/rate")
    fun putRatingBook(
        @Header("Authorization") token: String,
        @Path("ID") id: Int,
        @Body requestBody: RatingBody
    ): Deferred<Response<Any>>

    /**
     * Although it is declared with the book calls, this lives under /api/borrows, and the path ID
     * is the book's.
     */
    @GET("/api/borrows/bybook/{ID}")
    fun getBookHistory(
        @Header("Authorization") token: String,
        @Path("ID") id: Int,
    ): Deferred<Response<List<BookHistory>>>

    /**
     * Both queries are non-nullable, so Retrofit always sends both title and author, even when one
     * is an empty string.
     */
    @GET("/api/books/search/ondb")
    fun getSearchedBooks(
        @Header("Authorization") token: String,
        @Query("title") title: String,
        @Query("author") author: String,
    ): Deferred<Response<List<FriendBook>>>

    /**
     * Only the token is sent, and the count arrives untyped as Any, so its shape is not fixed by
     * this declaration.
     */
    @GET("/api/books/search/countavailable")
    fun getNumberOfBooksToSearch(
        @Header("Authorization") token: String
    ): Deferred<Response<Any>>

    /**
     * The ISBN goes out under the upper-case query key ISBN. The result is a list, which may hold
     * zero books or several.
     */
    @GET("/api/books/search/byisbn")
    fun getBookIsbn(
        @Header("Authorization") token: String,
        @Query("ISBN") isbn: String,
    ): Deferred<Response<List<Book>>>

    /**
     * This is typed as a list of Library even though the path names a single ID, so a caller reads
     * the element out of the list.
     */
    @GET("/api/libraries/{ID}")
    fun getLibrary(
        @Header("Authorization") token: String,
        @Path("ID") libraryId: Int,
    ): Deferred<Response<List<Library>>>

    @GET("/api/libraries")
    fun getLibraries(
        @Header("Authorization") token: String
    ): Deferred<Response<List<Library>>>

    @POST("/api/libraries")
    fun postLibrary(
        @Header("Authorization") token: String,
        @Body requestBody: Library
    ): Deferred<Response<Library>>

    /**
     * Sends UpdateLibraryBody rather than a full Library, and the reply is typed as a list of Any.
     */
    @PUT("/api/libraries/{ID}")
    fun putLibrary(
        @Header("Authorization") token: String,
        @Path("ID") libraryId: Int,
        @Body requestBody: UpdateLibraryBody
    ): Deferred<Response<List<Any>>>

    @DELETE("/api/libraries/{ID}")
    fun deleteLibrary(
        @Header("Authorization") token: String,
        @Path("ID") id: Int
    ): Deferred<Response<Any>>


    /**
     * A room is created under its library, so the parent library ID must be given in the path.
     */
    @POST("/api/libraries/{libraryID}/rooms")
    fun postRoom(
        @Header("Authorization") token: String,
        @Path("libraryID") libraryId: Int,
        @Body requestBody: Room
    ): Deferred<Response<Room>>

    @PUT("/api/libraries/{libraryID}/rooms/{ID}")
    fun putRoom(
        @Header("Authorization") token: String,
        @Path("libraryID") libraryId: Int,
        @Path("ID") id: Int,
        @Body requestBody: Room
    ): Deferred<Response<Room>>

    @DELETE("/api/libraries/{libraryID}/rooms/{ID}")
    fun deleteRoom(
        @Header("Authorization") token: String,
        @Path("libraryID") libraryId: Int,
        @Path("ID") id: Int
    ): Deferred<Response<Any>>

    /**
     * Bookshelves sit two levels deep: both the library ID and the room ID go in the path ahead of
     * the shelf's own ID.
     */
    @POST("/api/libraries/{libraryID}/rooms/{roomID}/bookshelves")
    fun postBookshelf(
        @Header("Authorization") token: String,
        @Path("libraryID") libraryId: Int,
        @Path("roomID") roomID: Int,
        @Body requestBody: Bookshelf
    ): Deferred<Response<Bookshelf>>

    /**
     * Unlike putRoom, the bookshelf update returns an untyped body rather than the updated
     * Bookshelf.
     */
    @PUT("/api/libraries/{libraryID}/rooms/{roomID}/bookshelves/{ID}")
    fun putBookshelf(
        @Header("Authorization") token: String,
        @Path("libraryID") libraryId: Int,
        @Path("roomID") roomID: Int,
        @Path("ID") id: Int,
        @Body requestBody: Bookshelf
    ): Deferred<Response<Any>>

    @DELETE("/api/libraries/{libraryID}/rooms/{roomID}/bookshelves/{ID}")
    fun deleteBookshelf(
        @Header("Authorization") token: String,
        @Path("libraryID") libraryId: Int,
        @Path("roomID") roomID: Int,
        @Path("ID") id: Int
    ): Deferred<Response<Any>>


}
