/*
 * Dismisses the dialog whose button was clicked; the button index is ignored.
 */
package es.selsaren.q.applibros.screens.addmultiple

import android.content.DialogInterface

internal object DismissDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
