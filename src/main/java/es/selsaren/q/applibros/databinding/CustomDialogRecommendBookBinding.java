/*
 * Exposes the views of the recommend-book dialog layout as six public final fields: two buttons, a
 * TextInputLayout, the TextInputEditText named mesgToSendText, and two text views. A subclass
 * constructor supplies each view once. The inflate overloads build the views from
 * custom_dialog_recommend_book, and the bind overloads wrap a view tree already inflated from that
 * layout. Overloads without a component argument use DataBindingUtil's default component and
 * forward to the deprecated overloads, which call ViewDataBinding.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.selsaren.q.applibros.R;

public abstract class CustomDialogRecommendBookBinding extends ViewDataBinding {
    public final Button btnCancel;
    public final Button btnSend;
    /**
     * The outer TextInputLayout. The text the user types is read from mesgToSendText, the
     * TextInputEditText field, not from this one.
     */
    public final TextInputLayout mesgToSend;
    public final TextInputEditText mesgToSendText;
    public final TextView moveBooksTitle;
    public final TextView recommendMsg;

    /**
     * Parameters follow field names. btnCancel and btnSend are both Buttons, and moveBooksTitle
     * and recommendMsg are both TextViews, so a swap in either pair would still compile. i is
     * passed to ViewDataBinding as the observed-field count.
     */
    protected CustomDialogRecommendBookBinding(Object bindingComponent, View view, int i, Button btnCancel, Button btnSend, TextInputLayout mesgToSend, TextInputEditText mesgToSendText, TextView moveBooksTitle, TextView recommendMsg) {
        super(bindingComponent, view, i);
        this.btnCancel = btnCancel;
        this.btnSend = btnSend;
        this.mesgToSend = mesgToSend;
        this.mesgToSendText = mesgToSendText;
        this.moveBooksTitle = moveBooksTitle;
        this.recommendMsg = recommendMsg;
    }

    /**
     * z is LayoutInflater's attach-to-root flag: true adds the root to viewGroup, false only takes
     * layout parameters from it.
     */
    public static CustomDialogRecommendBookBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomDialogRecommendBookBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object component) {
        return (CustomDialogRecommendBookBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.custom_dialog_recommend_book, viewGroup, z, component);
    }

    public static CustomDialogRecommendBookBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomDialogRecommendBookBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (CustomDialogRecommendBookBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.custom_dialog_recommend_book, null, false, component);
    }

    public static CustomDialogRecommendBookBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomDialogRecommendBookBinding bind(View view, Object component) {
        // Wraps views that are already inflated. The layout id picks the binding to build, and the
        // cast expects that binding to be of this type.
        return (CustomDialogRecommendBookBinding) bind(component, view, R.layout.custom_dialog_recommend_book);
    }
}
