/*
 * Holds a book record with its location and owner, lets it be flagged as already requested or
 * borrowed, and flattens it into an Android Parcel and back so it can be passed between
 * components. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order,
 * because a Parcel stores values with no field names. The asBookModel extension copies the shared
 * book fields into a Book.
 */
package es.selsaren.q.applibros.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field is nullable except the two request and borrow flags, which default to false so
 * callers can build an instance without them.
 */
data class FriendBook(
    val authors: List<String?>?,
    val bookshelfID: Int?,
    val categories: List<String?>?,
    val description: String?,
    val englishTitle: String?,
    val id: Int?,
    val isbN10: String?,
    val isbN13: String?,
    val language: String?,
    val originalLanguage: String?,
    val originalPublishedDate: String?,
    val originalTitle: String?,
    val pageCount: Int?,
    val publishedDate: String?,
    val publisher: String?,
    val rating: Int?,
    val readStatus: Int?,
    val roomID: Int?,
    var isMine: Boolean?,
    val status: Int?,
    val thumbnail: String?,
    val timesReaded: Int?,
    val title: String?,
    val translator: String?,
    val visibility: Int?,
    val location: Location?,
    val owner: Owner?,
    var alreadyRequested: Boolean = false,
    var alreadyBorrowed: Boolean = false
    ) : Parcelable{
        /**
         * Only ever sets the flag to true; nothing here resets it. The flag also survives
         * parcelling.
         */
        fun bookAlreadyRequested(){
            alreadyRequested = true
        }

    /**
     * Like bookAlreadyRequested, this only turns the borrowed flag on.
     */
    fun bookAlreadyBorrowed(){
        alreadyBorrowed = true
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel, so adding, removing or moving a
     * field means changing both places the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            this.writeStringList(authors)
            // A nullable number is written as a presence marker and then the value. For example,
            // bookshelfID 5 writes 1 then 5, while null writes only 0, and the reader reads the
            // value only after a nonzero marker.
            if (bookshelfID == null) this.writeInt(0) else {
                this.writeInt(1)
                this.writeInt(bookshelfID)
            }
            this.writeStringList(categories)
            this.writeString(description)
            this.writeString(englishTitle)
            if (id == null) this.writeInt(0) else {
                this.writeInt(1)
                this.writeInt(id)
            }
            this.writeString(isbN10)
            this.writeString(isbN13)
            this.writeString(language)
            this.writeString(originalLanguage)
            this.writeString(originalPublishedDate)
            this.writeString(originalTitle)
            if (pageCount == null) this.writeInt(0) else {
                this.writeInt(1)
                this.writeInt(pageCount)
            }
            this.writeString(publishedDate)
            this.writeString(publisher)
            if (rating == null) this.writeInt(0) else {
                this.writeInt(1)
                this.writeInt(rating)
            }
            if (readStatus == null) this.writeInt(0) else {
                this.writeInt(1)
                this.writeInt(readStatus)
            }
            if (roomID == null) this.writeInt(0) else {
                this.writeInt(1)
                this.writeInt(roomID)
            }
            // The Boolean becomes two ints: the presence marker, then 1 for true or 0 for false.
            // The reader turns that second int back into a Boolean with != 0.
            if (isMine == null) this.writeInt(0) else {
                this.writeInt(1)
                this.writeInt(if (isMine == true) 1 else 0)
            }
            if (status == null) this.writeInt(0) else {
                this.writeInt(1)
                this.writeInt(status)
            }
            this.writeString(thumbnail)
            if (timesReaded == null) this.writeInt(0) else {
                this.writeInt(1)
                this.writeInt(timesReaded)
            }
            this.writeString(title)
            this.writeString(translator)
            if (visibility == null) this.writeInt(0) else {
                this.writeInt(1)
                this.writeInt(visibility)
            }
            // Nested objects use the same marker, then write their own fields straight into this
            // parcel. Their readers must consume exactly what they wrote, or every later field
            // shifts.
            if (location == null) this.writeInt(0) else {
                this.writeInt(1)
                location.writeToParcel(this, 0)
            }
            if (owner == null) this.writeInt(0) else {
                this.writeInt(1)
                owner.writeToParcel(this, 0)
            }
            // The flags are not nullable, so they are written with no presence marker.
            this.writeInt(if (alreadyRequested) 1 else 0)
            this.writeInt(if (alreadyBorrowed) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<FriendBook> {
        override fun createFromParcel(parcel: Parcel): FriendBook {
            // Kotlin evaluates constructor arguments left to right, so each readInt or readString
            // consumes the next value in write order. Any marker read as nonzero triggers a second
            // read for the value itself.
            return FriendBook(
                parcel.createStringArrayList(),
                if ((parcel.readInt() != 0)) parcel.readInt() else null,
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                if ((parcel.readInt() != 0)) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if ((parcel.readInt() != 0)) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if ((parcel.readInt() != 0)) parcel.readInt() else null,
                if ((parcel.readInt() != 0)) parcel.readInt() else null,
                if ((parcel.readInt() != 0)) parcel.readInt() else null,
                if ((parcel.readInt() != 0)) parcel.readInt() != 0 else null,
                if ((parcel.readInt() != 0)) parcel.readInt() else null,
                parcel.readString(),
                if ((parcel.readInt() != 0)) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if ((parcel.readInt() != 0)) parcel.readInt() else null,
                if ((parcel.readInt() != 0)) Location.CREATOR.createFromParcel(parcel) else null,
                if ((parcel.readInt() != 0)) parcelableCreator<Owner>().createFromParcel(parcel) else null,
                parcel.readInt() != 0,
                parcel.readInt() != 0
                )
        }

        /**
         * The Parcelable framework uses this array of nulls when it unparcels typed arrays.
         */
        override fun newArray(size: Int): Array<FriendBook?> {
            return arrayOfNulls(size)
        }
    }


}



/**
 * Null entries are dropped from authors and categories, so ["A", null] becomes ["A"]. The third
 * Book argument is always null. Location, owner and the two flags are not carried over.
 */
fun FriendBook.asBookModel(): Book =
    Book(this.authors?.filterNotNull(), this.bookshelfID, null, this.categories?.filterNotNull(),this.description, this.englishTitle, this.id, this.isbN10, this.isbN13, this.language,
        this.originalLanguage, this.originalPublishedDate, this.originalTitle, this.pageCount, this.publishedDate, this.publisher, this.rating, this.readStatus, this.roomID,
        this.isMine, this.status, this.thumbnail, this.timesReaded, this.title, this.translator, this.visibility)
