/*
 * Dialog button listener that closes its dialog and does nothing else.
 */
package es.selsaren.q.applibros.screens.roomdetail

import android.content.DialogInterface

val dismissOnClickListener = DialogInterface.OnClickListener { dialog, _ ->
    dialog.dismiss()
}
