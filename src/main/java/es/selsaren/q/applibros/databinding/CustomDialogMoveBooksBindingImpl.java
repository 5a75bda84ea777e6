/*
 * Concrete move-books dialog binding. A static table maps each view id to a slot, mapBindings
 * walks the root once to fill a fourteen-slot array from that table, and the private constructor
 * casts each slot into the matching public field. After that the views stay fixed, and the binding
 * only tracks a dirty flag. invalidateAll sets the flag and schedules executeBindings, which
 * clears it, because no variables or observed fields are present.
 */
package es.selsaren.q.applibros.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import es.selsaren.q.applibros.R;

public class CustomDialogMoveBooksBindingImpl extends CustomDialogMoveBooksBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at start, so a rebind is pending until executeBindings first runs; the
     * value is 1 after invalidateAll and 0 after a rebind.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        // Slots 1 to 13 hold the views with ids and slot 0 holds the root, which is why the array
        // size below is 14.
        sViewsWithIds.put(R.id.moveBooksTitle, 1);
        sViewsWithIds.put(R.id.moveBooksText1, 2);
        sViewsWithIds.put(R.id.linearLayout5, 3);
        sViewsWithIds.put(R.id.moveLibraryTextInput, 4);
        sViewsWithIds.put(es.selsaren.q.applibros.production.R.id.moveLibraryAutoComplete, 5);
        sViewsWithIds.put(R.id.linearLayout3, 6);
        sViewsWithIds.put(R.id.moveRoomTextInput, 7);
        sViewsWithIds.put(es.selsaren.q.applibros.production.R.id.moveRoomAutoComplete, 8);
        sViewsWithIds.put(R.id.linearLayout4, 9);
        sViewsWithIds.put(R.id.moveBookShelfTextInput, 10);
        sViewsWithIds.put(es.selsaren.q.applibros.production.R.id.moveBookShelfAutoComplete, 11);
        sViewsWithIds.put(es.selsaren.q.applibros.production.R.id.btnMove, 12);
        sViewsWithIds.put(es.selsaren.q.applibros.production.R.id.btnCancel, 13);
    }

    public CustomDialogMoveBooksBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CustomDialogMoveBooksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot, not in slot order. For example, btnCancel was mapped to 13
        // and btnMove to 12, so bindings[13] is cast to Button and passed first, ahead of
        // bindings[12]. Adding a view means updating the table, the array size and this argument
        // list together.
        super(bindingComponent, root, 0, (Button) bindings[13], (Button) bindings[12], (LinearLayout) bindings[6], (LinearLayout) bindings[9], (LinearLayout) bindings[3], (AutoCompleteTextView) bindings[11], (TextInputLayout) bindings[10], (TextView) bindings[2], (TextView) bindings[1], (AutoCompleteTextView) bindings[5], (TextInputLayout) bindings[4], (AutoCompleteTextView) bindings[8], (TextInputLayout) bindings[7]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared, then setRootTag records this binding on the root so it
        // can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No value is stored; every variableId is answered with true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
