/*
 * Binds the my-profile layout to a user record and a MyProfileViewModel, keeping pending work as
 * bits in mDirtyFlags. Setters and LiveData change callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock and refreshes only the views
 * whose masks match. The view model's viewState and apiStatus LiveData are observed as local
 * fields 0 and 1, and their registrations are renewed on each rebind. Clicks on editImg and
 * btnEdit come back through _internalCallbackOnClick, which forwards them to the view model when
 * one is set.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.selsaren.q.applibros.R;

public class FragmentMyProfileBindingImpl extends FragmentMyProfileBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    /**
     * Null because nothing is included into this layout; it goes straight to mapBindings in the
     * public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts views that take no bound value into slots 9 to 13 of the bindings array; slots 0 to
        // 8 hold the root and the eight views that receive values or listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintPhotos, 9);
        sViewsWithIds.put(R.id.imageTaken, 10);
        sViewsWithIds.put(R.id.nameLayout, 11);
        sViewsWithIds.put(R.id.nameTextInput, 12);
        sViewsWithIds.put(R.id.lastNameTextInput, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private es.selsaren.q.applibros.generated.callback.OnClickListener mCallback37;
    /**
     * mCallback36 goes on editImg with source id 1 and mCallback37 on btnEdit with source id 2;
     * both route to _internalCallbackOnClick.
     */
    private es.selsaren.q.applibros.generated.callback.OnClickListener mCallback36;

    public FragmentMyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array size: slot 0 for the root plus slots 1 to 13 for the views
        // passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching LiveData ids 0 and 1 in
        // onFieldChange. Each cast assumes its slot holds that view type, so changing slot numbers
        // here or in sViewsWithIds breaks the casts.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the root and on the bound views now that mapBindings has located them
        // and they are held in fields.
        this.btnEdit.setTag(null);
        this.editImg.setTag(null);
        this.imageProfile.setTag(null);
        this.imageView.setTag(null);
        this.lastNameEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEditText.setTag(null);
        this.profileHeaderEmail.setTag(null);
        this.profileHeaderName.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback37 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 2);
        // The source ids given here, 2 and 1, are the cases switched on in
        // _internalCallbackOnClick.
        mCallback36 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones field initializer with the full-invalidate bit. The first
        // executeBindings therefore sets the listeners, the user views and both LiveData
        // registrations.
        invalidateAll();
    }

    /**
     * Assigns only 0x10 rather than OR-ing in bits. Every mask tested in executeBindings (0x10,
     * 0x14, 0x19, 0x1a, 0x1b) contains 0x10, so this one bit makes every block run, and dropping
     * other pending bits loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit awaits executeBindings; it reads under the same lock the setters and
     * change callbacks write under.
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
     * Sets a layout variable by id: 27 goes to setUser, 28 to setViewModel, and any other id
     * returns false. A value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setUser((es.selsaren.q.applibros.database.user.UserDatabaseItem) variable);
        }
        else if (28 == variableId) {
            setViewModel((es.selsaren.q.applibros.screens.account.MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x4 makes the next pass re-read all five user strings and reapply the avatar and four
     * texts. Notifying id 27 reports the change to property listeners on this binding.
     */
    public void setUser(@Nullable es.selsaren.q.applibros.database.user.UserDatabaseItem User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Flag 0x8 is in masks 0x19, 0x1a and 0x1b but not 0x14. For example, dirty 0x8 re-reads and
     * re-registers both LiveData values, while 0x8 & 0x14 is 0, so the user views are left alone.
     */
    public void setViewModel(@Nullable es.selsaren.q.applibros.screens.account.MyProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits: local field 0 is viewModel.viewState and 1 is
     * viewModel.apiStatus. Other ids return false, so no rebind is asked for.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelApiStatus((androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ApiStatus>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets flag 0x1; returning true tells the base
     * class to schedule a rebind.
     */
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ViewState> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelApiStatus(androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ApiStatus> ViewModelApiStatus, int fieldId) {
        if (fieldId == 0) {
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
        // Copies and zeroes the flags in one locked step. A change arriving mid-pass sets fresh
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        es.selsaren.q.applibros.database.user.UserDatabaseItem user = mUser;
        es.selsaren.q.applibros.screens.account.MyProfileViewModel viewModel = mViewModel;
        java.lang.String userSurname = null;
        java.lang.String userName = null;
        java.lang.String userEmail = null;
        java.lang.String userPhoto = null;
        java.lang.String userCompleteName = null;
        es.selsaren.q.applibros.bindings.ViewState viewModelViewStateGetValue = null;
        androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ApiStatus> viewModelApiStatus = null;
        es.selsaren.q.applibros.bindings.ApiStatus viewModelApiStatusGetValue = null;
        androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ViewState> viewModelViewState = null;

        // 0x14 is user (0x4) or full invalidate (0x10). With a null user all five strings stay
        // null and are applied as null to the avatar and texts below.
        if ((dirtyFlags & 0x14L) != 0) {

                if (user != null) {
                    // read user fields
                    userSurname = user.getSurname();
                    userName = user.getName();
                    userEmail = user.getEmail();
                    userPhoto = user.getPhoto();
                    userCompleteName = user.getCompleteName();
                }
        }
        // 0x1b covers viewState, apiStatus, viewModel and full invalidate. The inner masks split
        // it, so a viewState change alone (0x1) skips the apiStatus read.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                    // Runs even when viewModel is null, so local field 0 always follows whichever
                    // LiveData the current view model exposes, or none.
                    updateLiveDataRegistration(0, viewModelViewState);


                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        viewModelViewStateGetValue = viewModelViewState.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.apiStatus
                        viewModelApiStatus = viewModel.getApiStatus();
                    }
                    updateLiveDataRegistration(1, viewModelApiStatus);


                    if (viewModelApiStatus != null) {
                        // read viewModel.apiStatus.getValue()
                        viewModelApiStatusGetValue = viewModelApiStatus.getValue();
                    }
            }
        }
        // Listeners are set only on full invalidation, which the constructor triggers. They read
        // mViewModel at click time, so setViewModel never needs to set them again.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnEdit.setOnClickListener(mCallback37);
            this.editImg.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindImageAvatar(this.imageProfile, userPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameEditText, userSurname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileHeaderEmail, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileHeaderName, userCompleteName);
        }
        // The apiStatus value is null when there is no view model or no value yet, and bindStatus
        // receives it as is.
        if ((dirtyFlags & 0x1aL) != 0) {

            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindStatus(this.imageView, viewModelApiStatusGetValue);
        }
        // The single viewState value is applied to both name fields, so they always change
        // together.
        if ((dirtyFlags & 0x19L) != 0) {

            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.lastNameEditText, viewModelViewStateGetValue);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.nameEditText, viewModelViewStateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 2 is btnEdit and case 1 is editImg, matching the ids given when the callbacks were
        // built.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                es.selsaren.q.applibros.screens.account.MyProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onEventButtonEditSave(btnEdit.getText().toString())
                java.lang.String viewModelOnEventButtonEditSaveBtnEditGetTextToString = null;
                // btnEdit.getText().toString()
                java.lang.String btnEditGetTextToString = null;
                // btnEdit.getText()
                java.lang.CharSequence btnEditGetText = null;
                // btnEdit
                android.widget.Button btnEdit = this.btnEdit;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Does nothing without a view model or with null button text; otherwise the
                // button's current label, as a String, goes to onEventButtonEditSave.
                if (viewModelJavaLangObjectNull && btnEdit != null) {




                    btnEdit.getText();


                    btnEditGetText = btnEdit.getText();

                    if ((btnEdit.getText()) != (null)) {


                        btnEdit.getText();
                        btnEditGetText = btnEdit.getText();


                        btnEditGetTextToString = btnEditGetText.toString();


                        viewModelOnEventButtonEditSaveBtnEditGetTextToString = btnEditGetTextToString;

                        viewModel.onEventButtonEditSave(viewModelOnEventButtonEditSaveBtnEditGetTextToString);
                    }
                }
                break;
            }
            // An editImg click calls onEventCameraClicked, but only if a view model has been set.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                es.selsaren.q.applibros.screens.account.MyProfileViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEventCameraClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel.apiStatus
        flag 2 (0x4L): user
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
