/*
 * Connects the friend book list layout to a FriendDetailViewModel. The constructor maps the views
 * by id into an array, hands them to the base class, builds four click callbacks with source ids 1
 * to 4, and marks the listener bit dirty so that the first executeBindings installs them. Clicks
 * come back through _internalCallbackOnClick, which reads the view model only when the click
 * happens, so setting the model needs no rebind. The only mutable binding state is mDirtyFlags,
 * always read and written under this object's lock.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.selsaren.q.applibros.R;

/**
 * Finds every view of the friend's book list by id. The location icon calls the friend detail view
 * model's onClickLocation, and the sort icons its changeSortedType with their label.
 */
public class FragmentFriendBookListBindingImpl extends FragmentFriendBookListBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its index in the bindings array; index 0 is the root, which needs no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchFriendBookTextInput, 1);
        sViewsWithIds.put(R.id.searchFriendBookEditText, 2);
        sViewsWithIds.put(R.id.filterByLocation, 3);
        sViewsWithIds.put(R.id.filterFriendBookRecylcer, 4);
        sViewsWithIds.put(R.id.booksFriendRecycler, 5);
        sViewsWithIds.put(R.id.loading, 6);
        sViewsWithIds.put(R.id.bottomBar, 7);
        sViewsWithIds.put(R.id.filterOrder, 8);
        sViewsWithIds.put(R.id.bottomBarTitle, 9);
        sViewsWithIds.put(R.id.bottomBarAuthor, 10);
        sViewsWithIds.put(R.id.bottomBarCity, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentFriendBookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root at index 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFriendBookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observable field is watched. Each view is cast by its
        // sViewsWithIds index, e.g. index 5 is booksFriendRecycler, a RecyclerView.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's layout tag was only needed by mapBindings; setRootTag then records this
        // binding on root so a later lookup of the binding for that view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        // Each callback carries its source id; _internalCallbackOnClick switches on it, so the ids
        // must match the cases there.
        mCallback2 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 2);
        mCallback3 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 3);
        mCallback4 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 4);
        // Sets the listener bit and schedules a rebind, so executeBindings attaches the four
        // callbacks on the next pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; bit 0x1, for the view model, has no expression depending on
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so this is true from construction until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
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
        // Sets no dirty bit and asks for no rebind: clicks read mFriendDetailViewModel when they
        // happen, so the new value counts from the next click.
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
            // Copying and clearing under the lock means a change made while bindings run sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only on the first pass or after invalidateAll; setting the view model never brings
        // the code here again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.filterByLocation.setOnClickListener(mCallback1);
            this.bottomBarTitle.setOnClickListener(mCallback2);
            this.bottomBarAuthor.setOnClickListener(mCallback3);
            this.bottomBarCity.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        es.selsaren.q.applibros.screens.frienddetail.FriendDetailViewModel friendDetailViewModel = mFriendDetailViewModel;
        // A click before the view model is set, or after it is set to null, is dropped.
        if (friendDetailViewModel == null) return;
        switch(sourceId) {
            case 1: friendDetailViewModel.onClickLocation(); break;
            // The label comes from the clicked view's resources, so it is the string for the
            // current configuration.
            case 2: friendDetailViewModel.changeSortedType(callbackArg_0.getResources().getString(R.string.filter_by_title)); break;
            case 3: friendDetailViewModel.changeSortedType(callbackArg_0.getResources().getString(R.string.filter_by_author)); break;
            case 4: friendDetailViewModel.changeSortedType(callbackArg_0.getResources().getString(R.string.filter_by_city)); break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): friendDetailViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
