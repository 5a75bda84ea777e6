package es.selsaren.q.applibros.models

import android.os.Parcelable

/**
 * Stand-in written for the build: the CREATOR that @Parcelize generates (Owner, LastExtensionRequested)
 * is visible to Java only, so Kotlin parcel readers fetch it through here to read an inline-written object.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> parcelableCreator(): Parcelable.Creator<T> =
    T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>
