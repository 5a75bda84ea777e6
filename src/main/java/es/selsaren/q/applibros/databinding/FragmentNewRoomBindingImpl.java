/*
 * Binds the new-room screen's views to a NewRoomViewModel. It reads the model's LiveData for the
 * user email, library name and image, the room being edited, the room's books and the saving
 * switch. It then writes formatted text, an image and an enabled state into the views. Each of the
 * six observed LiveData, the view-model variable and a full refresh owns one bit of mDirtyFlags:
 * change callbacks set bits and request a rebind, and executeBindings later takes the flags and
 * refreshes only the views tied to set bits. Typing in the name or description field writes
 * straight back into the edited Room, and two click sources are routed by id to view-model event
 * methods.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.selsaren.q.applibros.production.R;

/**
 * Implements the click Listener interface so both listeners built in the constructor call back
 * into _internalCallbackOnClick with their own source id.
 */
public class FragmentNewRoomBindingImpl extends FragmentNewRoomBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    /**
     * Stays null, so mapBindings is told the layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding expression to slots 13 to 28 of the bindings
        // array, after the tagged views in slots 0 to 12. The constructor reads each slot by these
        // indices, so the numbers here and the casts there must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.scroll, 14);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.linearLayoutHeader, 15);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.divider1, 16);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.linearLayoutHeaderRoom, 17);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.newRoomImage, 18);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.textInputRoomName, 19);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.textInputRoomDescription, 20);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.divider2, 21);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.booksImgBkg, 22);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.booksImg, 23);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.bookshelgImgBkg, 24);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.bookshelgImg, 25);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.roomMap, 26);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.bottomBar, 27);
        sViewsWithIds.put(es.selsaren.q.applibros.R.id.fab, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The card in slot 4 whose click runs callback 1, which forwards to the view model's camera
     * event.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView4;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    /**
     * Source ids 2 and 1 pick the branch in _internalCallbackOnClick. Both listeners are created
     * once and attached to views only in the 0x80 branch of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextRoomDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the description field's text changes, through the watcher installed by the
        // first full bind. It copies the text into the Room held by roomToEdit and does nothing if
        // the view model, the LiveData or its value is null.
        @Override
        public void onChange() {
            // Inverse of newRoomViewModel.roomToEdit.getValue().description
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextRoomDescription);
            // localize variables for thread safety
            es.selsaren.q.applibros.screens.addroom.NewRoomViewModel newRoomViewModel = mNewRoomViewModel;
            if (newRoomViewModel != null) {
                androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Room> newRoomViewModelRoomToEdit = newRoomViewModel.getRoomToEdit();
                if (newRoomViewModelRoomToEdit != null) {
                    es.selsaren.q.applibros.models.Room newRoomViewModelRoomToEditValue = newRoomViewModelRoomToEdit.getValue();
                    if (newRoomViewModelRoomToEditValue != null) {
                        // Mutates the Room in place and calls no setValue on roomToEdit, so this
                        // path raises no LiveData change of its own and does not set bit 0x2.
                        newRoomViewModelRoomToEditValue.setDescription(text);
                    }
                }
            }
        }
    };
    /**
     * Same as the description listener but writes the name. For example, typing Salon leaves
     * roomToEdit.getValue().getName() equal to Salon and touches no other Room property.
     */
    private androidx.databinding.InverseBindingListener editTextRoomNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of newRoomViewModel.roomToEdit.getValue().name
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextRoomName);
            // localize variables for thread safety
            es.selsaren.q.applibros.screens.addroom.NewRoomViewModel newRoomViewModel = mNewRoomViewModel;
            if (newRoomViewModel != null) {
                androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Room> newRoomViewModelRoomToEdit = newRoomViewModel.getRoomToEdit();
                if (newRoomViewModelRoomToEdit != null) {
                    es.selsaren.q.applibros.models.Room newRoomViewModelRoomToEditValue = newRoomViewModelRoomToEdit.getValue();
                    if (newRoomViewModelRoomToEditValue != null) {
                        newRoomViewModelRoomToEditValue.setName(text);
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set (-1), which the constructor's invalidateAll replaces with 0x80.
     * Bits: 0x1 emailUser, 0x2 roomToEdit, 0x4 enableSaving, 0x8 libraryName, 0x10 libraryImg,
     * 0x20 roomBooks, 0x40 view-model variable, 0x80 full refresh.
     */
    private long mDirtyFlags = -1;
    public FragmentNewRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 29-slot array, indices 0 to 28, from
        // view tags and the sViewsWithIds table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentNewRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of LiveData slots, 0 to 5, that onFieldChange and
        // updateLiveDataRegistration use. The views follow the parent constructor's parameter
        // order, so reordering either side breaks the field assignments.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[27]
            , (android.widget.Button) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[26]
            , (es.selsaren.q.applibros.utils.LockableScrollView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[13]
            );
        // Clears the tags that mapping relied on from each bound view; setRootTag below then
        // attaches this binding to the root view.
        this.booksCount.setTag(null);
        this.bookshelvesCount.setTag(null);
        this.borrowedBooks.setTag(null);
        this.btnSaveNewRoom.setTag(null);
        this.editTextRoomDescription.setTag(null);
        this.editTextRoomName.setTag(null);
        this.lendBooks.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.google.android.material.card.MaterialCardView) bindings[4];
        this.mboundView4.setTag(null);
        this.newRoomHeaderEmail.setTag(null);
        this.newRoomHeaderImage.setTag(null);
        this.newRoomHeaderName.setTag(null);
        this.ownBooks.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 2);
        // Both listeners must exist before invalidateAll, because the first bind attaches them.
        mCallback69 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind with only the full-refresh bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough for a full bind, because every group mask in
                // executeBindings includes 0x80. All views are refreshed, and the fixed counts,
                // listeners and watchers are set.
                mDirtyFlags = 0x80L;
        }
        // Asks the framework to run executeBindings later instead of binding inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a refresh is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id of the newRoomViewModel variable
        if (23 == variableId) {
            setNewRoomViewModel((es.selsaren.q.applibros.screens.addroom.NewRoomViewModel) variable);
        }
        else {
            // Any id other than 23 is refused, so the caller learns the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewRoomViewModel(@Nullable es.selsaren.q.applibros.screens.addroom.NewRoomViewModel NewRoomViewModel) {
        this.mNewRoomViewModel = NewRoomViewModel;
        synchronized(this) {
            // 0x40 is in every group mask, so a new view model makes the next bind reread all six
            // LiveData and move each observer registration to the new model's objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        // Bit 0x40 is set before the rebind request, so the scheduled pass sees it.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, 0 to 5. An unknown
        // slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeNewRoomViewModelEmailUser((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNewRoomViewModelRoomToEdit((androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Room>) object, fieldId);
            case 2 :
                return onChangeNewRoomViewModelEnableSaving((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeNewRoomViewModelLibraryName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeNewRoomViewModelLibraryImg((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeNewRoomViewModelRoomBooks((androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.books.BookDatabaseItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewRoomViewModelEmailUser(androidx.lifecycle.LiveData<java.lang.String> NewRoomViewModelEmailUser, int fieldId) {
        // Only fieldId 0 is handled; any other id returns false and leaves the flags alone.
        // Returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewRoomViewModelRoomToEdit(androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Room> NewRoomViewModelRoomToEdit, int fieldId) {
        // Example: roomToEdit emits a new Room, so slot 1 sets 0x2. The next bind passes the 0xc2
        // tests and refreshes name, description and bookshelf count, while 0x2 & 0xe0 is 0, so the
        // book counts are left as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewRoomViewModelEnableSaving(androidx.lifecycle.LiveData<java.lang.Boolean> NewRoomViewModelEnableSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewRoomViewModelLibraryName(androidx.lifecycle.LiveData<java.lang.String> NewRoomViewModelLibraryName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewRoomViewModelLibraryImg(androidx.lifecycle.LiveData<java.lang.String> NewRoomViewModelLibraryImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewRoomViewModelRoomBooks(androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.books.BookDatabaseItem>> NewRoomViewModelRoomBooks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives during this pass
            // then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each read value starts at a default. A group whose bit is clear keeps its default, but
        // that default is never written, because the matching view update below is skipped by the
        // same mask.
        boolean newRoomViewModelEnableSaving = false;
        java.lang.Boolean newRoomViewModelEnableSavingGetValue = null;
        java.lang.String newRoomViewModelEmailUser = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> newRoomViewModelEnableSaving1 = null;
        java.lang.String resourcesGetStringBooksCount0 = null;
        java.lang.String newRoomViewModelLibraryName = null;
        java.lang.String newRoomViewModelRoomBooksOwnBooks = null;
        java.lang.String newRoomViewModelLibraryImg = null;
        java.lang.String newRoomViewModelRoomToEditDescription = null;
        int newRoomViewModelRoomBooksCount = 0;
        java.lang.String newRoomViewModelRoomToEditName = null;
        java.util.List<es.selsaren.q.applibros.models.Bookshelf> newRoomViewModelRoomToEditBookshelves = null;
        androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.books.BookDatabaseItem>> newRoomViewModelRoomBooks = null;
        es.selsaren.q.applibros.models.Room newRoomViewModelRoomToEdit = null;
        int newRoomViewModelRoomToEditBookshelvesSizeInt0 = 0;
        java.util.List<es.selsaren.q.applibros.database.books.BookDatabaseItem> newRoomViewModelRoomBooksValue = null;
        androidx.lifecycle.LiveData<java.lang.String> newRoomViewModelEmailUser1 = null;
        java.lang.String resourcesGetStringBookshelvesCount0 = null;
        androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Room> newRoomViewModelRoomToEdit1 = null;
        androidx.lifecycle.LiveData<java.lang.String> newRoomViewModelLibraryName1 = null;
        androidx.lifecycle.LiveData<java.lang.String> newRoomViewModelLibraryImg1 = null;
        // Read once into a local, so the whole pass uses one view model even if
        // setNewRoomViewModel runs during it.
        es.selsaren.q.applibros.screens.addroom.NewRoomViewModel newRoomViewModel = mNewRoomViewModel;

        // 0xff covers all eight bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 means full refresh 0x80, new view model 0x40 or an emailUser emission 0x1.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (newRoomViewModel != null) {
                        // read newRoomViewModel.emailUser
                        newRoomViewModelEmailUser1 = newRoomViewModel.getEmailUser();
                    }
                    // Points slot 0's observer at the current emailUser LiveData, or clears the
                    // slot when it is null. Later emissions then reach onFieldChange with
                    // localFieldId 0.
                    updateLiveDataRegistration(0, newRoomViewModelEmailUser1);


                    if (newRoomViewModelEmailUser1 != null) {
                        // read newRoomViewModel.emailUser.getValue()
                        newRoomViewModelEmailUser = newRoomViewModelEmailUser1.getValue();
                    }

            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (newRoomViewModel != null) {
                        // read newRoomViewModel.RoomToEdit
                        newRoomViewModelRoomToEdit1 = newRoomViewModel.getRoomToEdit();
                    }
                    // Re-registers slot 1 on each pass so a replaced roomToEdit object is observed
                    // instead of the old one.
                    updateLiveDataRegistration(1, newRoomViewModelRoomToEdit1);


                    if (newRoomViewModelRoomToEdit1 != null) {
                        // read newRoomViewModel.RoomToEdit.getValue()
                        newRoomViewModelRoomToEdit = newRoomViewModelRoomToEdit1.getValue();
                    }


                    // With no Room, the name, description and bookshelf list stay null. A null
                    // list then counts as 0, so the bookshelf text is bookshelves_count formatted
                    // with 0.
                    if (newRoomViewModelRoomToEdit != null) {
                        // read newRoomViewModel.RoomToEdit.description
                        newRoomViewModelRoomToEditDescription = newRoomViewModelRoomToEdit.getDescription();
                        // read newRoomViewModel.RoomToEdit.name
                        newRoomViewModelRoomToEditName = newRoomViewModelRoomToEdit.getName();
                        // read newRoomViewModel.RoomToEdit.bookshelves
                        newRoomViewModelRoomToEditBookshelves = newRoomViewModelRoomToEdit.getBookshelves();
                    }


                    // read newRoomViewModel.RoomToEdit.bookshelves.size() ?? 0
                    newRoomViewModelRoomToEditBookshelvesSizeInt0 = newRoomViewModelRoomToEditBookshelves != null ? newRoomViewModelRoomToEditBookshelves.size() : 0;
                    // read @string/bookshelves_count
                    resourcesGetStringBookshelvesCount0 = bookshelvesCount.getResources().getString(es.selsaren.q.applibros.R.string.bookshelves_count, newRoomViewModelRoomToEditBookshelvesSizeInt0);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (newRoomViewModel != null) {
                        // read newRoomViewModel.enableSaving
                        newRoomViewModelEnableSaving1 = newRoomViewModel.getEnableSaving();
                    }
                    updateLiveDataRegistration(2, newRoomViewModelEnableSaving1);


                    // safeUnbox turns a missing value into false, so the save button stays
                    // disabled until enableSaving holds true.
                    if (newRoomViewModelEnableSaving1 != null) {
                        // read newRoomViewModel.enableSaving.getValue()
                        newRoomViewModelEnableSavingGetValue = newRoomViewModelEnableSaving1.getValue();
                    }


                    // read safeUnbox(newRoomViewModel.enableSaving.getValue())
                    newRoomViewModelEnableSaving = androidx.databinding.ViewDataBinding.safeUnbox(newRoomViewModelEnableSavingGetValue);
            }
            // 0xc8: the library name shown in the header.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (newRoomViewModel != null) {
                        // read newRoomViewModel.libraryName
                        newRoomViewModelLibraryName1 = newRoomViewModel.getLibraryName();
                    }
                    updateLiveDataRegistration(3, newRoomViewModelLibraryName1);


                    if (newRoomViewModelLibraryName1 != null) {
                        // read newRoomViewModel.libraryName.getValue()
                        newRoomViewModelLibraryName = newRoomViewModelLibraryName1.getValue();
                    }

            }
            // 0xd0: the header image source string.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (newRoomViewModel != null) {
                        // read newRoomViewModel.libraryImg
                        newRoomViewModelLibraryImg1 = newRoomViewModel.getLibraryImg();
                    }
                    updateLiveDataRegistration(4, newRoomViewModelLibraryImg1);


                    if (newRoomViewModelLibraryImg1 != null) {
                        // read newRoomViewModel.libraryImg.getValue()
                        newRoomViewModelLibraryImg = newRoomViewModelLibraryImg1.getValue();
                    }

            }
            // 0xe0: room books. A null LiveData or null list counts as 0 books. With a list of 3
            // items, books_count and own_books_count are both formatted with 3, so the two texts
            // show the same number.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (newRoomViewModel != null) {
                        // read newRoomViewModel.RoomBooks
                        newRoomViewModelRoomBooks = newRoomViewModel.getRoomBooks();
                    }
                    updateLiveDataRegistration(5, newRoomViewModelRoomBooks);


                    if (newRoomViewModelRoomBooks != null) {
                        // read newRoomViewModel.RoomBooks.getValue()
                        newRoomViewModelRoomBooksValue = newRoomViewModelRoomBooks.getValue();
                    }


                    // read newRoomViewModel.RoomBooks.getValue().size() ?? 0
                    newRoomViewModelRoomBooksCount = (newRoomViewModelRoomBooksValue != null) ? (newRoomViewModelRoomBooksValue.size()) : (0);





                // read @string/books_count
                resourcesGetStringBooksCount0 = booksCount.getResources().getString(es.selsaren.q.applibros.R.string.books_count, newRoomViewModelRoomBooksCount);
                // read @string/own_books_count
                newRoomViewModelRoomBooksOwnBooks = ownBooks.getResources().getString(es.selsaren.q.applibros.R.string.own_books_count, newRoomViewModelRoomBooksCount);
            }
        }
        // Writes views only for groups whose bits were set, reusing the values read above.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.booksCount, resourcesGetStringBooksCount0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownBooks, newRoomViewModelRoomBooksOwnBooks);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookshelvesCount, resourcesGetStringBookshelvesCount0);
            // TextViewBindingAdapter.setText skips the call when the shown text already equals the
            // new value, so rebinding the same Room does not reset what the user is typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextRoomDescription, newRoomViewModelRoomToEditDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextRoomName, newRoomViewModelRoomToEditName);
        }
        // Runs only on a full refresh. The borrowed and lent counts are always formatted with 0,
        // and the click listeners and text watchers are attached once here rather than on every
        // change.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.borrowedBooks, borrowedBooks.getResources().getString(es.selsaren.q.applibros.R.string.borrowed_books_count, 0));
            this.btnSaveNewRoom.setOnClickListener(mCallback70);
            // The before, during and after text callbacks are null; only the inverse listener is
            // passed, so each edit reaches the Room through its onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextRoomDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextRoomDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextRoomName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextRoomNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lendBooks, lendBooks.getResources().getString(es.selsaren.q.applibros.R.string.lend_books_count, 0));
            this.mboundView4.setOnClickListener(mCallback69);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Enabled only when enableSaving's value is true; a null value disables the button.
            this.btnSaveNewRoom.setEnabled(newRoomViewModelEnableSaving);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newRoomHeaderEmail, newRoomViewModelEmailUser);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Passes the libraryImg string, possibly null, to the app's bindImageIconBkg adapter
            // for the header image.
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindImageIconBkg(this.newRoomHeaderImage, newRoomViewModelLibraryImg);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newRoomHeaderName, newRoomViewModelLibraryName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the listener's constructor: 2 is the save button, 1 is
        // the card.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // newRoomViewModel
                es.selsaren.q.applibros.screens.addroom.NewRoomViewModel newRoomViewModel = mNewRoomViewModel;
                // newRoomViewModel != null
                boolean newRoomViewModelJavaLangObjectNull = false;



                newRoomViewModelJavaLangObjectNull = (newRoomViewModel) != (null);
                // A null view model ignores the click.
                if (newRoomViewModelJavaLangObjectNull) {



                    newRoomViewModel.onEventSaveButtonClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // newRoomViewModel != null
                boolean newRoomViewModelJavaLangObjectNull = false;
                // newRoomViewModel
                es.selsaren.q.applibros.screens.addroom.NewRoomViewModel newRoomViewModel = mNewRoomViewModel;



                newRoomViewModelJavaLangObjectNull = (newRoomViewModel) != (null);
                // Same null guard as the save branch; with a view model, the card click becomes a
                // camera event.
                if (newRoomViewModelJavaLangObjectNull) {


                    newRoomViewModel.onEventCameraClicked();
                }
                break;
            }
        }
    }
}
