package es.selsaren.q.applibros.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import es.selsaren.q.applibros.R

/*****
 *AddBookshelfDialog es un fragmento que proporciona un interfaz que pide input al usuario. Este input (en forma de string) es devuelto a través del callback si se ha proporcionado uno
 */
class AddBookshelfDialog (val callback: DialogForResultCallback?,val code:Int, val title:String, val hint: String) : DialogFragment() {

    // The system remakes a shown dialog with no arguments after a rotation or a process restore.
    constructor() : this(null, 0, "", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog remade from saved state has lost its caller's callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate (R.layout.custom_dialog_fragment, container, false)
        // Assumes the fragment is shown as a dialog. Otherwise dialog is null and !! throws.
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.custom_dialog_background)
        view.findViewById<TextView>(R.id.titleDialog).text=title
        view.findViewById<TextInputEditText>(R.id.editTextDialog).hint=hint
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btnDialogCancel).setOnClickListener {
            dismiss()
        }
        // The code passed in is returned unchanged, so one callback can tell several dialogs
        // apart.
        view.findViewById<Button>(R.id.btnDialogOk).setOnClickListener {
           // Empty text calls no callback but still dismisses, like Cancel. Length is not trimmed,
           // so spaces alone count as input.
           if (view.findViewById<TextInputEditText>(R.id.editTextDialog).text!!.length>0){
               callback?.onResultSuccess(code,view.findViewById<TextInputEditText>(R.id.editTextDialog).text.toString())
           }
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // 85% of screen width, e.g. 1080 px gives 918. Height wraps the content.
        val width = (resources.displayMetrics.widthPixels*  .85).toInt()
        val height = (resources.getDisplayMetrics().heightPixels)
        dialog!!.window?.setLayout(width,ViewGroup.LayoutParams.WRAP_CONTENT)

    }
}
