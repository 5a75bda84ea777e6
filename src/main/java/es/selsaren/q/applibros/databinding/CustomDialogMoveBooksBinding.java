/*
 * Exposes the views of the move-books dialog layout as thirteen public final fields: two buttons,
 * three linear layouts, three text-input layouts, three auto-complete fields and two text views. A
 * subclass constructor supplies each view once, and the fields never change afterwards. The static
 * inflate overloads build the views from custom_dialog_move_books, and the bind overloads wrap a
 * view tree already inflated from that layout. Overloads without a component argument use
 * DataBindingUtil's default component and forward to the deprecated overloads, which alone call
 * ViewDataBinding.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import es.selsaren.q.applibros.R;

public abstract class CustomDialogMoveBooksBinding extends ViewDataBinding {
    public final Button btnCancel;
    public final Button btnMove;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    /**
     * Library, room and shelf each have two fields: a TextInputLayout and an AutoCompleteTextView.
     * Text typed or picked by the user is read from the AutoCompleteTextView field, not from the
     * TextInputLayout.
     */
    public final AutoCompleteTextView moveBookShelfAutoComplete;
    public final TextInputLayout moveBookShelfTextInput;
    public final TextView moveBooksText1;
    public final TextView moveBooksTitle;
    public final AutoCompleteTextView moveLibraryAutoComplete;
    public final TextInputLayout moveLibraryTextInput;
    public final AutoCompleteTextView moveRoomAutoComplete;
    public final TextInputLayout moveRoomTextInput;

    /**
     * Parameters follow the field names, not the order of the views in the layout. Views of the
     * same type, such as the two Buttons or the three LinearLayouts, would still compile if
     * swapped, so a subclass must match each argument to its name. i is the number of observed
     * fields, passed on unchanged to ViewDataBinding.
     */
    protected CustomDialogMoveBooksBinding(Object bindingComponent, View view, int i, Button btnCancel, Button btnMove, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, AutoCompleteTextView moveBookShelfAutoComplete, TextInputLayout moveBookShelfTextInput, TextView moveBooksText1, TextView moveBooksTitle, AutoCompleteTextView moveLibraryAutoComplete, TextInputLayout moveLibraryTextInput, AutoCompleteTextView moveRoomAutoComplete, TextInputLayout moveRoomTextInput) {
        super(bindingComponent, view, i);
        this.btnCancel = btnCancel;
        this.btnMove = btnMove;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.moveBookShelfAutoComplete = moveBookShelfAutoComplete;
        this.moveBookShelfTextInput = moveBookShelfTextInput;
        this.moveBooksText1 = moveBooksText1;
        this.moveBooksTitle = moveBooksTitle;
        this.moveLibraryAutoComplete = moveLibraryAutoComplete;
        this.moveLibraryTextInput = moveLibraryTextInput;
        this.moveRoomAutoComplete = moveRoomAutoComplete;
        this.moveRoomTextInput = moveRoomTextInput;
    }

    /**
     * z is LayoutInflater's attach-to-root flag. True adds the dialog root to viewGroup; false
     * only takes layout parameters from it.
     */
    public static CustomDialogMoveBooksBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomDialogMoveBooksBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object component) {
        return (CustomDialogMoveBooksBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.custom_dialog_move_books, viewGroup, z, component);
    }

    public static CustomDialogMoveBooksBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomDialogMoveBooksBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Inflates with no parent and without attaching, so the returned root carries no layout
        // parameters from a container.
        return (CustomDialogMoveBooksBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.custom_dialog_move_books, null, false, component);
    }

    public static CustomDialogMoveBooksBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomDialogMoveBooksBinding bind(View view, Object component) {
        // Wraps views that were already inflated. The layout id tells ViewDataBinding which
        // binding to build for them, and the cast assumes that binding is of this type.
        return (CustomDialogMoveBooksBinding) bind(component, view, R.layout.custom_dialog_move_books);
    }
}
