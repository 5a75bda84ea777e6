/*
 * Carries a room and its bookshelves between Android components through Parcel, and turns rooms
 * into RoomDatabaseItem records for storage, whether the rooms come singly, in a list or from a
 * network container. Writing and reading must follow the same field order: id, description, name,
 * photo, position, then bookshelves. Each nullable number goes out as a 1 or 0 presence flag,
 * followed by the value only when it is present. The shelf list goes out as a flag, then its size,
 * then each shelf's own parcel data.
 */
package es.selsaren.q.applibros.models

import android.os.Parcel
import android.os.Parcelable
import es.selsaren.q.applibros.database.room.RoomDatabaseItem

data class Room(val id: Int?, var description: String?, var name: String?, var photo: String?, var position: Int?, var bookshelves: List<Bookshelf>?) :
    Parcelable{

    companion object CREATOR : Parcelable.Creator<Room> {
        override fun createFromParcel(parcel: Parcel): Room {
            return Room(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) {
                        // The size comes after the flag, so two shelves read as 1, 2, then two
                        // Bookshelf records whose layout must match what Bookshelf.writeToParcel
                        // writes.
                        val size = parcel.readInt()
                        val list : ArrayList<Bookshelf> = ArrayList(size)
                        repeat(size) {
                            list.add(Bookshelf.createFromParcel(parcel))
                        }
                        list
                    } else null
            )
        }

        override fun newArray(size: Int): Array<Room?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if(id != null){
                writeInt(1)
                writeInt(id)
            } else {
                writeInt(0)
            }
            writeString(description)
            writeString(name)
            writeString(photo)
            if (position != null) {
                writeInt(1)
                writeInt(position!!)
            } else {
                writeInt(0)
            }
            if (bookshelves != null) {
                writeInt(1)
                writeInt(bookshelves!!.size)
                bookshelves!!.forEach { it.writeToParcel(parcel, 0) }
            } else {
                writeInt(0)
            }
        }
    }

}

/**
 * The argument order here is id, name, position, description, photo, shelves, which is not Room's
 * constructor order; a null shelf list stays null through the safe calls.
 */
fun Room.asDatabaseModel(): RoomDatabaseItem {
    return RoomDatabaseItem(
            id,
            name,
            position,
            description,
            photo,
            this.bookshelves?.asDatabaseModel()?.asList()
    )
}

fun List<Room>.asDatabaseModel(): Array<RoomDatabaseItem> {
    return this.map {
        RoomDatabaseItem(
                it.id,
                it.name,
                it.position,
                it.description,
                it.photo,
                it.bookshelves?.asDatabaseModel()?.asList()
        )
    }.toTypedArray()
}



fun NetworkRoomContainer.asDatabaseModel(): Array<RoomDatabaseItem> {
    return this.rooms.map {
        RoomDatabaseItem(
                it.id,
                it.name,
                it.position,
                it.description,
                it.photo,
                it.bookshelves?.asDatabaseModel()?.asList()
        )
    }.toTypedArray()
}
