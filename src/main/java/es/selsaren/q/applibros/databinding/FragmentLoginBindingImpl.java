/*
 * Implements the login screen binding in three parts: it maps the inflated views into array slots,
 * it wires five click listeners through one dispatcher to LoginViewModel, and it mirrors two
 * LiveData values from that view model onto the views. Changes are recorded as bits in mDirtyFlags
 * under a lock. setLoginViewModel and invalidateAll then request a rebind, while onFieldChange
 * returns true to report a relevant change. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. The view state goes to the seven input and button
 * views through bindViewState, and the authentication state goes to imageView through bindStatus.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.selsaren.q.applibros.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots 9 to 16 for views that are found only by id. Slots 0
     * to 8 hold the root and the views this class writes to, and the constructor clears their
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewLogin, 9);
        sViewsWithIds.put(R.id.textViewVersion, 10);
        sViewsWithIds.put(R.id.userEditText, 11);
        sViewsWithIds.put(R.id.passEditText, 12);
        sViewsWithIds.put(R.id.layoutRegister, 13);
        sViewsWithIds.put(R.id.textHasAccount, 14);
        sViewsWithIds.put(R.id.separatorLine, 15);
        sViewsWithIds.put(R.id.textSinginWith, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener recoverPasswordCallback;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on: 1 is register,
     * 2 is recover password, 3 is login, 4 is Google and 5 is Facebook.
     */
    private final android.view.View.OnClickListener loginCallback;
    private final android.view.View.OnClickListener registerCallback;
    private final android.view.View.OnClickListener facebookCallback;
    private final android.view.View.OnClickListener googleCallback;

    /**
     * mapBindings fills a 17-slot array, indices 0 to 16, from the root's view tree, and the
     * private constructor then casts each slot into its typed field.
     */
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The casts pair slot numbers with fields in the super constructor's parameter order, so for
     * example slot 5 is btnLogin and slot 1 is userTextInput. The leading 2 reserves observable
     * slot 0 for viewState and slot 1 for authenticationStateLiveData.
     */
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        // Clears the tags of the views that executeBindings writes to, slots 0 to 8, once they
        // have been mapped.
        this.btnLogin.setTag(null);
        this.btnSigninFacebook.setTag(null);
        this.btnSigninGoogle.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passTextInput.setTag(null);
        this.recoverPassword.setTag(null);
        this.register.setTag(null);
        this.userTextInput.setTag(null);
        setRootTag(root);
        // listeners
        recoverPasswordCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 2);
        loginCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 3);
        registerCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        facebookCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 5);
        googleCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 4);
        // Ends by setting the full-setup bit, so the first pass attaches the listeners, sets the
        // hints and reads both LiveData values. The listeners are created just above because that
        // pass reads their fields.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 rather than OR-ing it in. 0x8 belongs to both masks 0xd and 0xe,
     * so this single bit also re-reads both LiveData values as well as running the one-time setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment any bit is recorded until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 17, the same id that setLoginViewModel notifies with. Any other id
     * returns false and changes nothing, and a value for id 17 that is not a LoginViewModel fails
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setLoginViewModel((es.selsaren.q.applibros.screens.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model first and then sets bit 0x4. Because 0x4 is in both 0xd and 0xe, the
     * next pass reloads both LiveData from the new model. Passing null makes that pass push null
     * values to every bound view.
     */
    @Override
    public void setLoginViewModel(@Nullable es.selsaren.q.applibros.screens.login.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Local field id 0 is the viewState LiveData and id 1 is the authentication LiveData, matching
     * the slots passed to updateLiveDataRegistration. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelViewState((androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ViewState>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelAuthenticationStateLiveData((es.selsaren.q.applibros.screens.login.AuthenticationStateLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true only when fieldId is 0. Any other fieldId is reported as not
     * handled.
     */
    private boolean onChangeLoginViewModelViewState(androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ViewState> LoginViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for the authentication LiveData but sets bit 0x2.
     */
    private boolean onChangeLoginViewModelAuthenticationStateLiveData(es.selsaren.q.applibros.screens.login.AuthenticationStateLiveData LoginViewModelAuthenticationStateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock, so a change that arrives during this pass
     * sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model field once into a local, so the whole pass uses one instance even
        // if setLoginViewModel runs at the same time.
        es.selsaren.q.applibros.screens.login.LoginViewModel loginViewModel = mLoginViewModel;
        es.selsaren.q.applibros.bindings.ViewState loginViewModelViewStateValue = null;
        es.selsaren.q.applibros.screens.login.AuthenticationState loginViewModelAuthenticationStateLiveDataValue = null;
        androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ViewState> loginViewModelViewState = null;
        es.selsaren.q.applibros.screens.login.AuthenticationStateLiveData loginViewModelAuthenticationStateLiveData = null;

        // 0xf is the union of all four bits; when none of them is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, meaning the view state changed, the view model was replaced, or
            // everything was invalidated. With flags 0x2 alone this block is skipped and the value
            // stays null, but the later 0xd check is skipped too, so that null is never pushed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.viewState
                        loginViewModelViewState = loginViewModel.getViewState();
                    }
                    // Re-points observable slot 0 at whatever LiveData was found, or at null when
                    // there is no view model. Later changes then reach onFieldChange with local id
                    // 0.
                    updateLiveDataRegistration(0, loginViewModelViewState);


                    if (loginViewModelViewState != null) {
                        // read loginViewModel.viewState.getValue()
                        loginViewModelViewStateValue = loginViewModelViewState.getValue();
                    }
            }
            // 0xe is 0x2|0x4|0x8, the same rule applied to the authentication state and observable
            // slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.authenticationStateLiveData
                        loginViewModelAuthenticationStateLiveData = loginViewModel.getAuthenticationStateLiveData();
                    }
                    updateLiveDataRegistration(1, loginViewModelAuthenticationStateLiveData);


                    if (loginViewModelAuthenticationStateLiveData != null) {
                        // read loginViewModel.authenticationStateLiveData.getValue()
                        loginViewModelAuthenticationStateLiveDataValue = loginViewModelAuthenticationStateLiveData.getValue();
                    }
            }
        }
        // Runs only when invalidateAll has set 0x8. The listeners and the two hint strings never
        // depend on the view model, so they are set once rather than on every change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnLogin.setOnClickListener(loginCallback);
            this.btnSigninFacebook.setOnClickListener(facebookCallback);
            this.btnSigninGoogle.setOnClickListener(googleCallback);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.setTextInputLayoutHint(this.passTextInput, this.passTextInput.getResources().getString(R.string.password));
            this.recoverPassword.setOnClickListener(recoverPasswordCallback);
            this.register.setOnClickListener(registerCallback);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.setTextInputLayoutHint(this.userTextInput, this.userTextInput.getResources().getString(R.string.email));
        }
        // Pushes the same view state value, which may be null, to all seven interactive views so
        // that they change together.
        if ((dirtyFlags & 0xdL) != 0) {

            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.btnLogin, loginViewModelViewStateValue);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.btnSigninFacebook, loginViewModelViewStateValue);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.btnSigninGoogle, loginViewModelViewStateValue);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.passTextInput, loginViewModelViewStateValue);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.recoverPassword, loginViewModelViewStateValue);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.register, loginViewModelViewStateValue);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.userTextInput, loginViewModelViewStateValue);
        }
        // Sends the authentication state value, possibly null, to imageView through bindStatus.
        if ((dirtyFlags & 0xeL) != 0) {

            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindStatus(this.imageView, loginViewModelAuthenticationStateLiveDataValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id fixed when each listener was built. Every case copies
        // mLoginViewModel to a local and does nothing when it is null, so clicks made before a
        // view model is set are dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                es.selsaren.q.applibros.screens.login.LoginViewModel loginViewModel = mLoginViewModel;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {




                    loginViewModel.onRegistrationClicked();
                }
                break;
            }
            // Source 2 is attached to recoverPassword and source 1 above to register.
            case 2: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                es.selsaren.q.applibros.screens.login.LoginViewModel loginViewModel = mLoginViewModel;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {




                    loginViewModel.onRecoverPassword();
                }
                break;
            }
            // The login case reads the text of userEditText and then passEditText. If either
            // getText() returns null, onLoginClicked is never called and the click is dropped.
            case 3: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                es.selsaren.q.applibros.screens.login.LoginViewModel loginViewModel = mLoginViewModel;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {



                    // userEditText != null
                    boolean userEditTextJavaLangObjectNull = false;
                    // userEditText.getText().toString()
                    java.lang.String userEditTextGetTextToString = null;
                    // userEditText.getText()
                    android.text.Editable userEditTextGetText = null;
                    // userEditText
                    com.google.android.material.textfield.TextInputEditText userEditText = this.userEditText;
                    // passEditText != null
                    boolean passEditTextJavaLangObjectNull = false;
                    // passEditText.getText().toString()
                    java.lang.String passEditTextGetTextToString = null;
                    // passEditText.getText()
                    android.text.Editable passEditTextGetText = null;
                    // passEditText
                    com.google.android.material.textfield.TextInputEditText passEditText = this.passEditText;
                    // userEditText.getText() != null
                    boolean userEditTextGetTextJavaLangObjectNull = false;
                    // passEditText.getText() != null
                    boolean passEditTextGetTextJavaLangObjectNull = false;



                    userEditTextJavaLangObjectNull = (userEditText) != (null);
                    if (userEditTextJavaLangObjectNull) {


                        userEditTextGetText = userEditText.getText();
                        userEditTextGetTextJavaLangObjectNull = (userEditTextGetText) != (null);
                        if (userEditTextGetTextJavaLangObjectNull) {


                            userEditTextGetTextToString = userEditTextGetText.toString();
                            passEditTextJavaLangObjectNull = (passEditText) != (null);
                            if (passEditTextJavaLangObjectNull) {


                                passEditTextGetText = passEditText.getText();
                                passEditTextGetTextJavaLangObjectNull = (passEditTextGetText) != (null);
                                if (passEditTextGetTextJavaLangObjectNull) {


                                    passEditTextGetTextToString = passEditTextGetText.toString();

                                    // Both strings are captured at click time, so an empty field
                                    // arrives as an empty string rather than as null.
                                    loginViewModel.onLoginClicked(userEditTextGetTextToString, passEditTextGetTextToString);
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source 4 belongs to btnSigninGoogle and source 5 below to btnSigninFacebook.
            case 4: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                es.selsaren.q.applibros.screens.login.LoginViewModel loginViewModel = mLoginViewModel;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {




                    loginViewModel.onGoogleSigning();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                es.selsaren.q.applibros.screens.login.LoginViewModel loginViewModel = mLoginViewModel;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {




                    loginViewModel.onFacebookSigning();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.viewState
        flag 1 (0x2L): loginViewModel.authenticationStateLiveData
        flag 2 (0x4L): loginViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
