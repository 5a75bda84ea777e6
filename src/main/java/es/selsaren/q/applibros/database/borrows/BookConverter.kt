/*
 * Gives Room a text column for each of three object types: each pair of converters turns the
 * object into a Gson JSON string and back. Null maps to null both ways. A new Gson instance is
 * built on every call.
 */
package es.selsaren.q.applibros.database.borrows

import androidx.room.TypeConverter
import com.google.gson.Gson
import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.models.LastExtensionRequested
import es.selsaren.q.applibros.models.User

/**
 * Room converters for the book, the user and the last extension kept inside borrows and borrow
 * requests, stored as JSON.
 */
class BookConverter {

    @TypeConverter
    fun bookToJson(book: Book?): String? = book?.let { Gson().toJson(it) }

    @TypeConverter
    fun jsonToBook(json: String?): Book? = json?.let { Gson().fromJson(it, Book::class.java) }

    @TypeConverter
    fun userToJson(user: User?): String? = user?.let { Gson().toJson(it) }

    @TypeConverter
    fun jsonToUser(json: String?): User? = json?.let { Gson().fromJson(it, User::class.java) }

    @TypeConverter
    fun extensionToJson(extension: LastExtensionRequested?): String? = extension?.let { Gson().toJson(it) }

    @TypeConverter
    fun jsonToExtension(json: String?): LastExtensionRequested? =
        json?.let { Gson().fromJson(it, LastExtensionRequested::class.java) }
}
