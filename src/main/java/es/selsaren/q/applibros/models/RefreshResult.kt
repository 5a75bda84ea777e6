/*
 * Parcelable pair of two nullable strings, t and r.
 */
package es.selsaren.q.applibros.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RefreshResult(val t: String?, val r: String?) : Parcelable
