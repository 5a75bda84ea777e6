/*
 * Concrete recommend-book dialog binding. A static table maps six view ids to slots 1 to 6,
 * mapBindings fills a seven-slot array from the root with slot 0 as the root itself, and the
 * private constructor casts the slots into fields. A dirty flag is the only state afterwards.
 * invalidateAll sets it and schedules executeBindings, which clears it.
 */
package es.selsaren.q.applibros.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.selsaren.q.applibros.R;

public class CustomDialogRecommendBookBindingImpl extends CustomDialogRecommendBookBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at start; the value is 1 after invalidateAll and 0 after executeBindings,
     * and hasPendingBindings tests it against zero.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.moveBooksTitle, 1);
        sViewsWithIds.put(R.id.recommendMsg, 2);
        sViewsWithIds.put(R.id.mesgToSend, 3);
        sViewsWithIds.put(es.selsaren.q.applibros.production.R.id.mesgToSendText, 4);
        sViewsWithIds.put(es.selsaren.q.applibros.production.R.id.btnCancel, 5);
        sViewsWithIds.put(es.selsaren.q.applibros.production.R.id.btnSend, 6);
    }

    public CustomDialogRecommendBookBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CustomDialogRecommendBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the field names. btnCancel was mapped to 5 and btnSend
        // to 6, so bindings[5] goes first as btnCancel. mesgToSendText comes from slot 4 and must
        // be a TextInputEditText, or the cast throws.
        super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[6], (TextInputLayout) bindings[3], (TextInputEditText) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared, then setRootTag records this binding on it so the
        // binding can be found again from the root.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, matching the 0 count passed to the superclass, so a field change
        // never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
