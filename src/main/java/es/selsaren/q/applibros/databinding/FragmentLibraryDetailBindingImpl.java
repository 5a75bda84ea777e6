/*
 * Binds the library detail layout to four variables (user, library, view model, books) and to two
 * Integer LiveData counters taken from the view model. It fills the header texts, the header image
 * and the count labels, and sends four button clicks to the view model. Each setter stores its
 * value, sets one bit in mDirtyFlags and asks for a rebind, and each LiveData change sets its own
 * bit through onFieldChange. executeBindings then takes the bits and recomputes only the blocks
 * whose masks intersect them, so a change to books alone leaves the header untouched. The click
 * listeners are attached on a full rebind and forward a numeric source id to
 * _internalCallbackOnClick.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.selsaren.q.applibros.BR;
import es.selsaren.q.applibros.R;

/**
 * Implements the callback listener interface so that the four OnClickListener objects built in the
 * constructor can call back into _internalCallbackOnClick with their own source ids.
 */
public class FragmentLibraryDetailBindingImpl extends FragmentLibraryDetailBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout has no included layouts whose bindings need mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 14 to 32 of the bindings array. Slots 0 to 13 hold the root and
        // the bound views, which mapBindings finds by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 14);
        sViewsWithIds.put(R.id.linearLayoutHeader, 15);
        sViewsWithIds.put(R.id.divider1, 16);
        sViewsWithIds.put(R.id.relaitveLayoutBooksCount, 17);
        sViewsWithIds.put(R.id.recylcerItemIconImgBkg, 18);
        sViewsWithIds.put(R.id.booksImg, 19);
        sViewsWithIds.put(R.id.divider2, 20);
        sViewsWithIds.put(R.id.relaitveLayoutRooms, 21);
        sViewsWithIds.put(R.id.recylcerItemIconRooms, 22);
        sViewsWithIds.put(R.id.iconRooms, 23);
        sViewsWithIds.put(R.id.chipGroup, 24);
        sViewsWithIds.put(R.id.divider3, 25);
        sViewsWithIds.put(R.id.libraryDetailMap, 26);
        sViewsWithIds.put(R.id.searchTextInput, 27);
        sViewsWithIds.put(R.id.searchEditText, 28);
        sViewsWithIds.put(R.id.filterRecylcer, 29);
        sViewsWithIds.put(R.id.libraryRecycler, 30);
        sViewsWithIds.put(R.id.addLayout, 31);
        sViewsWithIds.put(R.id.bottomBar, 32);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackBook;
    @Nullable
    private final android.view.View.OnClickListener mCallbackMultipleBook;
    @Nullable
    private final android.view.View.OnClickListener mCallbackRoom;
    @Nullable
    private final android.view.View.OnClickListener mCallbackFab;

    /**
     * mapBindings walks the view tree and fills an array of 33 slots. The count must be greater
     * than the highest slot index used, which is 32 (bottomBar).
     */
    public FragmentLibraryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentLibraryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields. Slot 0 is booksBorrowed and slot 1 is
        // booksNotMine, and these same slot numbers are used by updateLiveDataRegistration and
        // switched on in onFieldChange. The views that follow are cast by slot index and must
        // match the superclass constructor's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[19]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[32]
            , (com.google.android.material.chip.ChipGroup) bindings[24]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[25]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[11]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[12]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (es.selsaren.q.applibros.utils.LockableScrollView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            );
        // mapBindings located these views by their binding tags. Clearing the tags here leaves
        // them free for other uses once the binding is built.
        this.extendedFabBook.setTag(null);
        this.extendedFabMultipleBook.setTag(null);
        this.extendedFabRoom.setTag(null);
        this.fab.setTag(null);
        this.libraryDetailHeaderAddress.setTag(null);
        this.libraryDetailHeaderEmail.setTag(null);
        this.libraryDetailHeaderImage.setTag(null);
        this.libraryDetailHeaderName.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.quantityOfBooks.setTag(null);
        this.quantityOfBorrowBooks.setTag(null);
        this.quantityOfLendedBooks.setTag(null);
        this.quantityOfOwnBooks.setTag(null);
        this.quantityOfRooms.setTag(null);
        // Associates the root view with this binding, so the binding can be looked up again from
        // that view.
        setRootTag(root);
        // listeners
        mCallbackBook = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        mCallbackMultipleBook = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 2);
        mCallbackRoom = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 3);
        mCallbackFab = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 4);
        // Runs last so that all view fields and listeners exist before the first binding pass
        // reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x40 appears in every mask tested in
                // executeBindings, so on its own it forces every block to run and makes any
                // earlier bits redundant.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this returns true from construction until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids are BR ids: 27 for user, 14 for library, 15 for the view model and 4 for
        // books. Any other id returns false so the caller knows this layout has no such variable,
        // and a value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (27 == variableId) {
            setUser((es.selsaren.q.applibros.database.user.UserDatabaseItem) variable);
        }
        else if (14 == variableId) {
            setLibrary((es.selsaren.q.applibros.database.library.LibraryDatabaseItem) variable);
        }
        else if (15 == variableId) {
            setLibraryDetailViewModel((es.selsaren.q.applibros.screens.librarydetail.LibraryDetailViewModel) variable);
        }
        else if (4 == variableId) {
            setBooks((es.selsaren.q.applibros.models.NetworkBookContainer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable es.selsaren.q.applibros.database.user.UserDatabaseItem User) {
        // Each setter stores the field first, then sets its bit under the lock, notifies the
        // property's BR id and schedules executeBindings. Because the field is written before the
        // bit, a pass that sees the bit also sees the new value.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setLibrary(@Nullable es.selsaren.q.applibros.database.library.LibraryDatabaseItem Library) {
        // Bit 0x8 falls only inside the masks 0x48, so it refreshes the header name, address,
        // image and rooms count.
        this.mLibrary = Library;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setLibraryDetailViewModel(@Nullable es.selsaren.q.applibros.screens.librarydetail.LibraryDetailViewModel LibraryDetailViewModel) {
        // Bit 0x10 lies in masks 0x71, 0x51 and 0x52. Both LiveData objects are therefore fetched
        // again from the new model and re-registered, and the lend, borrowed and own counts are
        // recomputed.
        this.mLibraryDetailViewModel = LibraryDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setBooks(@Nullable es.selsaren.q.applibros.models.NetworkBookContainer Books) {
        // Bit 0x20 lies in masks 0x71 and 0x60, so it refreshes the total books count and the own
        // books count.
        this.mBooks = Books;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Any unknown slot returns
        // false, and no dirty bit is set.
        switch (localFieldId) {
            case 0 :
                return onChangeLibraryDetailViewModelBooksBorrowed((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLibraryDetailViewModelBooksNotMine((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLibraryDetailViewModelBooksBorrowed(androidx.lifecycle.LiveData<java.lang.Integer> LibraryDetailViewModelBooksBorrowed, int fieldId) {
        // Only a change reported as BR._all sets the bit, and returning true reports that the
        // change affects this layout. Any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLibraryDetailViewModelBooksNotMine(androidx.lifecycle.LiveData<java.lang.Integer> LibraryDetailViewModelBooksNotMine, int fieldId) {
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
        // The flags are copied and cleared under the lock. A setter or LiveData change that
        // arrives during the pass therefore sets fresh bits that lead to another pass, instead of
        // being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so that every block below works on the same values
        // for the whole pass.
        es.selsaren.q.applibros.database.user.UserDatabaseItem user = mUser;
        java.lang.Integer libraryDetailViewModelBooksBorrowedGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxLibraryDetailViewModelBooksBorrowedGetValue = 0;
        java.lang.String userEmail = null;
        es.selsaren.q.applibros.screens.librarydetail.LibraryDetailViewModel libraryDetailViewModel = mLibraryDetailViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> libraryDetailViewModelBooksBorrowed = null;
        androidx.lifecycle.LiveData<java.lang.Integer> libraryDetailViewModelBooksNotMine = null;
        es.selsaren.q.applibros.database.library.LibraryDatabaseItem library = mLibrary;
        java.lang.String libraryGetName = null;
        java.lang.Integer libraryDetailViewModelBooksNotMineGetValue = null;
        java.lang.String libraryGetThumbnail = null;
        java.lang.String libraryGetAddress = null;
        es.selsaren.q.applibros.models.NetworkBookContainer books = mBooks;
        java.lang.String quantityOfRoomsGetResourcesGetStringRStringRoomsCountLibraryGetRoomsSizeJavaLangInteger = null;
        java.util.List<es.selsaren.q.applibros.database.room.RoomDatabaseItem> libraryGetRooms = null;
        int libraryGetRoomsSize = 0;
        java.lang.String quantityOfLendedBooksGetResourcesGetStringRStringLendBooksCountLibraryDetailViewModelBooksBorrowedGetValue = null;
        int booksGetBooksSize = 0;
        int booksGetBooksSizeLibraryDetailViewModelBooksBorrowedGetValue = 0;
        java.lang.String quantityOfBooksGetResourcesGetStringRStringBooksCountBooksGetBooksSize = null;
        java.lang.String quantityOfBorrowBooksGetResourcesGetStringRStringBorrowedBooksCountLibraryDetailViewModelBooksNotMineGetValue = null;
        java.lang.String quantityOfOwnBooksGetResourcesGetStringRStringOwnBooksCountBooksGetBooksSizeAndroidxDatabindingViewDataBindingSafeUnboxLibraryDetailViewModelBooksBorrowedGetValue = null;
        java.util.List<es.selsaren.q.applibros.models.Book> booksGetBooks = null;

        // Mask 0x44 means user (0x4) or a full rebind (0x40). If user is null, userEmail stays
        // null.
        if ((dirtyFlags & 0x44L) != 0) {

                if (user != null) {
                    // read user.email
                    userEmail = user.getEmail();
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {

                // If library is null, the name, address and thumbnail stay null and the rooms list
                // is treated as size 0. For example, a library with 3 rooms formats rooms_count
                // with 3, while a null library or a null rooms list formats it with 0.
                if (library != null) {
                    // read library.getName()
                    libraryGetName = library.getName();
                    // read library.getAddress()
                    libraryGetAddress = library.getAddress();
                    // read library.getRooms()
                    libraryGetRooms = library.getRooms();
                    // read library.getThumbnail()
                    libraryGetThumbnail = library.getThumbnail();
                }

                // read library.getRooms().size()
                libraryGetRoomsSize = ((libraryGetRooms) != null) ? libraryGetRooms.size() : 0;

                // read quantityOfRooms.getResources().getString(R.string.rooms_count, library.getRooms().size())
                quantityOfRoomsGetResourcesGetStringRStringRoomsCountLibraryGetRoomsSizeJavaLangInteger = quantityOfRooms.getResources().getString(R.string.rooms_count, libraryGetRoomsSize);
        }
        // Mask 0x71 covers booksBorrowed, the view model, books and a full rebind. books is
        // included because the own books block further down needs the unboxed borrowed value
        // computed here.
        if ((dirtyFlags & 0x71L) != 0) {

                if (libraryDetailViewModel != null) {
                    // read libraryDetailViewModel.getBooksBorrowed()
                    libraryDetailViewModelBooksBorrowed = libraryDetailViewModel.getBooksBorrowed();
                }
                // Re-registers slot 0 with whatever LiveData the current model returns, or with
                // null when no model is set. This keeps observation on the right object after the
                // view model is swapped.
                updateLiveDataRegistration(0, libraryDetailViewModelBooksBorrowed);

                // A missing LiveData or a null value leaves the Integer null, and safeUnbox then
                // turns it into 0 for the arithmetic below.
                if (libraryDetailViewModelBooksBorrowed != null) {
                    // read libraryDetailViewModel.getBooksBorrowed().getValue()
                    libraryDetailViewModelBooksBorrowedGetValue = libraryDetailViewModelBooksBorrowed.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(libraryDetailViewModel.getBooksBorrowed().getValue())
                androidxDatabindingViewDataBindingSafeUnboxLibraryDetailViewModelBooksBorrowedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(libraryDetailViewModelBooksBorrowedGetValue);

                // Mask 0x51 is narrower than its enclosing block: the lend text is recomputed only
                // when the borrowed value, the view model or a full rebind changed, not when only
                // books changed. It formats the boxed Integer, not the unboxed copy.
                if((dirtyFlags & 0x51L) != 0) {
                    // read quantityOfLendedBooks.getResources().getString(R.string.lend_books_count, libraryDetailViewModel.getBooksBorrowed().getValue())
                    quantityOfLendedBooksGetResourcesGetStringRStringLendBooksCountLibraryDetailViewModelBooksBorrowedGetValue = quantityOfLendedBooks.getResources().getString(R.string.lend_books_count, libraryDetailViewModelBooksBorrowedGetValue);
                }
        }
        // Mask 0x52 covers booksNotMine, the view model and a full rebind. Unlike the borrowed
        // count, this value is passed to getString boxed, without safeUnbox.
        if ((dirtyFlags & 0x52L) != 0) {

                if (libraryDetailViewModel != null) {
                    // read libraryDetailViewModel.getBooksNotMine()
                    libraryDetailViewModelBooksNotMine = libraryDetailViewModel.getBooksNotMine();
                }
                // Registers slot 1, so a later change in booksNotMine reaches onFieldChange case 1
                // and sets bit 0x2.
                updateLiveDataRegistration(1, libraryDetailViewModelBooksNotMine);

                if (libraryDetailViewModelBooksNotMine != null) {
                    // read libraryDetailViewModel.getBooksNotMine().getValue()
                    libraryDetailViewModelBooksNotMineGetValue = libraryDetailViewModelBooksNotMine.getValue();
                }

                // read quantityOfBorrowBooks.getResources().getString(R.string.borrowed_books_count, libraryDetailViewModel.getBooksNotMine().getValue())
                quantityOfBorrowBooksGetResourcesGetStringRStringBorrowedBooksCountLibraryDetailViewModelBooksNotMineGetValue = quantityOfBorrowBooks.getResources().getString(R.string.borrowed_books_count, libraryDetailViewModelBooksNotMineGetValue);
        }
        // Uses the same mask 0x71 as the block at the borrowed LiveData, so the unboxed borrowed
        // value has always been computed when this block runs. For example, with 10 books and a
        // borrowed value of 3, own_books_count receives 7, and with a null borrowed value it
        // receives 10.
        if ((dirtyFlags & 0x71L) != 0) {

                if (books != null) {
                    // read books.getBooks()
                    booksGetBooks = books.getBooks();
                }

                // read books.getBooks().size()
                booksGetBooksSize = ((booksGetBooks) != null) ? booksGetBooks.size() : 0;

                // read (books.getBooks().size()) - (androidx.databinding.ViewDataBinding.safeUnbox(libraryDetailViewModel.getBooksBorrowed().getValue()))
                booksGetBooksSizeLibraryDetailViewModelBooksBorrowedGetValue = (booksGetBooksSize) - (androidxDatabindingViewDataBindingSafeUnboxLibraryDetailViewModelBooksBorrowedGetValue);

                // read quantityOfOwnBooks.getResources().getString(R.string.own_books_count, (books.getBooks().size()) - (androidx.databinding.ViewDataBinding.safeUnbox(libraryDetailViewModel.getBooksBorrowed().getValue())))
                quantityOfOwnBooksGetResourcesGetStringRStringOwnBooksCountBooksGetBooksSizeAndroidxDatabindingViewDataBindingSafeUnboxLibraryDetailViewModelBooksBorrowedGetValue = quantityOfOwnBooks.getResources().getString(R.string.own_books_count, booksGetBooksSizeLibraryDetailViewModelBooksBorrowedGetValue);

                // Mask 0x60 recomputes the total count only when books changed or on a full
                // rebind, even though the enclosing block also runs for LiveData or view model
                // changes.
                if((dirtyFlags & 0x60L) != 0) {
                    // read quantityOfBooks.getResources().getString(R.string.books_count, books.getBooks().size())
                    quantityOfBooksGetResourcesGetStringRStringBooksCountBooksGetBooksSize = quantityOfBooks.getResources().getString(R.string.books_count, booksGetBooksSize);
                }
        }
        // Bit 0x40 is set only by invalidateAll or the initial all-ones value. The click listeners
        // never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.extendedFabBook.setOnClickListener(mCallbackBook);
            this.extendedFabMultipleBook.setOnClickListener(mCallbackMultipleBook);
            this.extendedFabRoom.setOnClickListener(mCallbackRoom);
            this.fab.setOnClickListener(mCallbackFab);
        }
        // Each view write below uses the same mask as the block that computed its value. A view is
        // therefore written only when its value was computed in this pass, never with a temporary
        // left at its default.
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.libraryDetailHeaderAddress, libraryGetAddress);
            // Passes the thumbnail string, which may be null when no library is set, to the
            // project's image adapter for the header image.
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindImageIconBkg(this.libraryDetailHeaderImage, libraryGetThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.libraryDetailHeaderName, libraryGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityOfRooms, quantityOfRoomsGetResourcesGetStringRStringRoomsCountLibraryGetRoomsSizeJavaLangInteger);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.libraryDetailHeaderEmail, userEmail);
        }
        // Uses the mask 0x60 that guarded the books_count computation.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityOfBooks, quantityOfBooksGetResourcesGetStringRStringBooksCountBooksGetBooksSize);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityOfBorrowBooks, quantityOfBorrowBooksGetResourcesGetStringRStringBorrowedBooksCountLibraryDetailViewModelBooksNotMineGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityOfLendedBooks, quantityOfLendedBooksGetResourcesGetStringRStringLendBooksCountLibraryDetailViewModelBooksBorrowedGetValue);
        }
        // Uses the mask 0x71 that guarded the own books computation.
        if ((dirtyFlags & 0x71L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityOfOwnBooks, quantityOfOwnBooksGetResourcesGetStringRStringOwnBooksCountBooksGetBooksSizeAndroidxDatabindingViewDataBindingSafeUnboxLibraryDetailViewModelBooksBorrowedGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1 adds a book, 2 adds several books, 3 adds a room
        // and 4 is the main fab. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                es.selsaren.q.applibros.screens.librarydetail.LibraryDetailViewModel libraryDetailViewModel = mLibraryDetailViewModel;
                // libraryDetailViewModel != null
                boolean libraryDetailViewModelJavaLangObjectNull = false;

                // The model is copied into a local so the null check and the call use the same
                // reference. When no view model is set, the click is dropped; the same rule
                // applies in the three cases below.
                libraryDetailViewModelJavaLangObjectNull = (libraryDetailViewModel) != (null);
                if (libraryDetailViewModelJavaLangObjectNull) {

                    libraryDetailViewModel.onFabButtonAddNewBookClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                es.selsaren.q.applibros.screens.librarydetail.LibraryDetailViewModel libraryDetailViewModel = mLibraryDetailViewModel;
                // libraryDetailViewModel != null
                boolean libraryDetailViewModelJavaLangObjectNull = false;

                libraryDetailViewModelJavaLangObjectNull = (libraryDetailViewModel) != (null);
                if (libraryDetailViewModelJavaLangObjectNull) {

                    libraryDetailViewModel.onFabButtonAddMultipleNewBookClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                es.selsaren.q.applibros.screens.librarydetail.LibraryDetailViewModel libraryDetailViewModel = mLibraryDetailViewModel;
                // libraryDetailViewModel != null
                boolean libraryDetailViewModelJavaLangObjectNull = false;

                libraryDetailViewModelJavaLangObjectNull = (libraryDetailViewModel) != (null);
                if (libraryDetailViewModelJavaLangObjectNull) {

                    libraryDetailViewModel.onFabButtonAddNewRoomClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                es.selsaren.q.applibros.screens.librarydetail.LibraryDetailViewModel libraryDetailViewModel = mLibraryDetailViewModel;
                // libraryDetailViewModel != null
                boolean libraryDetailViewModelJavaLangObjectNull = false;

                libraryDetailViewModelJavaLangObjectNull = (libraryDetailViewModel) != (null);
                if (libraryDetailViewModelJavaLangObjectNull) {

                    libraryDetailViewModel.onFabButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): libraryDetailViewModel.booksBorrowed
        flag 1 (0x2L): libraryDetailViewModel.booksNotMine
        flag 2 (0x4L): user
        flag 3 (0x8L): library
        flag 4 (0x10L): libraryDetailViewModel
        flag 5 (0x20L): books
        flag 6 (0x40L): null
    flag mapping end*/
}
