/*
 * MoveBookBody carries an optional bookshelf id and an optional room id, and it is Parcelable.
 * Each Int goes into the parcel behind an int flag, bookshelfID first and then roomID. The
 * constructor reads them back in that same order.
 */
package es.selsaren.q.applibros.models

import android.os.Parcel
import android.os.Parcelable

data class MoveBookBody (
    val bookshelfID: Int?,
    val roomID: Int?
) : Parcelable {
    /**
     * Each pair is a flag followed by the value only when the flag is non-zero, so a null id takes
     * up one int.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 and then the id, or only 0 when it is null.
        if (bookshelfID != null) {
            parcel.writeInt(1)
            parcel.writeInt(bookshelfID)
        } else {
            parcel.writeInt(0)
        }

        if (roomID != null) {
            parcel.writeInt(1)
            parcel.writeInt(roomID)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoveBookBody> {
        override fun createFromParcel(parcel: Parcel): MoveBookBody {
            return MoveBookBody(parcel)
        }

        override fun newArray(size: Int): Array<MoveBookBody?> {
            return arrayOfNulls(size)
        }
    }
}
