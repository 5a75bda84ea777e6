/*
 * Defines the app's book record and how it leaves memory: Android Parcel serialization for passing
 * it between components, and two mappers into the database item type. writeToParcel and
 * Creator.createFromParcel work as a pair and must stay in step, field by field, in the same order
 * and with the same null-flag scheme. The category helpers replace the list instead of changing it
 * in place, so any reference to the old list keeps its old contents. The mappers copy properties
 * by name into BookDatabaseItem, one from a single Book and one from each element of a
 * NetworkBookContainer's books.
 */
package es.selsaren.q.applibros.models

import android.os.Parcel
import android.os.Parcelable
import es.selsaren.q.applibros.database.books.BookDatabaseItem

/**
 * Every property except borrowed is nullable and defaults to null, so Book() builds an empty
 * record; as a data class, equality and copy() cover all of these constructor properties.
 */
data class Book (
    var authors:List<String>? = null,
    var bookshelfID:Int? = null,
    val borrowOtherUserName:String? = null,
    var categories: List<String>? = null,
    var description: String? = null,
    var englishTitle:String? = null,
    var id:Int? = null,
    var isbN10:String? = null,
    var isbN13:String? = null,
    var language:String? = null,
    var originalLanguage: String? = null,
    var originalPublishedDate:String? = null,
    var originalTitle: String? = null,
    var pageCount:Int? = null,
    var publishedDate:String? = null,
    var publisher: String? = null,
    var rating: Int? = null,
    var readStatus: Int? = null,
    var roomID: Int? = null,
    var isMine: Boolean? = null,
    var status: Int? = null,
    var thumbnail:String? = null,
    var timesReaded:Int? = null,
    var title: String? = null,
    var translator:String? = null,
    var visibility: Int? = null,
    var borrowed:Boolean = false): Parcelable {

    fun addCategoryToList(value: String){
        // A null list is replaced by an empty one so the !! below cannot fail; an empty list also
        // takes this branch, which changes nothing in effect.
        if(this.categories.isNullOrEmpty()){this.categories = emptyList() }
        val newList = categories!!.toMutableList()
        newList.add(value)
        // There is no duplicate check: adding "x" to ["x"] gives ["x", "x"].
        this.categories = newList.toList()
    }
    fun removeCategoryFromList(value: String){
        // Requires categories to be non-null; a null list throws here.
        val newList = categories!!.toMutableList()
        // remove drops only the first equal entry, so ["x", "x"] becomes ["x"]; a value that is
        // not present leaves the contents unchanged.
        newList.remove(value)
        this.categories = newList.toList()
    }

    fun onBookBorrowed(){
        this.borrowed = true

    }

    class Creator : Parcelable.Creator<Book> {

        /**
         * Named arguments are evaluated in the order written, and that order fixes the read order;
         * moving an argument changes which parcel slot it consumes.
         */
        override fun createFromParcel(p: Parcel): Book {
            return Book(
                authors = p.createStringArrayList(),
                bookshelfID = when(p.readInt()){
                    // Flag 0 means the writer stored null and wrote no value; any other flag is
                    // followed by the value, so the else branch performs a second readInt.
                    0 -> null
                    else -> p.readInt()
                },
                borrowOtherUserName = p.readString(),
                categories = p.createStringArrayList(),
                description = p.readString(),
                englishTitle = p.readString(),
                id = when(p.readInt()){
                            0 -> null
                            else -> p.readInt()
                    },
                isbN10 = p.readString(),
                isbN13 = p.readString(),
                language = p.readString(),
                originalLanguage = p.readString(),
                originalPublishedDate = p.readString(),
                originalTitle = p.readString(),
                pageCount  = when(p.readInt()){
                            0 -> null
                            else -> p.readInt()
                        },
                publishedDate = p.readString(),
                publisher = p.readString(),
                rating = when(p.readInt()) {
                    0 -> null
                    else -> p.readInt()
                },
                readStatus = when(p.readInt()) {
                    0 -> null
                    else -> p.readInt()
                },
                roomID = when(p.readInt()) {
                    0 -> null
                    else -> p.readInt()
                },
                isMine = when(p.readInt()){
                    // Worked case: isMine = false is written as 1 then 0, and is read here as flag
                    // 1 and value 0, giving false rather than null.
                    0 -> null
                    else -> p.readInt() != 0
                },
                status = when(p.readInt()){
                    0 -> null
                    else -> p.readInt()
                },
                thumbnail = p.readString(),
                timesReaded = when(p.readInt()) {
                    0 -> null
                    else -> p.readInt()
                },
                title = p.readString(),
                translator = p.readString(),
                visibility = when (p.readInt()) {
                    0 -> null
                    else -> p.readInt()
                },
                borrowed = p.readInt() != 0

            )
        }

        override fun newArray(size: Int): Array<Book?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Book> = Creator()
    }

    /**
     * 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in exactly the order createFromParcel reads them; strings and string lists
     * carry their own null marker inside Parcel, so they need no extra flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        //Cada propiedad entera o booleana nullable va precedida de un indicador: 1 si tiene valor, 0 si es nula.
        //Si no es nula, escribimos el indicador y despues el valor.
        parcel.writeStringList(authors)
        if(bookshelfID != null){ parcel.writeInt(1); parcel.writeInt(bookshelfID!!)
        } else { parcel.writeInt(0) }
        parcel.writeString(borrowOtherUserName)
        parcel.writeStringList(categories)
        parcel.writeString(description)
        parcel.writeString(englishTitle)
        if(id != null){ parcel.writeInt(1); parcel.writeInt(id!!)
        } else { parcel.writeInt(0) }
        parcel.writeString(isbN10)
        parcel.writeString(isbN13)
        parcel.writeString(language)
        parcel.writeString(originalLanguage)
        parcel.writeString(originalPublishedDate)
        parcel.writeString(originalTitle)
        if(pageCount != null){ parcel.writeInt(1); parcel.writeInt(pageCount!!)
        } else { parcel.writeInt(0) }
        parcel.writeString(publishedDate)
        parcel.writeString(publisher)
        if(rating != null){ parcel.writeInt(1); parcel.writeInt(rating!!)
        } else { parcel.writeInt(0) }
        if(readStatus != null){ parcel.writeInt(1); parcel.writeInt(readStatus!!)
        } else { parcel.writeInt(0) }
        if(roomID != null){ parcel.writeInt(1); parcel.writeInt(roomID!!)
        } else { parcel.writeInt(0) }
        if(isMine != null){ parcel.writeInt(1); parcel.writeInt(if (isMine!!) 1 else 0)
        } else { parcel.writeInt(0) }
        if(status != null){ parcel.writeInt(1); parcel.writeInt(status!!)
        } else { parcel.writeInt(0) }
        parcel.writeString(thumbnail)
        if(timesReaded != null){ parcel.writeInt(1); parcel.writeInt(timesReaded!!)
        } else { parcel.writeInt(0) }
        parcel.writeString(title)
        parcel.writeString(translator)
        if(visibility != null){ parcel.writeInt(1); parcel.writeInt(visibility!!)
        } else { parcel.writeInt(0) }
        // borrowed is non-nullable, so it goes out as a bare 1 or 0 with no flag and is read back
        // as true for any nonzero value.
        parcel.writeInt(if(borrowed) 1 else 0)
    }
}

/**
 * Copies every field one-to-one into the stored item.
 * A field added on either side must also be added to the container mapper below.
 */
fun Book.asDatabaseModel() : BookDatabaseItem {
    // borrowOtherUserName is not passed here, so it is not carried into the stored item.
    return BookDatabaseItem(
        id = id,
        status = status,
        visibility = visibility,
        bookshelfID = bookshelfID,
        roomID = roomID,
        title = title,
        authors = authors,
        publisher = publisher,
        publishedDate = publishedDate,
        description = description,
        isbN10 = isbN10,
        isbN13 = isbN13,
        pageCount = pageCount,
        categories = categories,
        thumbnail = thumbnail,
        language = language,
        readStatus = readStatus,
        timesReaded = timesReaded,
        originalLanguage = originalLanguage,
        originalTitle = originalTitle,
        originalPublishedDate = originalPublishedDate,
        translator = translator,
        rating = rating,
        isMine = isMine,
        borrowed = borrowed,
        englishTitle = englishTitle
    )
}

fun NetworkBookContainer.asDatabaseModel(): Array<BookDatabaseItem> {
    // Maps each element of books in order, so the array has the same length and order; an empty
    // list yields an empty array.
    return books.map {
        BookDatabaseItem(
            id = it.id,
            status = it.status,
            visibility = it.visibility,
            bookshelfID = it.bookshelfID,
            roomID = it.roomID,
            title = it.title,
            authors = it.authors,
            publisher = it.publisher,
            publishedDate = it.publishedDate,
            description = it.description,
            isbN10 = it.isbN10,
            isbN13 = it.isbN13,
            pageCount = it.pageCount,
            categories = it.categories,
            thumbnail = it.thumbnail,
            language = it.language,
            readStatus = it.readStatus,
            timesReaded = it.timesReaded,
            originalLanguage = it.originalLanguage,
            originalTitle = it.originalTitle,
            originalPublishedDate = it.originalPublishedDate,
            translator = it.translator,
            rating = it.rating,
            isMine = it.isMine,
            borrowed = it.borrowed,
            englishTitle = it.englishTitle
        )
    }.toTypedArray()
}
