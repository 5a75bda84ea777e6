/*
 * Implements the my-loans binding in three ways. It maps each view of the inflated layout into the
 * fields, keeps the loading indicator in step with the view model's loading LiveData, and routes
 * clicks on the four filter rows and the floating button to the view model. Changes are recorded
 * as bits in mDirtyFlags: 0x1 means the loading value changed, 0x2 means the view model was
 * replaced, and 0x4 means a full refresh. executeBindings applies these later, reading and
 * clearing them under a lock. Click listeners are created once in the constructor with source ids
 * 1 to 5 and attached on the first full refresh. Each click lands in _internalCallbackOnClick,
 * which reads the view model current at that moment.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.selsaren.q.applibros.R;

/**
 * Implementing the click Listener lets each of the five listener objects call back into
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentMyLoansBindingImpl extends FragmentMyLoansBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to their slot in the bindings array, slots 7 to 25. Slots 0 to 6 are not
     * listed here; they hold the root and the six views whose tags the constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchTextInput, 7);
        sViewsWithIds.put(R.id.searchEditText, 8);
        sViewsWithIds.put(R.id.filterBooksBorrowedImgBkg, 9);
        sViewsWithIds.put(R.id.filterBooksBorrowedImg, 10);
        sViewsWithIds.put(R.id.filterBooksBorrowedText, 11);
        sViewsWithIds.put(R.id.filterBooksGivenImgBkg, 12);
        sViewsWithIds.put(R.id.filterBooksGivenImg, 13);
        sViewsWithIds.put(R.id.filterBooksGivenText, 14);
        sViewsWithIds.put(R.id.filterBooksBorrowedReqImgBkg, 15);
        sViewsWithIds.put(R.id.filterBooksBorrowedReqImg, 16);
        sViewsWithIds.put(R.id.filterBooksBorrowedReqText, 17);
        sViewsWithIds.put(R.id.filterBooksGivenReqImgBkg, 18);
        sViewsWithIds.put(R.id.filterBooksGivenReqImg, 19);
        sViewsWithIds.put(R.id.filterBooksGivenReqText, 20);
        sViewsWithIds.put(R.id.internalRecycler, 21);
        sViewsWithIds.put(R.id.externalRecycler, 22);
        sViewsWithIds.put(R.id.requestSendRecycler, 23);
        sViewsWithIds.put(R.id.requestReceivedRecycler, 24);
        sViewsWithIds.put(R.id.bottomBar, 25);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each listener carries the source id given in the constructor (mCallback23 is 1, 24 is 2, 25
     * is 3, 26 is 4, 27 is 5), and that id selects the case run in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    /**
     * Asks mapBindings for a 26-element array, one slot per view. sIncludes is null, so no
     * included layouts are mapped.
     */
    public FragmentMyLoansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentMyLoansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable values this binding tracks, which is the loading
        // LiveData at local field id 0. Each cast must match the view type in that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            );
        // These six views and the root fill bindings slots 0 to 6. Their tags are reset to null
        // now that the fields hold them.
        this.fab.setTag(null);
        this.filterBooksBorrowed.setTag(null);
        this.filterBooksBorrowedReq.setTag(null);
        this.filterBooksGiven.setTag(null);
        this.filterBooksGivenReq.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup of the binding for
        // that view can find it.
        setRootTag(root);
        // listeners
        mCallback27 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 5);
        mCallback25 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 3);
        mCallback23 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        mCallback26 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 4);
        mCallback24 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 2);
        // Before this call the field initializer leaves every bit set. invalidateAll replaces that
        // with 0x4, so the first executeBindings attaches the listeners and reads the loading
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending 0x1 or 0x2 bits are dropped; that
                // loses nothing because 0x4 alone already passes both 0x7 checks in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones start value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19, the same id the setter passes to notifyPropertyChanged, is
        // accepted. Any other id returns false, and a value of the wrong type throws
        // ClassCastException on the cast.
        if (19 == variableId) {
            setMyLoansViewModel((es.selsaren.q.applibros.screens.myloans.MyLoansViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyLoansViewModel(@Nullable es.selsaren.q.applibros.screens.myloans.MyLoansViewModel MyLoansViewModel) {
        this.mMyLoansViewModel = MyLoansViewModel;
        synchronized(this) {
            // Only 0x2 is added, so the listeners are not attached again, but the next pass
            // rereads loading from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding learn that the bindable view model changed before the rebind
        // is scheduled.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading LiveData registered in executeBindings. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMyLoansViewModelLoading((androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.LoadingStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyLoansViewModelLoading(androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.LoadingStatus> MyLoansViewModelLoading, int fieldId) {
        // Only fieldId 0 marks the loading bit and returns true. Any other fieldId returns false
        // and leaves the flags untouched.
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
            // Copying and clearing inside the lock means a change that arrives while bindings run
            // sets fresh bits for another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.LoadingStatus> myLoansViewModelLoading = null;
        es.selsaren.q.applibros.screens.myloans.MyLoansViewModel myLoansViewModel = mMyLoansViewModel;
        es.selsaren.q.applibros.bindings.LoadingStatus myLoansViewModelLoadingValue = null;

        // 0x7 covers all three bits, so any change rereads the loading LiveData. For example,
        // flags 0x1 pass here (0x1 & 0x7 = 1) but skip the listener block (0x1 & 0x4 = 0).
        if ((dirtyFlags & 0x7L) != 0) {

                if (myLoansViewModel != null) {
                    // read myLoansViewModel.loading
                    myLoansViewModelLoading = myLoansViewModel.getLoading();
                }
                // This is called even with null, so replacing the view model with null, or with
                // one whose getLoading returns null, stops watching the old LiveData. Otherwise
                // the new LiveData is watched under local field 0.
                updateLiveDataRegistration(0, myLoansViewModelLoading);

                if (myLoansViewModelLoading != null) {
                    // read myLoansViewModel.loading.getValue()
                    myLoansViewModelLoadingValue = myLoansViewModelLoading.getValue();
                }
        }
        // Listeners are attached only on a full refresh. They never need rebinding because they
        // read mMyLoansViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.fab.setOnClickListener(mCallback27);
            this.filterBooksBorrowed.setOnClickListener(mCallback23);
            this.filterBooksBorrowedReq.setOnClickListener(mCallback25);
            this.filterBooksGiven.setOnClickListener(mCallback24);
            this.filterBooksGivenReq.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // bindLoading receives null when there is no view model, no LiveData, or no value yet.
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindLoading(this.loading, myLoansViewModelLoadingValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id fixed for each listener in the constructor: cases 1 to 4 are the
        // filter rows and case 5 is fab. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // The field is read at click time, so a view model set after the listeners were
                // attached is still used. If it is null, the click is ignored.
                es.selsaren.q.applibros.screens.myloans.MyLoansViewModel myLoansViewModel = mMyLoansViewModel;
                // myLoansViewModel != null
                boolean myLoansViewModelNull = false;

                myLoansViewModelNull = (myLoansViewModel) != (null);
                if (myLoansViewModelNull) {

                    // The filter label is resolved through the clicked view's resources, so
                    // onFilterClicked receives text rather than a resource id.
                    myLoansViewModel.onFilterClicked(filterBooksBorrowed.getResources().getString(R.string.filter_borrowed_to_me));
                }
                break;
            }
            case 2: {
                es.selsaren.q.applibros.screens.myloans.MyLoansViewModel myLoansViewModel = mMyLoansViewModel;
                // myLoansViewModel != null
                boolean myLoansViewModelNull = false;

                myLoansViewModelNull = (myLoansViewModel) != (null);
                if (myLoansViewModelNull) {

                    // Cases 2 to 4 differ from case 1 only in which view supplies the resources
                    // and which string is passed.
                    myLoansViewModel.onFilterClicked(filterBooksGiven.getResources().getString(R.string.filter_given_from_me));
                }
                break;
            }
            case 3: {
                es.selsaren.q.applibros.screens.myloans.MyLoansViewModel myLoansViewModel = mMyLoansViewModel;
                // myLoansViewModel != null
                boolean myLoansViewModelNull = false;

                myLoansViewModelNull = (myLoansViewModel) != (null);
                if (myLoansViewModelNull) {

                    myLoansViewModel.onFilterClicked(filterBooksBorrowedReq.getResources().getString(R.string.filter_borrowed_req));
                }
                break;
            }
            case 4: {
                es.selsaren.q.applibros.screens.myloans.MyLoansViewModel myLoansViewModel = mMyLoansViewModel;
                // myLoansViewModel != null
                boolean myLoansViewModelNull = false;

                myLoansViewModelNull = (myLoansViewModel) != (null);
                if (myLoansViewModelNull) {

                    myLoansViewModel.onFilterClicked(filterBooksGivenReq.getResources().getString(R.string.filter_given_req));
                }
                break;
            }
            case 5: {
                es.selsaren.q.applibros.screens.myloans.MyLoansViewModel myLoansViewModel = mMyLoansViewModel;
                // myLoansViewModel != null
                boolean myLoansViewModelNull = false;

                myLoansViewModelNull = (myLoansViewModel) != (null);
                if (myLoansViewModelNull) {

                    // Unlike the filter cases, no string is looked up here; only the view model
                    // method is called.
                    myLoansViewModel.onFabSearchButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
