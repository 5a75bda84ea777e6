/*
 * Implements FragmentSignInBinding. It locates the sign-in views, sets their hints and click
 * listeners on the initial bind, and keeps the button and five text input layouts in step with the
 * view model's view state LiveData. mDirtyFlags records three causes of work: view state value
 * changed (0x1), view model replaced (0x2) and initial bind (0x4). Setters and the LiveData
 * observer set bits under a lock and request a rebind, and executeBindings takes and clears them.
 * Clicks reach _internalCallbackOnClick through two callback objects told apart by source id: id 1
 * from textHasAccount calls onTermsAndConditions, and id 2 from btnSignin collects five entered
 * strings and calls onCreateAccountClicked.
 */
package es.selsaren.q.applibros.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.selsaren.q.applibros.R;

/**
 * Implements the callback Listener interface so that the OnClickListener objects built in the
 * constructor can route clicks back to _internalCallbackOnClick along with their source id.
 */
public class FragmentSignInBindingImpl extends FragmentSignInBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts to bind.
        sIncludes = null;
        // Slots 8 to 15 come from view ids. Slots 0 to 7 hold views with binding expressions: the
        // root, the five text input layouts, textHasAccount and btnSignin. These are found by
        // their layout tags and untagged in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transparentToolbar, 8);
        sViewsWithIds.put(R.id.imageViewSignIn, 9);
        sViewsWithIds.put(R.id.containerCreateAccount, 10);
        sViewsWithIds.put(R.id.emailEditText, 11);
        sViewsWithIds.put(R.id.nameEditText, 12);
        sViewsWithIds.put(R.id.lastNameEditText, 13);
        sViewsWithIds.put(R.id.passEditText, 14);
        sViewsWithIds.put(R.id.repeatPassEditText, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    /**
     * mCallback52 (source id 1) is attached to textHasAccount, and mCallback53 (source id 2) to
     * btnSignin. Both are created once in the constructor and reused on every later bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public FragmentSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, covering slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field slot is used, for the view state LiveData. Each cast index must match
        // the slot mapping; for example, bindings[7] is btnSignin and bindings[6] is
        // textHasAccount.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            );
        // Clears the binding tags on the views that were found by tag, now that mapBindings has
        // used them.
        this.btnSignin.setTag(null);
        this.emailTextInput.setTag(null);
        this.lastNameTextInput.setTag(null);
        // Slot 0 is the root ConstraintLayout of the layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTextInput.setTag(null);
        this.passTextInput.setTag(null);
        this.repeatPassTextInput.setTag(null);
        this.textHasAccount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        mCallback53 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 2);
        // Sets only the initial-binding bit, so the first executeBindings also runs the one-time
        // hint and listener block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing; that bit alone selects both update blocks in
                // executeBindings.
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
        // 17 is the id used for the login view model, matching notifyPropertyChanged(17). Any
        // other id returns false without changes.
        if (17 == variableId) {
            setLoginViewModel((es.selsaren.q.applibros.screens.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable es.selsaren.q.applibros.screens.login.LoginViewModel LoginViewModel) {
        // The reference is stored before the bit is set, so the pass triggered by requestRebind
        // reads the new view model.
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the new view model's viewState and move the
            // LiveData observer to it; the 0x4 block is not rerun.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, registered in executeBindings with the view
                // state LiveData.
                return onChangeLoginViewModelViewState((androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelViewState(androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ViewState> LoginViewModelViewState, int fieldId) {
        // fieldId 0 is what the LiveData observer reports for a new value, and only that id sets
        // bit 0x1.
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
            // Takes and resets the flags under the lock, so a change made during the update sets
            // fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ViewState> androidXLifecycleLiveDataViewStateGetLoginViewModelViewState = null;
        es.selsaren.q.applibros.screens.login.LoginViewModel loginViewModel = mLoginViewModel;
        es.selsaren.q.applibros.bindings.ViewState loginViewModelViewStateGetValue = null;

        // Any of the three bits leads to re-reading the view state. For example, a new view state
        // value alone gives 0x1, and 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (loginViewModel != null) {
                    // read loginViewModel.viewState
                    androidXLifecycleLiveDataViewStateGetLoginViewModelViewState = loginViewModel.getViewState();
                }
                // Called even with a null LiveData, which removes the observer from a previous
                // view model's LiveData.
                updateLiveDataRegistration(0, androidXLifecycleLiveDataViewStateGetLoginViewModelViewState);


                // getValue returns null until the LiveData holds a value, and that null is then
                // passed on to bindViewState.
                if (androidXLifecycleLiveDataViewStateGetLoginViewModelViewState != null) {
                    // read loginViewModel.viewState.getValue()
                    loginViewModelViewStateGetValue = androidXLifecycleLiveDataViewStateGetLoginViewModelViewState.getValue();
                }
        }
        // Runs only on the initial bind or after invalidateAll. Flags 0x1 or 0x2 alone give 0
        // here, so listeners and hints are not set again on later updates.
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback objects built in the constructor are attached here, so clicks on
            // btnSignin and textHasAccount go through _internalCallbackOnClick.
            this.btnSignin.setOnClickListener(mCallback53);
            // Each hint is resolved from a string resource through that layout's own Resources and
            // applied by setTextInputLayoutHint.
            es.selsaren.q.applibros.bindings.BindingAdapterKt.setTextInputLayoutHint(this.emailTextInput, this.emailTextInput.getResources().getString(R.string.email));
            es.selsaren.q.applibros.bindings.BindingAdapterKt.setTextInputLayoutHint(this.lastNameTextInput, this.lastNameTextInput.getResources().getString(R.string.last_name));
            es.selsaren.q.applibros.bindings.BindingAdapterKt.setTextInputLayoutHint(this.nameTextInput, this.nameTextInput.getResources().getString(R.string.name));
            es.selsaren.q.applibros.bindings.BindingAdapterKt.setTextInputLayoutHint(this.passTextInput, this.passTextInput.getResources().getString(R.string.password));
            es.selsaren.q.applibros.bindings.BindingAdapterKt.setTextInputLayoutHint(this.repeatPassTextInput, this.repeatPassTextInput.getResources().getString(R.string.repeat_password));
            this.textHasAccount.setOnClickListener(mCallback52);
        }
        // Worked case: a view model set before the first frame gives 0x4 | 0x2 = 0x6. The one-time
        // block runs first and then this one, so listeners and hints are in place before the view
        // state is applied.
        if ((dirtyFlags & 0x7L) != 0) {

            // All six views receive the same value, which is null when there is no view model, no
            // LiveData or no value yet.
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.btnSignin, loginViewModelViewStateGetValue);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.emailTextInput, loginViewModelViewStateGetValue);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.lastNameTextInput, loginViewModelViewStateGetValue);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.nameTextInput, loginViewModelViewStateGetValue);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.passTextInput, loginViewModelViewStateGetValue);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.repeatPassTextInput, loginViewModelViewStateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loginViewModel
        es.selsaren.q.applibros.screens.login.LoginViewModel loginViewModel = mLoginViewModel;
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;
        // loginViewModel.onCreateAccountClicked(emailEditText.getText().toString(), nameEditText.getText().toString(), lastNameEditText.getText().toString(), passEditText.getText().toString(), repeatPassEditText.getText().toString())/* lastNameEditText.getText().toString() */
        java.lang.String lastNameEditTextGetTextToString = null;
        // loginViewModel.onCreateAccountClicked(emailEditText.getText().toString(), nameEditText.getText().toString(), lastNameEditText.getText().toString(), passEditText.getText().toString(), repeatPassEditText.getText().toString())/* repeatPassEditText.getText() != null */
        boolean repeatPassEditTextGetTextJavaLangObjectNull = false;
        // loginViewModel.onCreateAccountClicked(emailEditText.getText().toString(), nameEditText.getText().toString(), lastNameEditText.getText().toString(), passEditText.getText().toString(), repeatPassEditText.getText().toString())/* nameEditText.getText() */
        android.text.Editable nameEditTextGetText = null;
        // loginViewModel.onCreateAccountClicked(emailEditText.getText().toString(), nameEditText.getText().toString(), lastNameEditText.getText().toString(), passEditText.getText().toString(), repeatPassEditText.getText().toString())/* passEditText != null */
        boolean passEditTextJavaLangObjectNull = false;
        // loginViewModel.onCreateAccountClicked(emailEditText.getText().toString(), nameEditText.getText().toString(), lastNameEditText.getText().toString(), passEditText.getText().toString(), repeatPassEditText.getText().toString())/* nameEditText.getText().toString() */
        java.lang.String nameEditTextGetTextToString = null;
        // loginViewModel.onCreateAccountClicked(emailEditText.getText().toString(), nameEditText.getText().toString(), lastNameEditText.getText().toString(), passEditText.getText().toString(), repeatPassEditText.getText().toString())/* repeatPassEditText.getText().toString() */
        java.lang.String repeatPassEditTextGetTextToString = null;
        // loginViewModel.onCreateAccountClicked(emailEditText.getText().toString(), nameEditText.getText().toString(), lastNameEditText.getText().toString(), passEditText.getText().toString(), repeatPassEditText.getText().toString())/* repeatPassEditText != null */
        boolean repeatPassEditTextJavaLangObjectNull1 = false;
        // loginViewModel.onCreateAccountClicked(emailEditText.getText().toString(), nameEditText.getText().toString(), lastNameEditText.getText().toString(), passEditText.getText().toString(), repeatPassEditText.getText().toString())/* passEditText.getText().toString() */
        java.lang.String passEditTextGetTextToString = null;
        // loginViewModel.onCreateAccountClicked(emailEditText.getText().toString(), nameEditText.getText().toString(), lastNameEditText.getText().toString(), passEditText.getText().toString(), repeatPassEditText.getText().toString())/* lastNameEditText != null */
        boolean lastNameEditTextJavaLangObjectNull = false;
        // loginViewModel.onCreateAccountClicked(emailEditText.getText().toString(), nameEditText.getText().toString(), lastNameEditText.getText().toString(), passEditText.getText().toString(), repeatPassEditText.getText().toString())/* nameEditText.getText() != null */
        boolean nameEditTextGetTextJavaLangObjectNull = false;
        // loginViewModel.onCreateAccountClicked(emailEditText.getText().toString(), nameEditText.getText().toString(), lastNameEditText.getText().toString(), passEditText.getText().toString(), repeatPassEditText.getText().toString())/* passEditText.getText() */
        android.text.Editable passEditTextGetText = null;
        // loginViewModel.onCreateAccountClicked(emailEditText.getText().toString(), nameEditText.getText().toString(), lastNameEditText.getText().toString(), passEditText.getText().toString(), repeatPassEditText.getText().toString())/* emailEditText.getText() */
        android.text.Editable emailEditTextGetText = null;
        // emailEditText != null
        boolean emailEditTextJavaLangObjectNull = false;
        // loginViewModel.onCreateAccountClicked(emailEditText.getText().toString(), nameEditText.getText().toString(), lastNameEditText.getText().toString(), passEditText.getText().toString(), repeatPassEditText.getText().toString())/* lastNameEditText.getText() != null */
        boolean lastNameEditTextGetTextJavaLangObjectNull = false;
        // loginViewModel.onCreateAccountClicked(emailEditText.getText().toString(), nameEditText.getText().toString(), lastNameEditText.getText().toString(), passEditText.getText().toString(), repeatPassEditText.getText().toString())/* lastNameEditText.getText() */
        android.text.Editable lastNameEditTextGetText = null;
        // loginViewModel.onCreateAccountClicked(emailEditText.getText().toString(), nameEditText.getText().toString(), lastNameEditText.getText().toString(), passEditText.getText().toString(), repeatPassEditText.getText().toString())/* passEditText.getText() != null */
        boolean passEditTextGetTextJavaLangObjectNull = false;
        // loginViewModel.onCreateAccountClicked(emailEditText.getText().toString(), nameEditText.getText().toString(), lastNameEditText.getText().toString(), passEditText.getText().toString(), repeatPassEditText.getText().toString())/* emailEditText.getText().toString() */
        java.lang.String emailEditTextGetTextToString1 = null;
        // loginViewModel.onCreateAccountClicked(emailEditText.getText().toString(), nameEditText.getText().toString(), lastNameEditText.getText().toString(), passEditText.getText().toString(), repeatPassEditText.getText().toString())/* nameEditText != null */
        boolean nameEditTextJavaLangObjectNull1 = false;
        // loginViewModel.onCreateAccountClicked(emailEditText.getText().toString(), nameEditText.getText().toString(), lastNameEditText.getText().toString(), passEditText.getText().toString(), repeatPassEditText.getText().toString())/* repeatPassEditText.getText() */
        android.text.Editable repeatPassEditTextGetText = null;
        // emailEditText.getText() != null
        boolean emailEditTextGetTextJavaLangObjectNull = false;



        // Entry point for both click listeners. The locals above start as null or false and are
        // filled only along the path taken. The view model is read from mLoginViewModel again
        // inside each case, and a null view model means the click does nothing.
        switch(sourceId) {
            // Source id 1, from the listener on textHasAccount.
            case 1: {
                // loginViewModel
                loginViewModel = mLoginViewModel;
                // loginViewModel != null
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {




                    // Called with no arguments; no entered text is read for this click.
                    loginViewModel.onTermsAndConditions();
                }
                break;
            }
            // Source id 2, from the listener on btnSignin. Every field and its text must be
            // non-null for the call to happen.
            case 2: {
                // loginViewModel
                loginViewModel = mLoginViewModel;
                // loginViewModel != null
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {



                    // Each step checks a view, then its getText(), before reading the string. If
                    // any check fails, the nested chain stops and onCreateAccountClicked is not
                    // called, with no error reported.
                    emailEditTextJavaLangObjectNull = (emailEditText) != (null);
                    if (emailEditTextJavaLangObjectNull) {


                        // emailEditText.getText()
                        emailEditTextGetText = emailEditText.getText();

                        emailEditTextGetTextJavaLangObjectNull = (emailEditTextGetText) != (null);
                        if (emailEditTextGetTextJavaLangObjectNull) {




                            // emailEditText.getText().toString()
                            emailEditTextGetTextToString1 = emailEditText.getText().toString();

                            // Fields are read in the order email, name, last name, password,
                            // repeated password, which is also the argument order of
                            // onCreateAccountClicked.
                            nameEditTextJavaLangObjectNull1 = (nameEditText) != (null);
                            if (nameEditTextJavaLangObjectNull1) {


                                // nameEditText.getText()
                                nameEditTextGetText = nameEditText.getText();

                                nameEditTextGetTextJavaLangObjectNull = (nameEditTextGetText) != (null);
                                if (nameEditTextGetTextJavaLangObjectNull) {




                                    // nameEditText.getText().toString()
                                    nameEditTextGetTextToString = nameEditText.getText().toString();

                                    lastNameEditTextJavaLangObjectNull = (lastNameEditText) != (null);
                                    if (lastNameEditTextJavaLangObjectNull) {


                                        // lastNameEditText.getText()
                                        lastNameEditTextGetText = lastNameEditText.getText();

                                        lastNameEditTextGetTextJavaLangObjectNull = (lastNameEditTextGetText) != (null);
                                        if (lastNameEditTextGetTextJavaLangObjectNull) {




                                            // lastNameEditText.getText().toString()
                                            lastNameEditTextGetTextToString = lastNameEditText.getText().toString();

                                            passEditTextJavaLangObjectNull = (passEditText) != (null);
                                            if (passEditTextJavaLangObjectNull) {


                                                // passEditText.getText()
                                                passEditTextGetText = passEditText.getText();

                                                passEditTextGetTextJavaLangObjectNull = (passEditTextGetText) != (null);
                                                if (passEditTextGetTextJavaLangObjectNull) {




                                                    // passEditText.getText().toString()
                                                    passEditTextGetTextToString = passEditText.getText().toString();

                                                    repeatPassEditTextJavaLangObjectNull1 = (repeatPassEditText) != (null);
                                                    if (repeatPassEditTextJavaLangObjectNull1) {


                                                        // repeatPassEditText.getText()
                                                        repeatPassEditTextGetText = repeatPassEditText.getText();

                                                        repeatPassEditTextGetTextJavaLangObjectNull = (repeatPassEditTextGetText) != (null);
                                                        if (repeatPassEditTextGetTextJavaLangObjectNull) {




                                                            // repeatPassEditText.getText().toString()
                                                            repeatPassEditTextGetTextToString = repeatPassEditText.getText().toString();


                                                            // Empty fields still arrive as empty strings,
                                                            // because only a null view or a null Editable stops
                                                            // the chain. No comparison of the two password
                                                            // strings is made here.
                                                            loginViewModel.onCreateAccountClicked(emailEditTextGetTextToString1, nameEditTextGetTextToString, lastNameEditTextGetTextToString, passEditTextGetTextToString, repeatPassEditTextGetTextToString);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
        return;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.viewState
        flag 1 (0x2L): loginViewModel
        flag 2 (0x4L): initial binding
    */
}
