/*
 * Holds one loan of a Book to a User and lets it travel between Android components as a
 * Parcelable. Its dates are strings, and the date helpers expect them in the yyyy-MM-dd'T'HH:mm:ss
 * form. Each helper returns a default when the field it reads is null. writeToParcel and
 * CREATOR.createFromParcel must stay in step: fields go in and come out in the same order, Book
 * and User are inlined, and each nullable Int or object is preceded by a 1/0 presence marker.
 */
package es.selsaren.q.applibros.models

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date

data class BookBorrowed(
    val id: Int,
    val book: Book,
    val user: User,
    val start: String?,
    val end: String?,
    val endPlanned: String?,
    val days: Int?,
    val lastExtensionRequested: LastExtensionRequested?,
    val dateLastClaim: String?,
    val dateReturnDeliver: String?,
    val numClaims: Int?,
    val readed: Boolean = true,
    var status: Int?
): Parcelable {

    //days from today until the planned end of the loan
    fun getLapseTimeBorrowed(): Int {
        var daysLapse = 0
        val calendar = Calendar.getInstance()

        //Date type from endPlanned
        if (this.endPlanned == null ) return daysLapse

        // The string is parsed in the device's default time zone, the same zone
        // Calendar.getInstance uses above, and a malformed string throws ParseException rather
        // than yielding 0.
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(this.endPlanned)!!

        //lapse time
        daysLapse = ((date.time - java.sql.Date(calendar.timeInMillis).time) / (24 * 60 * 60 * 1000)).toInt()
        // The millisecond gap is divided by one day and truncated toward zero, so an end 2.9 days
        // ahead gives 2, a few hours ahead gives 0, and a past end gives a negative count.
        return daysLapse
    }

    // Function to get formatted start date
    fun getFormattedStartDate(): String {
        if (start == null) return ""
        // API 26 and up use java.time and older devices fall back to SimpleDateFormat; both keep
        // only day/month/year and drop the time, and an unparseable string throws instead of
        // returning empty.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
            LocalDateTime.parse(start).format(formatter)
        } else {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val outputFormat = SimpleDateFormat("dd/MM/yyyy")
            val date = inputFormat.parse(start)!!  // Parse the date string
            outputFormat.format(date)  // Format to dd/MM/yyyy
        }
    }

    // Function to get formatted end date
    fun getFormattedEndDate(): String {
        if (endPlanned == null) return ""
        // This is the same conversion as getFormattedStartDate, but it reads endPlanned, the
        // planned end, not the end field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
            LocalDateTime.parse(endPlanned).format(formatter)
        } else {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val outputFormat = SimpleDateFormat("dd/MM/yyyy")
            val date = inputFormat.parse(endPlanned)!!  // Parse the date string
            outputFormat.format(date)  // Format to dd/MM/yyyy
        }
    }

    // The Parcelable Creator to help reconstruct the object from the Parcel
    companion object CREATOR : Parcelable.Creator<BookBorrowed> {
        /**
         * Fields come back in exactly the order writeToParcel wrote them; for a nullable Int the
         * first readInt is the marker and the second is read only when it is non-zero, so
         * reordering either side shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): BookBorrowed {
            return BookBorrowed(
                id = parcel.readInt(),
                book = Book.CREATOR.createFromParcel(parcel),
                user = User.CREATOR.createFromParcel(parcel),
                start = parcel.readString(),
                end = parcel.readString(),
                endPlanned = parcel.readString(),
                days = if (parcel.readInt() != 0) parcel.readInt() else null,
                lastExtensionRequested = if (parcel.readInt() != 0) parcelableCreator<LastExtensionRequested>().createFromParcel(parcel) else null,
                dateLastClaim = parcel.readString(),
                dateReturnDeliver = parcel.readString(),
                numClaims = if (parcel.readInt() != 0) parcel.readInt() else null,
                readed = parcel.readInt() != 0,
                status = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<BookBorrowed?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0 // For most use cases, you can return 0 here. It's used for Parcelables that contain file descriptors.
    }

    /**
     * Book and User are written straight into this parcel, which is why createFromParcel rebuilds
     * them through their own CREATORs.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        book.writeToParcel(dest, 0)
        user.writeToParcel(dest, 0)
        dest.writeString(start)
        dest.writeString(end)
        dest.writeString(endPlanned)
        if (days != null) {
            dest.writeInt(1)
            dest.writeInt(days)
        } else {
            dest.writeInt(0)
        }
        if (lastExtensionRequested != null) {
            dest.writeInt(1)
            lastExtensionRequested.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(dateLastClaim)
        dest.writeString(dateReturnDeliver)
        if (numClaims != null) {
            dest.writeInt(1)
            dest.writeInt(numClaims)
        } else {
            dest.writeInt(0)
        }
        // The Boolean is stored as 1 or 0, and any non-zero value reads back as true.
        dest.writeInt(if (readed) 1 else 0)
        if (status != null) {
            dest.writeInt(1)
            // status is a var, so Kotlin cannot smart-cast it after the null check, and !! is
            // needed to get an Int.
            dest.writeInt(status!!)
        } else {
            dest.writeInt(0)
        }
    }
}
