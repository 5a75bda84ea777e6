/*
 * Implements FragmentSearchBinding by locating the layout's views once and keeping the loading
 * ProgressBar in step with the view model's loading LiveData. Changes are recorded as bits in
 * mDirtyFlags under a lock, and requestRebind schedules executeBindings. That method takes and
 * clears the bits, re-reads searchViewModel.getLoading() and passes the current value to
 * bindLoading. The LiveData is observed through slot 0 of updateLiveDataRegistration; its
 * notifications arrive in onFieldChange and set bit 0x1 for the next pass.
 */
package es.selsaren.q.applibros.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.selsaren.q.applibros.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    /**
     * The layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array. Slot 0 (the root) and slot 1 (loading) are
        // not listed: views with binding expressions are found through tags in the layout, and the
        // constructor clears those tags with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchTitleTextInput, 2);
        sViewsWithIds.put(R.id.searchTitleEditText, 3);
        sViewsWithIds.put(R.id.searchAuthorTextInput, 4);
        sViewsWithIds.put(R.id.searchAuthorEditText, 5);
        sViewsWithIds.put(R.id.btn_signin, 6);
        sViewsWithIds.put(R.id.searchBookRecycler, 7);
        sViewsWithIds.put(R.id.emptyState, 8);
        sViewsWithIds.put(R.id.emptyStateImg, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array, covering slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 observed field slot. Each cast index must match the slot mapping; for example,
        // slot 6 is the Button btn_signin.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        this.loading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only the initial-binding bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because any of the three bits triggers the same full
                // update in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is also true before the constructor finishes, because mDirtyFlags starts with
            // every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the id this binding uses for its view model, and notifyPropertyChanged uses the
        // same value. Any other id leaves the binding unchanged and returns false.
        if (26 == variableId) {
            setSearchViewModel((es.selsaren.q.applibros.screens.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchViewModel(@Nullable es.selsaren.q.applibros.screens.search.SearchViewModel SearchViewModel) {
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        // Bit 0x2 makes the next pass fetch the new view model's LiveData and move the observer to
        // it.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchViewModelLoading((androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.LoadingStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchViewModelLoading(androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.LoadingStatus> SearchViewModelLoading, int fieldId) {
        // Only fieldId 0, which is reported when the observed LiveData emits, marks bit 0x1; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags under the lock, so a change that arrives while views are
            // being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.LoadingStatus> androidXLifecycleLiveDataLoadingStatusGetSearchViewModelLoading = null;
        es.selsaren.q.applibros.screens.search.SearchViewModel searchViewModel = mSearchViewModel;
        es.selsaren.q.applibros.bindings.LoadingStatus searchViewModelLoadingValue = null;

        // Worked case: a view model set before the first frame leaves 0x4 | 0x2 = 0x6. Since 0x6 &
        // 0x7 is nonzero, the LiveData is fetched and its value read once for both causes.
        if ((dirtyFlags & 0x7L) != 0) {



                if (searchViewModel != null) {
                    // read searchViewModel.loading
                    androidXLifecycleLiveDataLoadingStatusGetSearchViewModelLoading = searchViewModel.getLoading();
                }
                // Runs even when the LiveData is null, so that an observer on a previous view
                // model's LiveData is dropped.
                updateLiveDataRegistration(0, androidXLifecycleLiveDataLoadingStatusGetSearchViewModelLoading);


                if (androidXLifecycleLiveDataLoadingStatusGetSearchViewModelLoading != null) {
                    // read searchViewModel.loading.getValue()
                    searchViewModelLoadingValue = androidXLifecycleLiveDataLoadingStatusGetSearchViewModelLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // bindLoading receives null when there is no view model, no LiveData or no value yet.
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindLoading(this.loading, searchViewModelLoadingValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchViewModel.loading
        flag 1 (0x2L): searchViewModel
        flag 2 (0x4L): initial binding
    */
}
