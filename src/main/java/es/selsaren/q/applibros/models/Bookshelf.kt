/*
 * Bookshelf holds a shelf's id, name, position, thumbnail and x/y coordinates, which can be passed
 * between Android components as a Parcelable and turned into BookshelfDatabaseItem rows. Each
 * nullable number is written to the parcel as an int flag followed by the value only when the flag
 * is 1, while the strings are written directly. The private constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package es.selsaren.q.applibros.models

import android.os.Parcel
import android.os.Parcelable
import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabaseItem

data class Bookshelf(
    val id: Int?,
    var name : String?,
    var position : Int?,
    var thumbnail : String?,
    var x : Double?,
    var y : Double?) : Parcelable {
    /**
     * Reads a flag before each nullable number, so id 3 arrives as 1 then 3, and a null id is a
     * lone 0 with no value read after it.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() !=0) { parcel.readInt()} else null,
        parcel.readString(),
        if (parcel.readInt() !=0) { parcel.readInt()} else null,
        parcel.readString(),
        if (parcel.readInt() != 0) { parcel.readDouble()} else null,
        if (parcel.readInt() != 0) { parcel.readDouble()} else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value writes only the 0 flag, so the reader skips its value read and stays
        // aligned with the next field.
        if (id !== null) {parcel.writeInt(1); parcel.writeInt(id)} else parcel.writeInt(0)
        parcel.writeString(name)
        if (position !== null) {parcel.writeInt(1); parcel.writeInt(position!!)} else parcel.writeInt(0)
        parcel.writeString(thumbnail)
        if (x !== null) {parcel.writeInt(1); parcel.writeDouble(x!!)} else parcel.writeInt(0)
        if (y !== null) {parcel.writeInt(1); parcel.writeDouble(y!!)} else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Bookshelf> {
        override fun createFromParcel(parcel: Parcel): Bookshelf {
            return Bookshelf(parcel)
        }

        override fun newArray(size: Int): Array<Bookshelf?> {
            return arrayOfNulls(size)
        }
    }

}

fun Bookshelf.asDatabaseModel(): BookshelfDatabaseItem {
    return BookshelfDatabaseItem(id, name, position, thumbnail, x, y)
}

/**
 * Copies each bookshelf field by field, keeping list order, into an array of database items.
 */
fun List<Bookshelf>.asDatabaseModel(): Array<BookshelfDatabaseItem> {
    return map {
        BookshelfDatabaseItem(it.id,
            it.name,
            it.position,
            it.thumbnail,
            it.x,
            it.y)
    }.toTypedArray()
}

/**
 * Same field-by-field copy as above, but taken from the container's bookshelves list.
 */
fun NetworkBookshelfContainer.asDatabaseModel(): Array<BookshelfDatabaseItem> {
    return bookshelves.map {
        BookshelfDatabaseItem(it.id,
            it.name,
            it.position,
            it.thumbnail,
            it.x,
            it.y)
    }.toTypedArray()
}
