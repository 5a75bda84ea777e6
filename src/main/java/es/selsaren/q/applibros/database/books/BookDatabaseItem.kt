/*
 * Defines the Room entity for one stored book: nullable columns describing the book and where it
 * sits, a borrowed flag, and helpers that replace the categories list with an edited copy.
 */
package es.selsaren.q.applibros.database.books

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each instance is one row of book_table keyed by id, which may be null, as in the empty
 * constructor.
 */
@Entity(tableName = "book_table")
data class BookDatabaseItem(
    @PrimaryKey
    var id: Int?,

    var status: Int?,

    var visibility: Int?,

    var bookshelfID: Int?,

    var roomID: Int?,

    var title: String?,

    var authors: List<String>?,

    var publisher: String?,

    var publishedDate: String?,

    var description: String?,

    val isbN10: String?,

    var isbN13: String?,

    var pageCount: Int?,

    var categories: List<String>?,

    var thumbnail: String?,

    var language: String?,

    var readStatus: Int?,

    val timesReaded: Int?,

    var originalLanguage: String?,

    var originalTitle: String?,

    var englishTitle: String?,

    var originalPublishedDate: String?,

    var translator: String?,

    var rating: Int?,

    var isMine: Boolean?,

    var borrowed: Boolean = false
) {
    // Empty item: every field null and not borrowed
    constructor() : this(
        null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null
    )

    /**
     * Null or empty categories start from an empty list, the value is appended to a mutable copy,
     * and an immutable list is stored back, so duplicates are kept, e.g. [a] plus a gives [a, a].
     */
    fun addCategoryToList(value: String) {
        if (categories.isNullOrEmpty()) categories = emptyList()
        val mutableList = categories!!.toMutableList()
        mutableList.add(value)
        categories = mutableList.toList()
    }

    /**
     * Expects categories to be non-null, as the !! throws otherwise; only the first equal entry
     * goes, e.g. [a, b, a] minus a gives [b, a], and a missing value changes nothing.
     */
    fun removeCategoryFromList(value: String) {
        val mutableList = categories!!.toMutableList()
        mutableList.remove(value)
        categories = mutableList.toList()
    }

    /**
     * Only sets the flag; nothing here sets it back to false.
     */
    fun onBookBorrow() {
        borrowed = true
    }

}
