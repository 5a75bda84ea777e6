/*
 * Concrete activity_main binding. It finds the layout's views once, at construction, and keeps a
 * dirty-flag word that says whether a rebind is pending. The public constructor maps the view tree
 * into a two-slot array, and the private one casts the slots into fields and then invalidates.
 * Invalidating schedules executeBindings, whose only work is to clear the flags, because no
 * variables or observed fields exist.
 */
package es.selsaren.q.applibros.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import es.selsaren.q.applibros.production.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so a pending rebind is reported before the first invalidateAll.
     * It is 1 after invalidateAll and 0 once executeBindings has run.
     */
    private long mDirtyFlags = -1;
    private final CoordinatorLayout mboundView0;

    static {
        // The toolbar's id is mapped to slot 1 because slot 0 always holds the root view; that is
        // why mapBindings is asked for an array of size 2.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which matches onFieldChange ignoring every
        // change. bindings[1] must be a MaterialToolbar, or the cast throws.
        super(bindingComponent, root, 0, (MaterialToolbar) bindings[1]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, after the root's plain tag is cleared, so the
        // binding can later be found from that view.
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
        // No value is stored; the call returns true for any variableId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock is all a rebind does, which ends
            // hasPendingBindings reporting true.
            this.mDirtyFlags = 0;
        }
    }
}
