/*
 * Connects the new-library form to a NewLibraryViewModel. It shows the edited library's name,
 * address and thumbnail plus an email text, writes name and address edits back into that library,
 * and routes two clicks to the view model. Setting the view model, or a change in either observed
 * LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits and refreshes only the views they cover. The rebind pass, the click handler and both
 * edit listeners check the view model, its LiveData and the held value for null before using them.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import es.selsaren.q.applibros.R;

/**
 * Implements the click Listener so that both OnClickListener objects built in the constructor call
 * back into _internalCallbackOnClick with their own id.
 */
public class FragmentNewLibraryBindingImpl extends FragmentNewLibraryBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to slots 7 to 14 of the bindings
        // array, so mapBindings can place them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.transparentToolbar, 8);
        sViewsWithIds.put(R.id.iconImg, 9);
        sViewsWithIds.put(R.id.newLibraryTitle, 10);
        sViewsWithIds.put(R.id.body, 11);
        sViewsWithIds.put(R.id.nameTextInput, 12);
        sViewsWithIds.put(R.id.addressTextInput, 13);
        sViewsWithIds.put(R.id.map, 14);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentNewLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 15-slot array with the layout's views: slots 7 to 14 come from the id table
        // above and the remaining slots 0 to 6 hold the bound views. The array then goes to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentNewLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, the two LiveData slots that onFieldChange
        // handles. Each array slot is cast to the view type the base class expects, so these
        // indices must stay in step with the layout.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (es.selsaren.q.applibros.utils.LockableScrollView) bindings[0]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            );
        // Clears the tags on the bound views once they are captured, then tags the root with this
        // binding.
        this.addressEditText.setTag(null);
        this.btnSaveLibrary.setTag(null);
        this.iconImgBkg.setTag(null);
        this.libraryImg.setTag(null);
        this.nameEditText.setTag(null);
        this.newLibraryEmail.setTag(null);
        this.scroll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 2);
        mCallback3 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        // Narrows the field's all-ones starting value to 0x8, so the first pass binds every value
        // and also installs the listeners, which happen only under bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already reaches every group in
                // executeBindings: it is part of both masks 0xd and 0xe and is the listener check
                // itself.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flag raise until executeBindings copies and zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 22, the same id announced in setNewLibraryViewModel. Any other
        // id returns false and changes nothing, and the cast throws if the object is not a
        // NewLibraryViewModel.
        if (22 == variableId) {
            setNewLibraryViewModel((es.selsaren.q.applibros.screens.addlibrary.NewLibraryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewLibraryViewModel(@Nullable es.selsaren.q.applibros.screens.addlibrary.NewLibraryViewModel NewLibraryViewModel) {
        // Bit 0x4 means the view model reference changed, so both LiveData must be re-read and
        // re-registered; the bit lies in masks 0xd and 0xe. The field is assigned before the flag
        // is raised.
        this.mNewLibraryViewModel = NewLibraryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for libraryToEdit and 1
        // for email. Returning true asks for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeNewLibraryViewModelLibraryToEdit((androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Library>) object, fieldId);
            case 1 :
                return onChangeNewLibraryViewModelEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewLibraryViewModelLibraryToEdit(androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Library> NewLibraryViewModelLibraryToEdit, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewLibraryViewModelEmail(androidx.lifecycle.LiveData<java.lang.String> NewLibraryViewModelEmail, int fieldId) {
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
        synchronized(this) {
            // Copying and zeroing under the lock means a change that lands during this pass sets
            // fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newLibraryEmailGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> newLibraryViewModelEmail = null;
        androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Library> newLibraryViewModelLibraryToEdit = null;
        java.lang.String newLibraryLibraryToEditGetThumbnail = null;
        es.selsaren.q.applibros.models.Library newLibraryViewModelLibraryToEditGetValue = null;
        java.lang.String newLibraryLibraryToEditGetAddress = null;
        es.selsaren.q.applibros.screens.addlibrary.NewLibraryViewModel newLibraryViewModel = mNewLibraryViewModel;
        java.lang.String newLibraryLibraryToEditGetName = null;

        // Mask 0xd holds bits 0x1, 0x4 and 0x8 (library data, view model, full), and mask 0xe
        // holds 0x2, 0x4 and 0x8 (email, view model, full). For example, flags 0x2 from an email
        // change alone give 0x2 & 0xd = 0 and 0x2 & 0xe = 2, so only the email text is re-read and
        // set.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (newLibraryViewModel != null) {
                        // read NewLibraryViewModel.libraryToEdit
                        newLibraryViewModelLibraryToEdit = newLibraryViewModel.getLibraryToEdit();
                    }
                    // Observes the current libraryToEdit in slot 0 and replaces any earlier
                    // registration; with a null view model it passes null and the slot stops
                    // observing.
                    updateLiveDataRegistration(0, newLibraryViewModelLibraryToEdit);


                    if (newLibraryViewModelLibraryToEdit != null) {
                        // read NewLibraryViewModel.libraryToEdit.getValue()
                        newLibraryViewModelLibraryToEditGetValue = newLibraryViewModelLibraryToEdit.getValue();
                    }


                    // When the library value is null, name, address and thumbnail stay null, so
                    // both fields get null text and the image adapter gets a null thumbnail.
                    if (newLibraryViewModelLibraryToEditGetValue != null) {
                        // read NewLibraryViewModel.libraryToEdit.getValue().getThumbnail()
                        newLibraryLibraryToEditGetThumbnail = newLibraryViewModelLibraryToEditGetValue.getThumbnail();
                        // read NewLibraryViewModel.libraryToEdit.getValue().getAddress()
                        newLibraryLibraryToEditGetAddress = newLibraryViewModelLibraryToEditGetValue.getAddress();
                        // read NewLibraryViewModel.libraryToEdit.getValue().getName()
                        newLibraryLibraryToEditGetName = newLibraryViewModelLibraryToEditGetValue.getName();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (newLibraryViewModel != null) {
                        // read NewLibraryViewModel.email
                        newLibraryViewModelEmail = newLibraryViewModel.getEmail();
                    }
                    // The same registration for email, in slot 1.
                    updateLiveDataRegistration(1, newLibraryViewModelEmail);


                    if (newLibraryViewModelEmail != null) {
                        // read NewLibraryViewModel.email.getValue()
                        newLibraryEmailGetValue = newLibraryViewModelEmail.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.addressEditText, newLibraryLibraryToEditGetAddress);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindImageWhiteBkg(this.libraryImg, newLibraryLibraryToEditGetThumbnail);
            TextViewBindingAdapter.setText(this.nameEditText, newLibraryLibraryToEditGetName);
        }
        // Listeners and text watchers are attached only on a full invalidation, which the
        // constructor triggers, rather than on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            // The last watcher argument is the address inverse listener, which copies typed text
            // back into the library.
            TextViewBindingAdapter.setTextWatcher(this.addressEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressEditTextandroidTextAttrChanged);
            this.btnSaveLibrary.setOnClickListener(mCallback2);
            this.iconImgBkg.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null view model or a null email value sets null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newLibraryEmail, newLibraryEmailGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor: 1 comes from iconImgBkg
        // and 2 from btnSaveLibrary. A click while no view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // newLibraryViewModel
                es.selsaren.q.applibros.screens.addlibrary.NewLibraryViewModel newLibraryViewModel = mNewLibraryViewModel;
                // newLibraryViewModel != null
                boolean newLibraryViewModelJavaLangObjectNull = false;



                newLibraryViewModelJavaLangObjectNull = (newLibraryViewModel) != (null);
                if (newLibraryViewModelJavaLangObjectNull) {



                    newLibraryViewModel.onEventCameraClicked();
                }
                break;
            }
            case 2: {
                // newLibraryViewModel
                es.selsaren.q.applibros.screens.addlibrary.NewLibraryViewModel newLibraryViewModel = mNewLibraryViewModel;
                // newLibraryViewModel != null
                boolean newLibraryViewModelJavaLangObjectNull = false;



                newLibraryViewModelJavaLangObjectNull = (newLibraryViewModel) != (null);
                if (newLibraryViewModelJavaLangObjectNull) {



                    newLibraryViewModel.onEventSave();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener addressEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when addressEditText's text changes and writes it into the current library through
        // setAddress, but only when the view model, the LiveData and its value all exist;
        // otherwise the edit is dropped. It changes the Library object in place and never calls
        // setValue on the LiveData.
        @Override
        public void onChange() {
            // Inverse of NewLibraryViewModel.libraryToEdit.getValue().getAddress()
            //         is NewLibraryViewModel.libraryToEdit.getValue().setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(addressEditText);
            // newLibraryViewModel.libraryToEdit.getValue()
            es.selsaren.q.applibros.models.Library newLibraryViewModelLibraryToEditGetValue = null;
            // newLibraryViewModel
            es.selsaren.q.applibros.screens.addlibrary.NewLibraryViewModel newLibraryViewModel = mNewLibraryViewModel;
            // newLibraryViewModel.libraryToEdit
            androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Library> newLibraryViewModelLibraryToEdit = null;
            // newLibraryViewModel != null
            boolean newLibraryViewModelJavaLangObjectNull = false;
            // newLibraryViewModel.libraryToEdit.getValue() != null
            boolean newLibraryViewModelLibraryToEditGetValueJavaLangObjectNull = false;



            newLibraryViewModelJavaLangObjectNull = (newLibraryViewModel) != (null);
            if (newLibraryViewModelJavaLangObjectNull) {


                newLibraryViewModelLibraryToEdit = newLibraryViewModel.getLibraryToEdit();

                if (newLibraryViewModelLibraryToEdit != null) {


                    newLibraryViewModelLibraryToEditGetValue = newLibraryViewModelLibraryToEdit.getValue();

                    newLibraryViewModelLibraryToEditGetValueJavaLangObjectNull = (newLibraryViewModelLibraryToEditGetValue) != (null);
                    if (newLibraryViewModelLibraryToEditGetValueJavaLangObjectNull) {


                        newLibraryViewModelLibraryToEditGetValue.setAddress(((java.lang.String) (callbackArg0)));
                    }
                }
            }
        }
    };
    /**
     * The name counterpart of the address listener, attached to nameEditText; it writes through
     * setName under the same three null checks.
     */
    private androidx.databinding.InverseBindingListener nameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of NewLibraryViewModel.libraryToEdit.getValue().getName()
            //         is NewLibraryViewModel.libraryToEdit.getValue().setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(nameEditText);
            // newLibraryViewModel
            es.selsaren.q.applibros.screens.addlibrary.NewLibraryViewModel newLibraryViewModel = mNewLibraryViewModel;
            // newLibraryViewModel != null
            boolean newLibraryViewModelJavaLangObjectNull = false;
            // newLibraryViewModel.libraryToEdit
            androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Library> newLibraryViewModelLibraryToEdit = null;
            // newLibraryViewModel.libraryToEdit.getValue()
            es.selsaren.q.applibros.models.Library newLibraryViewModelLibraryToEditGetValue = null;
            // newLibraryViewModel.libraryToEdit.getValue() != null
            boolean newLibraryViewModelLibraryToEditGetValueJavaLangObjectNull = false;



            newLibraryViewModelJavaLangObjectNull = (newLibraryViewModel) != (null);
            if (newLibraryViewModelJavaLangObjectNull) {


                newLibraryViewModelLibraryToEdit = newLibraryViewModel.getLibraryToEdit();

                if (newLibraryViewModelLibraryToEdit != null) {


                    newLibraryViewModelLibraryToEditGetValue = newLibraryViewModelLibraryToEdit.getValue();

                    newLibraryViewModelLibraryToEditGetValueJavaLangObjectNull = (newLibraryViewModelLibraryToEditGetValue) != (null);
                    if (newLibraryViewModelLibraryToEditGetValueJavaLangObjectNull) {


                        newLibraryViewModelLibraryToEditGetValue.setName(((java.lang.String) (callbackArg0)));
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
