/*
 * Asks for a whole number in one numeric field, prefilled with 30, under a caller-given title. On
 * OK it hands the request code, the number and the borrow id to the callback. The code is passed
 * back unchanged, so one callback can tell apart several uses of this dialog. Cancel and OK both
 * close it, but OK with an empty field closes without calling back. onStart sets the width to 85%
 * of the display and lets the height wrap the content.
 */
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

/**
 * If no borrowId is given it defaults to -1, and that value reaches the callback unchanged.
 */
class TimeLoanDialog(val callback: DialogTimeForResultCallback?, val code: Int, val title: String?, val borrowId: Int = -1) : DialogFragment() {

    // The system remakes a shown dialog with no arguments after a rotation or a process restore.
    constructor() : this(null, 0, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog remade from saved state has lost its caller's callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.custom_dialog_fragment, container, false)
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.custom_dialog_background)
        view.findViewById<TextView>(R.id.titleDialog).text = title
        // The numeric input class brings up a digit keyboard for the field.
        view.findViewById<TextInputEditText>(R.id.editTextDialog).setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        view.findViewById<TextInputEditText>(R.id.editTextDialog).setText("30");

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.btnDialogCancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }

        })

        view.findViewById<Button>(R.id.btnDialogOk).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // An empty field skips the callback. Typing "45" instead calls
                // onResultSuccess(code, 45, borrowId).
                if (view?.findViewById<TextInputEditText>(R.id.editTextDialog)?.text!!.length > 0)
                    callback?.onResultSuccess(code, view?.findViewById<TextInputEditText>(R.id.editTextDialog)?.text.toString().toInt(), borrowId)

                dismiss()
            }

        })
    }

    override fun onStart() {
        super.onStart()
        // For example, a display 1080 px wide gives a dialog 918 px wide.
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        val height = ( resources.displayMetrics.heightPixels )
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
