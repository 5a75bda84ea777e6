/*
 * Dialog click listener that dismisses the dialog whichever button was pressed.
 */
package es.selsaren.q.applibros.screens.addbook

import android.content.DialogInterface

internal object AlertDialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
