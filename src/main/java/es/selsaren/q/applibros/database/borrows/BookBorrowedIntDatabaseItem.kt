/*
 * Stores one internal borrow as a row of the Room table borrows_int_table and lets it pass between
 * Android components as a Parcelable. Dates are kept as text in the ISO local date-time form. The
 * two formatting methods turn that text into day/month/year for display, and getLapseTimeBorrowed
 * counts whole days since the end date. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order, so a change to one needs the same change to the other.
 */
package es.selsaren.q.applibros.database.borrows

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.models.LastExtensionRequested
import es.selsaren.q.applibros.models.User
import es.selsaren.q.applibros.models.parcelableCreator
import java.sql.Date
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

@Entity (tableName = "borrows_int_table")
data class BookBorrowedIntDatabaseItem (
    @PrimaryKey
    @ColumnInfo(name="id")
    val id: Int,

    @TypeConverters(BookConverter::class)
    @ColumnInfo(name="book")
    val book: Book,

    @TypeConverters(BookConverter::class)
    @ColumnInfo(name="user")
    val user: User,

    @ColumnInfo(name="start")
    val start: String?,

    @ColumnInfo(name="end")
    val end: String?,

    @ColumnInfo(name="end_planned")
    val endPlanned: String?,

    @ColumnInfo(name="days")
    val days: Int?,

    @TypeConverters(BookConverter::class)
    @ColumnInfo(name="last_extension_requested")
    val lastExtensionRequested: LastExtensionRequested?,

    @ColumnInfo(name="date_last_claim")
    val dateLastClaim: String?,

    @ColumnInfo(name="date_return_deliver")
    val dateReturnDeliver: String?,

    @ColumnInfo(name="num_claims")
    val numClaims: Int?,

    @ColumnInfo(name="readed")
    val readed: Boolean,

    @ColumnInfo(name="status")
    var status: Int?): Parcelable {

    // Reformats start from year-month-day'T'time text to day/month/year. A null start gives an
    // empty string, and text that does not parse throws.
    fun getFormattedStartDate(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

        var text = ""

        start?.let {
            // From API 26 java.time is used. Older devices use SimpleDateFormat with the matching
            // input pattern, which parses and formats in the same default time zone, so the day
            // does not shift.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val dtf = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                text = LocalDateTime.parse(it).format(dtf)
            }
            else {
                val sdf2 = SimpleDateFormat("dd/MM/yyyy")
                text =  sdf2.format(sdf.parse(it)!!)
            }
        }

        return text
    }

    // Does the same conversion as getFormattedStartDate, applied to end.
    fun getFormattedEndDate(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

        var text = ""

        end?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val dtf = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                text = LocalDateTime.parse(it).format(dtf)
            }
            else {
                val sdf2 = SimpleDateFormat("dd/MM/yyyy")
                text =  sdf2.format(sdf.parse(it))
            }
        }

        return text
    }

    // Subtracts local midnight of the end date from the current moment and divides by the
    // 86,400,000 ms in a day, truncating toward zero. Midnight two days ago to 05:00 today is
    // 190,800,000 ms, which gives 2. An end of today gives 0, a future end gives 0 or a negative
    // count, and a null end gives 0.
    fun getLapseTimeBorrowed(): Int {
        var diff: Long = 0

        val calendar = Calendar.getInstance()

        end?.let { date_end ->
            val sTodayDate: Date = Date(calendar.timeInMillis)
            // Only the date before a 'T' time part is read. Date.valueOf accepts only the
            // "yyyy-[m]m-[d]d" form and throws IllegalArgumentException for any other text.
            val eDate: Date = Date.valueOf(date_end.substringBefore('T'))
            diff = sTodayDate.time - eDate.time
        }

        return (diff / (1000 * 60 * 60 * 24)).toInt()
    }


    // Returns zero because the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable Int and lastExtensionRequested is written as a 1/0 presence flag, followed by
    // the value only when it is present. writeString records null itself. Book and User are
    // written inline without class info, so the reader must call their creators at the same
    // position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)

        book.writeToParcel(parcel, 0)

        user.writeToParcel(parcel, 0)

        parcel.writeString(start)

        parcel.writeString(end)

        parcel.writeString(endPlanned)

        if (days != null) {
            parcel.writeInt(1)
            parcel.writeInt(days)
        }
        else
            parcel.writeInt(0)

        if (lastExtensionRequested != null) {
            parcel.writeInt(1)
            lastExtensionRequested.writeToParcel(parcel, 0)
        }
        else
            parcel.writeInt(0)

        parcel.writeString(dateLastClaim)

        parcel.writeString(dateReturnDeliver)

        if (numClaims != null) {
            parcel.writeInt(1)
            parcel.writeInt(numClaims)
        }
        else
            parcel.writeInt(0)

        // The Boolean travels as the Int 1 or 0, and the reader treats any nonzero value as true.
        val readedV = if (readed) 1 else 0

        parcel.writeInt(readedV)

        if (status != null) {
            parcel.writeInt(1)
            // status is a var, so the compiler cannot smart-cast it after the null check, which is
            // why !! is needed.
            parcel.writeInt(status!!)
        }
        else
            parcel.writeInt(0)
    }

    // Naming the companion CREATOR makes it the static CREATOR field that Parcelable needs. A
    // presence flag of 0 yields null without reading a value, which keeps the following reads
    // aligned.
    companion object CREATOR : Parcelable.Creator<BookBorrowedIntDatabaseItem> {
        override fun createFromParcel(parcel: Parcel): BookBorrowedIntDatabaseItem {
            val idV = parcel.readInt()

            val bookV = Book.CREATOR.createFromParcel(parcel)

            val userV = User.CREATOR.createFromParcel(parcel)

            val startV = parcel.readString()

            val endV = parcel.readString()

            val endPlannedV = parcel.readString()

            val isDays = parcel.readInt()

            val daysV = if (isDays != 0) parcel.readInt() else null

            val isLastExtensionRequested = parcel.readInt()

            val lastExtensionRequestedV = if (isLastExtensionRequested != 0) parcelableCreator<LastExtensionRequested>().createFromParcel(parcel) else null

            val dateLastClaimV = parcel.readString()

            val dateReturnDeliverV = parcel.readString()

            val isNumClaims = parcel.readInt()

            val numClaimsV = if (isNumClaims != 0) parcel.readInt() else null

            val isReaded = parcel.readInt()

            val readedV = isReaded != 0

            val isStatus = parcel.readInt()

            val statusV = if (isStatus != 0) parcel.readInt() else null

            return BookBorrowedIntDatabaseItem(idV, bookV, userV, startV, endV, endPlannedV, daysV, lastExtensionRequestedV, dateLastClaimV, dateReturnDeliverV, numClaimsV, readedV, statusV)
        }

        override fun newArray(size: Int): Array<BookBorrowedIntDatabaseItem?> {
            return arrayOfNulls(size)
        }
    }
}
