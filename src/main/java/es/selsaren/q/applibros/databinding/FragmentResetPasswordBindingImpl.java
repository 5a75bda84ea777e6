/*
 * Keeps the reset-password screen in step with a RecoveryPasswordViewModel and passes the reset
 * button's click back to it. A new view model, a change in its viewState or authenticationState
 * LiveData, and invalidateAll each set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock. Through BindingAdapterKt it applies viewState
 * to the button and to all three input layouts, and authenticationState to imageView. The click
 * goes through mCallback33 to _internalCallbackOnClick, which reads the three text fields and
 * calls onResetPassword.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.selsaren.q.applibros.BR;
import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.generated.callback.OnClickListener;

public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id, mapped to slots 6 to 11 of the 12-slot bindings array. Slots 0
        // to 5 hold the root, the three input layouts, the button and imageView, which take bound
        // values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.transparentToolbar, 6);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.imageViewSignIn, 7);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.textView, 8);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.emailEditText, 9);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.passEditText, 10);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.repeatPassEditText, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback33;

    public FragmentResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: viewState in slot 0 and authenticationState in slot 1, matching the
        // indices used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            );
        // Clears the tags on every view that carries bound values once mapBindings has located it.
        this.btnResetPass.setTag(null);
        this.emailTextInput.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passTextInput.setTag(null);
        this.repeatPassTextInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new OnClickListener(this, 1);
        // Leaves mDirtyFlags at 0x8, so the first pass sets the listener and the three hints.
        // Because 0x8 is in both the 0xd and 0xe masks, that pass also reads both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x8 by itself already enables every block of
                // executeBindings.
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
        // 28 matches the id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false.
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
            // 0x4 is in both the 0xd and 0xe masks, so a new view model, or null, re-reads and
            // re-registers both LiveData fields without repeating the 0x8 setup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observed slot to its handler; any other slot counts as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelAuthenticationState((androidx.lifecycle.LiveData<es.selsaren.q.applibros.screens.login.AuthenticationState>) object, fieldId);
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
    private boolean onChangeViewModelAuthenticationState(androidx.lifecycle.LiveData<es.selsaren.q.applibros.screens.login.AuthenticationState> ViewModelAuthenticationState, int fieldId) {
        // Same rule for slot 1, setting bit 0x2.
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
            // Copies and clears the flags under the lock, so changes made during this pass
            // schedule a new one rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        es.selsaren.q.applibros.bindings.ViewState viewModelViewStateGetValue = null;
        es.selsaren.q.applibros.screens.login.AuthenticationState viewModelAuthenticationStateGetValue = null;
        es.selsaren.q.applibros.screens.login.RecoveryPasswordViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ViewState> viewModelViewState = null;
        androidx.lifecycle.LiveData<es.selsaren.q.applibros.screens.login.AuthenticationState> viewModelAuthenticationState = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. A viewState emission sets only 0x1, so this block and the four
            // bindViewState calls run, while the authenticationState block and bindStatus are
            // skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                    // Replaces the LiveData watched in slot 0, or drops it when the view model is
                    // null, so a previous view model's viewState stops raising bit 0x1.
                    updateLiveDataRegistration(0, viewModelViewState);


                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        viewModelViewStateGetValue = viewModelViewState.getValue();
                    }
            }
            // 0xe is 0x2|0x4|0x8. An authenticationState emission sets only 0x2, which leaves 0xd
            // false, so only bindStatus on imageView runs.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authenticationState
                        viewModelAuthenticationState = viewModel.getAuthenticationState();
                    }
                    updateLiveDataRegistration(1, viewModelAuthenticationState);


                    if (viewModelAuthenticationState != null) {
                        // read viewModel.authenticationState.getValue()
                        viewModelAuthenticationStateGetValue = viewModelAuthenticationState.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only under 0x8, since the listener and the hint strings never depend on the
            // view model.
            this.btnResetPass.setOnClickListener(mCallback33);
            // The field named emailTextInput shows the recovery_password_code hint, and its text
            // becomes the first argument of onResetPassword.
            es.selsaren.q.applibros.bindings.BindingAdapterKt.setTextInputLayoutHint(this.emailTextInput, this.emailTextInput.getResources().getString(R.string.recovery_password_code));
            es.selsaren.q.applibros.bindings.BindingAdapterKt.setTextInputLayoutHint(this.passTextInput, this.passTextInput.getResources().getString(R.string.password));
            es.selsaren.q.applibros.bindings.BindingAdapterKt.setTextInputLayoutHint(this.repeatPassTextInput, this.repeatPassTextInput.getResources().getString(R.string.repeat_password));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // All four views get the same ViewState value, which is null when the view model, its
            // viewState or the LiveData's value is missing.
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.btnResetPass, viewModelViewStateGetValue);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.emailTextInput, viewModelViewStateGetValue);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.passTextInput, viewModelViewStateGetValue);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.repeatPassTextInput, viewModelViewStateGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindStatus(this.imageView, viewModelAuthenticationStateGetValue);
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



        // Reads the view model once into a local, so a concurrent setViewModel cannot change it
        // between the check and the call; with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull && emailEditText != null) {

            // emailEditText.getText()
            emailEditText.getText();
            // emailEditText.getText() != null
            boolean thisGetEmailJavaLangObjectNull = false;

            thisGetEmailJavaLangObjectNull = (emailEditText.getText()) != (null);
            // Each of the three fields must have non-null text before the next is checked. If any
            // one is null, onResetPassword is not called at all.
            if (thisGetEmailJavaLangObjectNull && passEditText != null) {

                // passEditText.getText()
                passEditText.getText();
                // passEditText.getText() != null
                boolean thisGetPassJavaLangObjectNull = false;

                thisGetPassJavaLangObjectNull = (passEditText.getText()) != (null);
                if (thisGetPassJavaLangObjectNull && repeatPassEditText != null) {

                    // repeatPassEditText.getText()
                    repeatPassEditText.getText();
                    // repeatPassEditText.getText() != null
                    boolean thisGetRepeatPassJavaLangObjectNull = false;

                    thisGetRepeatPassJavaLangObjectNull = (repeatPassEditText.getText()) != (null);
                    if (thisGetRepeatPassJavaLangObjectNull) {


                        // emailEditText.getText().toString()
                        String thisGetEmailToString = emailEditText.getText().toString();
                        // passEditText.getText().toString()
                        String thisGetPassToString = passEditText.getText().toString();
                        // repeatPassEditText.getText().toString()
                        String thisGetRepeatPassToString = repeatPassEditText.getText().toString();

                        // Arguments go in the order emailEditText, passEditText,
                        // repeatPassEditText. Empty fields give empty strings, and nothing here
                        // compares the two passwords.
                        viewModel.onResetPassword(thisGetEmailToString, thisGetPassToString, thisGetRepeatPassToString);
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel.authenticationState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
