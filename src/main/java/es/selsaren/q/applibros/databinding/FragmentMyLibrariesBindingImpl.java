/*
 * Concrete binding for fragment_my_libraries. It finds its views by index, attaches one click
 * listener to the floating action button and sends that click to the current MyLibrariesViewModel.
 * mDirtyFlags, guarded by synchronized(this), gets bit 0x2 from invalidateAll and bit 0x1 from
 * setMyLibrariesViewModel; executeBindings takes and clears the bits, and only bit 0x2 attaches
 * the listener. The click handler reads the model field when a click arrives, so replacing the
 * model needs no change to the views.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.selsaren.q.applibros.R;

public class FragmentMyLibrariesBindingImpl extends FragmentMyLibrariesBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 come from this table. Slots 0 (the root) and 1 (the fab) are not listed,
        // and they are the two views whose tags the constructor clears.
        sViewsWithIds.put(R.id.myLibrariesRecycler, 2);
        sViewsWithIds.put(R.id.bottomBar, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    // dirty flag, all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMyLibrariesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyLibrariesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.fab.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, replacing the initial all-ones value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the view model's variable id, the same number the setter passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (18 == variableId) {
            setMyLibrariesViewModel((es.selsaren.q.applibros.screens.mylibraries.MyLibrariesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyLibrariesViewModel(@Nullable es.selsaren.q.applibros.screens.mylibraries.MyLibrariesViewModel MyLibrariesViewModel) {
        this.mMyLibrariesViewModel = MyLibrariesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Example: with the flags at 0, this leaves 0x1, and the next executeBindings clears it
        // without attaching anything, because 0x1 & 0x2 is 0.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field ever reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock keeps any bit set after this point for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        es.selsaren.q.applibros.screens.mylibraries.MyLibrariesViewModel myLibrariesViewModel = mMyLibrariesViewModel;
        // Only the first pass, or a pass after invalidateAll, attaches the fab listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.fab.setOnClickListener(mCallback62);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // myLibrariesViewModel
        es.selsaren.q.applibros.screens.mylibraries.MyLibrariesViewModel myLibrariesViewModel = mMyLibrariesViewModel;
        // myLibrariesViewModel != null
        boolean myLibrariesViewModelJavaLangObjectNull = false;



        myLibrariesViewModelJavaLangObjectNull = (myLibrariesViewModel) != (null);
        // Every click that reaches this method calls onEventFabClicked, whatever sourceId is; if
        // no model is set, the click is dropped.
        if (myLibrariesViewModelJavaLangObjectNull) {


            myLibrariesViewModel.onEventFabClicked();
        }
    }
}
