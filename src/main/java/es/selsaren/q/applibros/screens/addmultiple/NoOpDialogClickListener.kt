/*
 * Does nothing on a button click, so the dialog's default button handling still closes it.
 */
package es.selsaren.q.applibros.screens.addmultiple

import android.content.DialogInterface

internal object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        // Intentionally empty
    }
}
