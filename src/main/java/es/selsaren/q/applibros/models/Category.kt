/*
 * Category carries an id, a custom flag and a name, and can travel as a Parcelable with the same
 * presence-flag encoding used for nullable numbers. Its network container extension builds
 * CategoryDatabaseItem rows.
 */
package es.selsaren.q.applibros.models

import android.os.Parcel
import android.os.Parcelable
import es.selsaren.q.applibros.database.categories.CategoryDatabaseItem

data class Category(
    val id: Int?,
    val custom: Boolean?,
    val name: String?) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id !== null) {parcel.writeInt(1); parcel.writeInt(id)} else parcel.writeInt(0)
        // The Boolean is stored as two ints, so false becomes 1, 0 and null becomes a single 0.
        if (custom !== null) {parcel.writeInt(1); parcel.writeInt(if (custom) 1 else 0)} else parcel.writeInt(0)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Reads the container's books list and passes fields as id, name, custom, an order that differs
 * from the Category constructor.
 */
fun NetworkCategoryContainer.asDatabaseModel(): Array<CategoryDatabaseItem> {
    return books.map {
        CategoryDatabaseItem(
            it.id,
            it.name,
            it.custom
        )
    }.toTypedArray()
}
