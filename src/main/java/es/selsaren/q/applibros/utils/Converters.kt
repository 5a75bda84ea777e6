/*
 * Room type converters: lists of strings, rooms and bookshelves are stored as Gson JSON text, and
 * java.sql.Date as epoch milliseconds. Every function passes null through as null in both
 * directions.
 */
package es.selsaren.q.applibros.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabaseItem
import es.selsaren.q.applibros.database.room.RoomDatabaseItem
import java.sql.Date

/**
 * Room converters shared by the databases: lists as JSON, dates as milliseconds.
 */
class Converters {

    @TypeConverter
    fun listToJson(list: List<String>?): String? = list?.let { Gson().toJson(it) }

    @TypeConverter
    fun jsonToList(json: String?): List<String>? =
        json?.let { Gson().fromJson(it, object : TypeToken<List<String>>() {}.type) }

    @TypeConverter
    fun dateToLong(date: Date?): Long? = date?.time

    /**
     * Date(millis) is the inverse of date.time, so a stored date round-trips to the millisecond.
     */
    @TypeConverter
    fun longToDate(millis: Long?): Date? = millis?.let { Date(it) }

    @TypeConverter
    fun roomsToJson(rooms: List<RoomDatabaseItem>?): String? = rooms?.let { Gson().toJson(it) }

    /**
     * The anonymous TypeToken subclass keeps the element type at run time; with a raw List type
     * Gson would fill the list with generic maps instead of RoomDatabaseItem.
     */
    @TypeConverter
    fun jsonToRooms(json: String?): List<RoomDatabaseItem>? =
        json?.let { Gson().fromJson(it, object : TypeToken<List<RoomDatabaseItem>>() {}.type) }

    @TypeConverter
    fun bookshelvesToJson(bookshelves: List<BookshelfDatabaseItem>?): String? = bookshelves?.let { Gson().toJson(it) }

    @TypeConverter
    fun jsonToBookshelves(json: String?): List<BookshelfDatabaseItem>? =
        json?.let { Gson().fromJson(it, object : TypeToken<List<BookshelfDatabaseItem>>() {}.type) }
}
