/*
 * Binds the loan history layout. The constructor finds the root, the list and the loading bar by
 * id, passes the two to the base class and marks bit 0x2 dirty. The view model can be set through
 * setFriendDetailViewModel or through setVariable with id 11, but no expression reads it, so
 * executeBindings only clears the flags. The dirty word is read and written under this object's
 * lock.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.selsaren.q.applibros.R;

/**
 * Finds the history list and the loading bar by id. The friend detail view model is stored but no
 * expression reads it.
 */
public class FragmentFriendLoanHistoryBindingImpl extends FragmentFriendLoanHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loanFriendHistoryRecycler, 1);
        sViewsWithIds.put(R.id.loading, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables

    public FragmentFriendLoanHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root at index 0 plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFriendLoanHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the loading bar first, then the list, so indexes 2 and 1 are
        // passed in that order.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag was only needed by mapBindings; setRootTag records this binding on
        // root so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; bit 0x1, kept for the view model, is never set, as nothing
                // depends on it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The field starts with every bit set, so this is true from construction until the
                // first executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the only id accepted; any other returns false so the caller knows the variable was
        // not taken.
        if (11 == variableId) {
            setFriendDetailViewModel((es.selsaren.q.applibros.screens.frienddetail.FriendDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFriendDetailViewModel(@Nullable es.selsaren.q.applibros.screens.frienddetail.FriendDetailViewModel FriendDetailViewModel) {
        // Stores only: no dirty bit is set and no rebind requested, since no expression reads the
        // model.
        this.mFriendDetailViewModel = FriendDetailViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases because localFieldCount is 0, so no field ever reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made meanwhile sets fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): friendDetailViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
