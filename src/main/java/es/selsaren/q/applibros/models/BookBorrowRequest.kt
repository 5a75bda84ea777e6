package es.selsaren.q.applibros.models

import android.os.Parcel
import android.os.Parcelable

data class BookBorrowRequest(
    val bookID: Int,
    val days: Int
) : Parcelable {
    // The Parcelable Creator to help reconstruct the object from the Parcel
    companion object CREATOR : Parcelable.Creator<BookBorrowRequest> {
        override fun createFromParcel(parcel: Parcel): BookBorrowRequest {
            // Fields are read in the same order writeToParcel writes them, bookID then days.
            // Changing either side alone swaps the values.
            return BookBorrowRequest(
                bookID = parcel.readInt(),
                days = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BookBorrowRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0 // For most use cases, you can return 0 here. It's used for Parcelables that contain file descriptors.
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(bookID)
        dest.writeInt(days)
    }
}
