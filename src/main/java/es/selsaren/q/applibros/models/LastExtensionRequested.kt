/*
 * Parcelable record of an extension request on a borrow, with all fields nullable: the days
 * requested, the request date and the acceptance flag.
 */
package es.selsaren.q.applibros.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LastExtensionRequested(
        val id: Int?,
        val accepted: Boolean?,
        val borrowID: Int?,
        val dateRequested: String?,
        val daysExtension: Int?
): Parcelable
