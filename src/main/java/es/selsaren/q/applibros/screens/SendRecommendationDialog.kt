package es.selsaren.q.applibros.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import es.selsaren.q.applibros.R

/**
 * Asks for a recommendation message. Send hands the text to callback; cancel closes without
 * calling it.
 */
class SendRecommendationDialog(val callback: SendBookRecommendationResultCallback?) : DialogFragment() {

    // The system remakes a shown dialog with no arguments after a rotation or a process restore.
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog remade from saved state has lost its caller's callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.custom_dialog_recommend_book, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.btnCancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }

        })

        view.findViewById<Button>(R.id.btnSend).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The text is passed exactly as typed, including an empty string. The dialog
                // closes only after the callback returns.
                callback?.onResultSend(view.findViewById<TextInputEditText>(R.id.mesgToSendText).text.toString())
                dismiss()
            }

        })
    }

    override fun onStart() {
        super.onStart()
        val width = ( resources.displayMetrics.widthPixels )
        val height = ( resources.displayMetrics.heightPixels )
        // Fills the full screen width and height. This runs in onStart, where the dialog's window
        // exists.
        dialog!!.window?.setLayout(width, height)  // Hacer que el diálogo ocupe el ancho completo
    }
}
