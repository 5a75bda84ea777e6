/*
 * Binds the loan history layout to one view model and observes that model's loading LiveData. The
 * current LoadingStatus goes to the progress bar through bindLoading. Setting the view model sets
 * bit 0x2, a change in the LiveData sets bit 0x1, and either one requests a rebind.
 * executeBindings takes the bits, re-registers the observer and updates the progress bar.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.selsaren.q.applibros.BR;
import es.selsaren.q.applibros.R;

public class FragmentLoanHistoryBindingImpl extends FragmentLoanHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps ids to slots 2 to 6. Slot 0 is the root and slot 1 is the loading view, both found
        // by binding tag, so the bindings array needs 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loanHistoryTextInput, 2);
        sViewsWithIds.put(R.id.loanHistoryEditText, 3);
        sViewsWithIds.put(R.id.loanHistoryRecycler, 4);
        sViewsWithIds.put(R.id.emptyState, 5);
        sViewsWithIds.put(R.id.emptyStateImg, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentLoanHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLoanHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot is needed: slot 0, for the loading LiveData.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.loading.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind. It lies inside the 0x7 mask, so it forces the only
                // block to run.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the BR id of the view model. Any other id returns false, and a value of the wrong
        // type fails at the cast.
        if (16 == variableId) {
            setLoanHistoryViewModel((es.selsaren.q.applibros.screens.loanshistory.LoanHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoanHistoryViewModel(@Nullable es.selsaren.q.applibros.screens.loanshistory.LoanHistoryViewModel LoanHistoryViewModel) {
        // Stores the field before setting bit 0x2, so a pass that sees the bit also reads the new
        // model.
        this.mLoanHistoryViewModel = LoanHistoryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoanHistoryViewModelLoading((androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.LoadingStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoanHistoryViewModelLoading(androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.LoadingStatus> LoanHistoryViewModelLoading, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1 and asks for a rebind.
        if (fieldId == BR._all) {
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
        // Flags are taken and cleared under the lock, so changes made during the pass set new bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        es.selsaren.q.applibros.screens.loanshistory.LoanHistoryViewModel loanHistoryViewModel = mLoanHistoryViewModel;
        es.selsaren.q.applibros.bindings.LoadingStatus loanHistoryViewModelLoadingGetValue = null;
        androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.LoadingStatus> loanHistoryViewModelLoading = null;

        // Mask 0x7 covers all three bits, so any change re-fetches the LiveData. For example,
        // setting a new model (0x2) re-registers slot 0 on that model's loading LiveData and reads
        // its current value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (loanHistoryViewModel != null) {
                    // read loanHistoryViewModel.loading
                    loanHistoryViewModelLoading = loanHistoryViewModel.getLoading();
                }
                updateLiveDataRegistration(0, loanHistoryViewModelLoading);

                // The value stays null when there is no model, no LiveData or no value yet, and
                // bindLoading receives that null.
                if (loanHistoryViewModelLoading != null) {
                    // read loanHistoryViewModel.loading.getValue()
                    loanHistoryViewModelLoadingGetValue = loanHistoryViewModelLoading.getValue();
                }
        }
        // Uses the same mask as the read above, so the value passed to bindLoading always comes
        // from this pass.
        if ((dirtyFlags & 0x7L) != 0) {

            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindLoading(this.loading, loanHistoryViewModelLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loanHistoryViewModel.loading
        flag 1 (0x2L): loanHistoryViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
