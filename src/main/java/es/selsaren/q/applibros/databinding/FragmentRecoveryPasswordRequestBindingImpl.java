/*
 * Keeps the password-recovery request screen in step with a RecoveryPasswordViewModel and sends
 * the sign-in button's click back to it. Setting the view model, a change in its viewState or
 * userAuthentication LiveData, and invalidateAll each mark bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock. It then pushes only
 * the affected values into the views through BindingAdapterKt. The click goes through mCallback5
 * to _internalCallbackOnClick, which hands the email text to onRequestCodeForRecoverPassword.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.selsaren.q.applibros.BR;
import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.generated.callback.OnClickListener;

public class FragmentRecoveryPasswordRequestBindingImpl extends FragmentRecoveryPasswordRequestBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id, each mapped to its slot in the bindings array. Slots 0 to 3
        // hold the views that take bound values, so these ids fill slots 4 to 7 of the 8 slots
        // that the public constructor asks mapBindings for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.transparentToolbar, 4);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.imageViewSignIn, 5);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.textView, 6);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.emailEditText, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback5;

    public FragmentRecoveryPasswordRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRecoveryPasswordRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: viewState in slot 0 and userAuthentication in
        // slot 1. onFieldChange and updateLiveDataRegistration use the same indices.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            );
        // Clears the tags on the views that carry bound values once mapBindings has located them.
        this.btnSignin.setTag(null);
        this.emailTextInput.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        // Leaves mDirtyFlags at 0x8, so the first executeBindings sets the click listener and
        // hint. Because 0x8 lies inside both the 0xd and 0xe masks, that pass also reads both
        // LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already enables every block in
                // executeBindings and other pending bits would add nothing.
                mDirtyFlags = 0x8L;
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
        // 28 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false and leaves the binding untouched.
        if (28 == variableId) {
            setViewModel((es.selsaren.q.applibros.screens.login.RecoveryPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable es.selsaren.q.applibros.screens.login.RecoveryPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks. A new view model, or null, therefore
            // makes executeBindings re-read and re-register both LiveData fields, but it does not
            // redo the 0x8 setup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observed slot to its handler; an unknown slot is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelUserAuthentication((androidx.lifecycle.LiveData<es.selsaren.q.applibros.screens.login.AuthenticationState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ViewState> ViewModelViewState, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1. Returning true tells the base class
        // that the binding is dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above for slot 1, setting bit 0x2.
     */
    private boolean onChangeViewModelUserAuthentication(androidx.lifecycle.LiveData<es.selsaren.q.applibros.screens.login.AuthenticationState> ViewModelUserAuthentication, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock. A change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        es.selsaren.q.applibros.bindings.ViewState viewModelViewStateGetValue = null;
        es.selsaren.q.applibros.screens.login.AuthenticationState viewModelUserAuthenticationGetValue = null;
        es.selsaren.q.applibros.screens.login.RecoveryPasswordViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ViewState> viewModelViewState = null;
        androidx.lifecycle.LiveData<es.selsaren.q.applibros.screens.login.AuthenticationState> viewModelUserAuthentication = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so viewState is re-read when it changed, when the view model was
            // replaced, or after a full invalidation. For example, a viewState emission sets only
            // 0x1, so this block and bindViewState run while the userAuthentication block (mask
            // 0xe) is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                    // Swaps the LiveData watched in slot 0 for the current one, or for none when
                    // the view model is null, so an earlier view model's viewState no longer
                    // raises bit 0x1.
                    updateLiveDataRegistration(0, viewModelViewState);


                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        viewModelViewStateGetValue = viewModelViewState.getValue();
                    }
            }
            // 0xe is 0x2|0x4|0x8; a userAuthentication emission sets only 0x2, which 0xd excludes.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userAuthentication
                        viewModelUserAuthentication = viewModel.getUserAuthentication();
                    }
                    updateLiveDataRegistration(1, viewModelUserAuthentication);


                    if (viewModelUserAuthentication != null) {
                        // read viewModel.userAuthentication.getValue()
                        viewModelUserAuthenticationGetValue = viewModelUserAuthentication.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only under 0x8, since neither the listener nor the hint string depends on the
            // view model.
            this.btnSignin.setOnClickListener(mCallback5);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.setTextInputLayoutHint(this.emailTextInput, this.emailTextInput.getResources().getString(R.string.email_reistered));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when the view model or its viewState is null, or when the LiveData
            // holds no value yet.
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.btnSignin, viewModelViewStateGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindStatus(this.imageView, viewModelUserAuthenticationGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        es.selsaren.q.applibros.screens.login.RecoveryPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so a concurrent setViewModel cannot swap it
        // between the check and the call. With no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull && emailEditText != null) {

            // emailEditText.getText()
            emailEditText.getText();
            // emailEditText.getText() != null
            boolean thisGetEmailJavaLangObjectNull = false;

            thisGetEmailJavaLangObjectNull = (emailEditText.getText()) != (null);
            if (thisGetEmailJavaLangObjectNull) {


                // emailEditText.getText().toString()
                String thisGetEmailToString = emailEditText.getText().toString();
                // An empty field passes an empty string; no check on the content is made here.
                viewModel.onRequestCodeForRecoverPassword(thisGetEmailToString);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel.userAuthentication
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
