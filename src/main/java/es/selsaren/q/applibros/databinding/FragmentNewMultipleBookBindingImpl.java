/*
 * Keeps the multiple-book entry screen in sync with a NewMultipleBookViewModel. Nine LiveData
 * properties of the view model are observed: the room and bookshelf names, the book, the name
 * lists for rooms, bookshelves, libraries, categories and languages, and the view state. A change
 * to any of them sets its bit in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears the flags, re-reads only the properties whose bits are set, re-registers their observers
 * and pushes the values into the autocomplete fields and the save button. Data flows back through
 * languageAutoCompleteTextChanged, which stores the typed language on the book, and through the
 * save click, which calls onEventSave.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import es.selsaren.q.applibros.R;

/**
 * Implements the click Listener interface so that the one save-button callback, created with
 * source id 1, lands in _internalCallbackOnClick.
 */
public class FragmentNewMultipleBookBindingImpl extends FragmentNewMultipleBookBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the 24-entry bindings array for views that have ids but no bound
     * expressions; slot 0 is the root and slots 1 to 6 are the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 23 are filled from here; their numbers must match the bindings indexes the
        // private constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nbLibraryTextInput, 7);
        sViewsWithIds.put(R.id.nbRoomTextInput, 8);
        sViewsWithIds.put(R.id.nbBookShelfTextInput, 9);
        sViewsWithIds.put(R.id.chipGroup, 10);
        sViewsWithIds.put(R.id.categoriesTextInput, 11);
        sViewsWithIds.put(R.id.languageTextInput, 12);
        sViewsWithIds.put(R.id.toggleButtonVisibility, 13);
        sViewsWithIds.put(R.id.visibilityPublic, 14);
        sViewsWithIds.put(R.id.visibilityPrivate, 15);
        sViewsWithIds.put(R.id.visibilityFriends, 16);
        sViewsWithIds.put(R.id.toggleButtonStatus, 17);
        sViewsWithIds.put(R.id.statusReading, 18);
        sViewsWithIds.put(R.id.statusRead, 19);
        sViewsWithIds.put(R.id.statusWantTo, 20);
        sViewsWithIds.put(R.id.statusToRead, 21);
        sViewsWithIds.put(R.id.preview_view, 22);
        sViewsWithIds.put(R.id.fragment_new_multiple_book_listview, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mSaveClickCallback;
    /**
     * Inverse binding for the language field. On each text change it reads the text and walks view
     * model, then book LiveData, then book value, checking each for null. If any of them is null,
     * the typed text is dropped. Otherwise the display string is turned into a language code by
     * Converter.languageStringToLanguage639 and stored on the Book object in place, without
     * calling setValue on the LiveData.
     */
    private InverseBindingListener languageAutoCompleteTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Converter.language639ToLanguageString(newBookViewModel.book.language)
            //         is Converter.languageStringToLanguage639(languageAutoComplete.text)
            String languageStrValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(languageAutoComplete);
            // newBookViewModel.book.getValue()
            es.selsaren.q.applibros.models.Book newBookViewModelBookGetValue = null;
            // newBookViewModel
            es.selsaren.q.applibros.screens.addmultiple.NewMultipleBookViewModel newBookViewModel = mNewBookViewModel;
            // newBookViewModel != null
            boolean newBookViewModelJavaLangObjectNull = false;
            // newBookViewModel.book
            androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Book> newBookViewModelBook = null;
            // newBookViewModel.book != null
            boolean newBookViewModelBookJavaLangObjectNull = false;
            // newBookViewModel.book.getValue() != null
            boolean newBookViewModelBookGetValueJavaLangObjectNull = false;

            // Read once from mNewBookViewModel into a local, so a concurrent setNewBookViewModel
            // cannot swap the object between the null check and the use.
            newBookViewModelJavaLangObjectNull = (newBookViewModel) != (null);
            if (newBookViewModelJavaLangObjectNull) {


                newBookViewModelBook = newBookViewModel.getBook();

                newBookViewModelBookJavaLangObjectNull = (newBookViewModelBook) != (null);
                if (newBookViewModelBookJavaLangObjectNull) {


                    newBookViewModelBookGetValue = newBookViewModelBook.getValue();

                    newBookViewModelBookGetValueJavaLangObjectNull = (newBookViewModelBookGetValue) != (null);
                    if (newBookViewModelBookGetValueJavaLangObjectNull) {


                        es.selsaren.q.applibros.bindings.Converter.languageStringToLanguage639(languageStrValue);
                        // Only runs when the view model, its book LiveData and the current Book
                        // are all non-null.
                        newBookViewModelBookGetValue.setLanguage(es.selsaren.q.applibros.bindings.Converter.languageStringToLanguage639(languageStrValue));
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 24-slot array: slot 0 is the root, slots 1 to 6
     * hold the bound views and the rest come from sViewsWithIds.
     */
    public FragmentNewMultipleBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentNewMultipleBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed LiveData slots, matching localFieldId 0 to 8 in
        // onFieldChange. The casts must follow the base constructor's parameter order, because
        // several arguments share a type and a swap would still compile.
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[6]
            , (android.widget.MultiAutoCompleteTextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.chip.ChipGroup) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.AutoCompleteTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.camera.view.PreviewView) bindings[22]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[20]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[17]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[13]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            );
        // Clears the layout tags that mapBindings used to find the bound views, now that they are
        // held in fields.
        this.btnSaveNewBook.setTag(null);
        this.categoriesAutoComplete.setTag(null);
        this.languageAutoComplete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nbBookShelfAutoComplete.setTag(null);
        this.nbLibraryAutoComplete.setTag(null);
        this.nbRoomAutoComplete.setTag(null);
        // Associates the root view with this binding instance.
        setRootTag(root);
        // listeners
        mSaveClickCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        // Requests the first pass with bit 0x400, which also installs the click and text
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 alone is enough, because every read mask in
                // executeBindings includes it. For example, 0x601 & 0x400 is nonzero, so all nine
                // properties are re-read and the one-time listener block runs.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including 0x200 left by setNewBookViewModel or 0x400 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the variable id this layout accepts for newBookViewModel. Any other id returns
        // false so the caller knows the variable does not belong here.
        if (21 == variableId) {
            setNewBookViewModel((es.selsaren.q.applibros.screens.addmultiple.NewMultipleBookViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setNewBookViewModel(@Nullable es.selsaren.q.applibros.screens.addmultiple.NewMultipleBookViewModel NewBookViewModel) {
        this.mNewBookViewModel = NewBookViewModel;
        synchronized(this) {
            // Bit 0x200 is in every property mask (0x601 to 0x700), so swapping the view model
            // re-reads and re-registers all nine LiveData on the next pass.
            mDirtyFlags |= 0x200L;
        }
        // Tells property-change listeners on this binding that variable 21 changed.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and slot n sets bit 1 <<
        // n. For example, slot 6 (viewState) sets 0x40. Unknown slots return false, so no rebind
        // is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeNewBookViewModelRoomName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNewBookViewModelBook((androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Book>) object, fieldId);
            case 2 :
                return onChangeNewBookViewModelBookShelfsNames((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 3 :
                return onChangeNewBookViewModelRoomsNames((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 4 :
                return onChangeNewBookViewModelCategoriesList((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 5 :
                return onChangeNewBookViewModelLibrariesNames((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 6 :
                return onChangeNewBookViewModelViewState((androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ViewState>) object, fieldId);
            case 7 :
                return onChangeNewBookViewModelLanguagesList((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 8 :
                return onChangeNewBookViewModelBookshelfName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewBookViewModelRoomName(androidx.lifecycle.LiveData<java.lang.String> NewBookViewModelRoomName, int fieldId) {
        // fieldId 0 is the general change notice for a LiveData. Returning true reports that the
        // change matters, so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewBookViewModelBook(androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Book> NewBookViewModelBook, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewBookViewModelBookShelfsNames(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> NewBookViewModelBookShelfsNames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewBookViewModelRoomsNames(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> NewBookViewModelRoomsNames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewBookViewModelCategoriesList(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> NewBookViewModelCategoriesList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewBookViewModelLibrariesNames(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> NewBookViewModelLibrariesNames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewBookViewModelViewState(androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ViewState> NewBookViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewBookViewModelLanguagesList(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> NewBookViewModelLanguagesList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewBookViewModelBookshelfName(androidx.lifecycle.LiveData<java.lang.String> NewBookViewModelBookshelfName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> newBookViewModelRoomName = null;
        java.lang.String newBookViewModelBookLanguageConvertLanguage639ToLanguageStringNewBookViewModelBookLanguage = null;
        java.lang.String newBookViewModelRoomNameGetValue = null;
        es.selsaren.q.applibros.models.Book newBookViewModelBookGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> newBookViewModelBookShelfsNames = null;
        java.util.List<java.lang.String> newBookViewModelBookShelfsNamesGetValue = null;
        // The view model is read once. Every property below comes from this snapshot, and a null
        // view model leaves all values null.
        es.selsaren.q.applibros.screens.addmultiple.NewMultipleBookViewModel newBookViewModel = mNewBookViewModel;
        java.util.List<java.lang.String> newBookViewModelRoomsNamesGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> newBookViewModelCategoriesList = null;
        androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Book> newBookViewModelBook = null;
        java.util.List<java.lang.String> newBookViewModelCategoriesListGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> newBookViewModelLibrariesNames = null;
        androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ViewState> newBookViewModelViewState = null;
        java.util.List<java.lang.String> newBookViewModelLibrariesNamesGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> newBookViewModelLanguagesList = null;
        es.selsaren.q.applibros.bindings.ViewState newBookViewModelViewStateGetValue = null;
        java.util.List<java.lang.String> newBookViewModelLanguagesListGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> newBookViewModelBookshelfName = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> newBookViewModelRoomsNames = null;
        java.lang.String newBookViewModelBookshelfNameGetValue = null;

        // 0x7ff covers all eleven flag bits. Bit 10 (0x400) alone still enters, because every
        // inner mask includes it.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 combines roomName (0x1), the view model (0x200) and full invalidation (0x400).
            // The same pattern with one property bit holds for each block below.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (newBookViewModel != null) {
                        // read newBookViewModel.roomName
                        newBookViewModelRoomName = newBookViewModel.getRoomName();
                    }
                // Called even with null, so the observer on a previous view model's LiveData is
                // dropped when the view model or property goes away.
                updateLiveDataRegistration(0, newBookViewModelRoomName);


                if (newBookViewModelRoomName != null) {
                    // read newBookViewModel.roomName.getValue()
                    newBookViewModelRoomNameGetValue = newBookViewModelRoomName.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (newBookViewModel != null) {
                        // read newBookViewModel.book
                        newBookViewModelBook = newBookViewModel.getBook();
                    }
                // Registering the book LiveData in slot 1 means replacing its value triggers
                // onChangeNewBookViewModelBook. Mutating the Book object in place, as the language
                // listener does, does not.
                updateLiveDataRegistration(1, newBookViewModelBook);


                if (newBookViewModelBook != null) {
                    // read newBookViewModel.book.getValue()
                    newBookViewModelBookGetValue = newBookViewModelBook.getValue();
                }


                // When the book or its value is null, the language stays null, and the converter
                // on the following line is still called, with a null argument.
                if (newBookViewModelBookGetValue != null) {
                    // read newBookViewModel.book.language
                    newBookViewModelBookLanguageConvertLanguage639ToLanguageStringNewBookViewModelBookLanguage = newBookViewModelBookGetValue.getLanguage();
                }


                // read Converter.language639ToLanguageString(newBookViewModel.book.language)
                newBookViewModelBookLanguageConvertLanguage639ToLanguageStringNewBookViewModelBookLanguage = es.selsaren.q.applibros.bindings.Converter.language639ToLanguageString(newBookViewModelBookLanguageConvertLanguage639ToLanguageStringNewBookViewModelBookLanguage);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (newBookViewModel != null) {
                        // read newBookViewModel.bookShelfsNames
                        newBookViewModelBookShelfsNames = newBookViewModel.getBookShelfsNames();
                    }
                updateLiveDataRegistration(2, newBookViewModelBookShelfsNames);


                if (newBookViewModelBookShelfsNames != null) {
                    // read newBookViewModel.bookShelfsNames.getValue()
                    newBookViewModelBookShelfsNamesGetValue = newBookViewModelBookShelfsNames.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (newBookViewModel != null) {
                        // read newBookViewModel.roomsNames
                        newBookViewModelRoomsNames = newBookViewModel.getRoomsNames();
                    }
                updateLiveDataRegistration(3, newBookViewModelRoomsNames);


                if (newBookViewModelRoomsNames != null) {
                    // read newBookViewModel.roomsNames.getValue()
                    newBookViewModelRoomsNamesGetValue = newBookViewModelRoomsNames.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (newBookViewModel != null) {
                        // read newBookViewModel.categoriesList
                        newBookViewModelCategoriesList = newBookViewModel.getCategoriesList();
                    }
                updateLiveDataRegistration(4, newBookViewModelCategoriesList);


                if (newBookViewModelCategoriesList != null) {
                    // read newBookViewModel.categoriesList.getValue()
                    newBookViewModelCategoriesListGetValue = newBookViewModelCategoriesList.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (newBookViewModel != null) {
                        // read newBookViewModel.librariesNames
                        newBookViewModelLibrariesNames = newBookViewModel.getLibrariesNames();
                    }
                updateLiveDataRegistration(5, newBookViewModelLibrariesNames);


                if (newBookViewModelLibrariesNames != null) {
                    // read newBookViewModel.librariesNames.getValue()
                    newBookViewModelLibrariesNamesGetValue = newBookViewModelLibrariesNames.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (newBookViewModel != null) {
                        // read newBookViewModel.viewState
                        newBookViewModelViewState = newBookViewModel.getViewState();
                    }
                updateLiveDataRegistration(6, newBookViewModelViewState);


                if (newBookViewModelViewState != null) {
                    // read newBookViewModel.viewState.getValue()
                    newBookViewModelViewStateGetValue = newBookViewModelViewState.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (newBookViewModel != null) {
                        // read newBookViewModel.languagesList
                        newBookViewModelLanguagesList = newBookViewModel.getLanguagesList();
                    }
                updateLiveDataRegistration(7, newBookViewModelLanguagesList);


                if (newBookViewModelLanguagesList != null) {
                    // read newBookViewModel.languagesList.getValue()
                    newBookViewModelLanguagesListGetValue = newBookViewModelLanguagesList.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (newBookViewModel != null) {
                        // read newBookViewModel.bookshelfName
                        newBookViewModelBookshelfName = newBookViewModel.getBookshelfName();
                    }
                updateLiveDataRegistration(8, newBookViewModelBookshelfName);


                if (newBookViewModelBookshelfName != null) {
                    // read newBookViewModel.bookshelfName.getValue()
                    newBookViewModelBookshelfNameGetValue = newBookViewModelBookshelfName.getValue();
                }
            }
        }
        // Only invalidateAll sets 0x400, so the click listener and text watcher are attached on
        // the first pass and again only on a later invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {

            this.btnSaveNewBook.setOnClickListener(mSaveClickCallback);
            // Only the after-change slot is left unused. The inverse listener is passed as the
            // text-attribute-changed callback, which fires after edits and writes the language
            // back into the book.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.languageAutoComplete, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, languageAutoCompleteTextChanged);
        }
        // Passes the current ViewState, possibly null, to bindViewState on the save button
        // whenever viewState or the view model changes.
        if ((dirtyFlags & 0x640L) != 0) {

            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.btnSaveNewBook, newBookViewModelViewStateGetValue);
        }
        // Each list may be null when the view model or its LiveData value is missing, and
        // bindAutocomplete receives that null as is.
        if ((dirtyFlags & 0x610L) != 0) {

            es.selsaren.q.applibros.bindings.BindingFiltersKt.bindAutocomplete(this.categoriesAutoComplete, newBookViewModelCategoriesListGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            es.selsaren.q.applibros.bindings.BindingFiltersKt.bindAutocomplete(this.languageAutoComplete, newBookViewModelLanguagesListGetValue);
        }
        // Setting this text also runs the text watcher, so the inverse listener sees the converted
        // string and converts it back into a code on the book.
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageAutoComplete, newBookViewModelBookLanguageConvertLanguage639ToLanguageStringNewBookViewModelBookLanguage);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            es.selsaren.q.applibros.bindings.BindingFiltersKt.bindAutocomplete(this.nbBookShelfAutoComplete, newBookViewModelBookShelfsNamesGetValue);
        }
        // The bookshelf and room fields get both suggestions and current text, but their edits are
        // not written back to the view model.
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nbBookShelfAutoComplete, newBookViewModelBookshelfNameGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            es.selsaren.q.applibros.bindings.BindingFiltersKt.bindAutocomplete(this.nbLibraryAutoComplete, newBookViewModelLibrariesNamesGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            es.selsaren.q.applibros.bindings.BindingFiltersKt.bindAutocomplete(this.nbRoomAutoComplete, newBookViewModelRoomsNamesGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nbRoomAutoComplete, newBookViewModelRoomNameGetValue);
        }
    }
    /**
     * sourceId is not checked because the save button holds the only callback (id 1). A click
     * while no view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // localize variables for thread safety
        boolean newBookViewModelJavaLangObjectNull = false;
        // newBookViewModel
        es.selsaren.q.applibros.screens.addmultiple.NewMultipleBookViewModel newBookViewModel = mNewBookViewModel;
        // newBookViewModel != null
        newBookViewModelJavaLangObjectNull = (newBookViewModel) != (null);
        if (newBookViewModelJavaLangObjectNull) {


            newBookViewModel.onEventSave();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newBookViewModel.roomName
        flag 1 (0x2L): newBookViewModel.book
        flag 2 (0x4L): newBookViewModel.bookShelfsNames
        flag 3 (0x8L): newBookViewModel.roomsNames
        flag 4 (0x10L): newBookViewModel.categoriesList
        flag 5 (0x20L): newBookViewModel.librariesNames
        flag 6 (0x40L): newBookViewModel.viewState
        flag 7 (0x80L): newBookViewModel.languagesList
        flag 8 (0x100L): newBookViewModel.bookshelfName
        flag 9 (0x200L): newBookViewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
