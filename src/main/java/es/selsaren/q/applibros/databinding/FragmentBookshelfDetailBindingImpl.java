/*
 * Connects the bookshelf detail screen's views to four bound variables: a library, a room, a
 * bookshelf and a BookshelfDetailViewModel. Each setter and each observed LiveData change sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes those bits, computes the
 * text, images and enabled state they affect, and writes only to the views whose masks match.
 * Clicks on the camera card and the save button come back through _internalCallbackOnClick, which
 * forwards them to the view model when one is set.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.selsaren.q.applibros.R;

/**
 * Also acts as the click listener target, so the two OnClickListener objects built in the
 * constructor can hand clicks back by source id.
 */
public class FragmentBookshelfDetailBindingImpl extends FragmentBookshelfDetailBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 13 to 25 of the 26-slot bindings array, so mapBindings can place
     * those views by id; slots 0 to 12 are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutHeaderLibrary, 13);
        sViewsWithIds.put(R.id.linearLayoutHeaderRoom, 14);
        sViewsWithIds.put(R.id.divider1, 15);
        sViewsWithIds.put(R.id.linearLayoutHeaderBookshelf, 16);
        sViewsWithIds.put(R.id.newBookhelfImageTaken, 17);
        sViewsWithIds.put(R.id.textInputBookshelfName, 18);
        sViewsWithIds.put(R.id.divider2, 19);
        sViewsWithIds.put(R.id.recylcerItemIconImgBkg, 20);
        sViewsWithIds.put(R.id.booksImg, 21);
        sViewsWithIds.put(R.id.searchTextInput, 22);
        sViewsWithIds.put(R.id.searchEditText, 23);
        sViewsWithIds.put(R.id.filterRecylcer, 24);
        sViewsWithIds.put(R.id.libraryRecycler, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 0 and 5 are not passed to the superclass constructor, so this class keeps them itself;
     * the card in slot 5 gets the camera click listener.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Source id 2, which _internalCallbackOnClick sends to onButtonSaveClicked.
     */
    private final android.view.View.OnClickListener mCallback18;

    /**
     * 26 is the size of the bindings array, covering slots 0 through 25 that the private
     * constructor reads.
     */
    public FragmentBookshelfDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentBookshelfDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed fields, matching the local ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            );
        // Clears the tags on the bound views; the views found by id in sViewsWithIds are left
        // alone.
        this.booksCount.setTag(null);
        this.borrowedBooks.setTag(null);
        this.btnSaveNewRoom.setTag(null);
        this.editTextBookshelfName.setTag(null);
        this.lendBooks.setTag(null);
        this.libraryHeaderImage.setTag(null);
        this.libraryHeaderName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.google.android.material.card.MaterialCardView) bindings[5];
        this.mboundView5.setTag(null);
        this.newBookhelfImage.setTag(null);
        this.ownBooks.setTag(null);
        this.roomHeaderImage.setTag(null);
        this.roomHeaderName.setTag(null);
        // Tags the root view so a later bind call on that view can find this binding.
        setRootTag(root);
        // listeners
        mCallback17 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        // Must run before invalidateAll, because the first executeBindings attaches these two
        // listeners to their views.
        mCallback18 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 2);
        // Forces the first full bind, so every view gets its starting value.
        invalidateAll();
    }

    /**
     * Assigns 0x100 (flag 8) rather than OR-ing it in; every mask that executeBindings tests
     * includes 0x100, so the next pass recomputes and rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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

    // variable ids: 14 library, 24 room, 5 bookshelf, 6 bookshelfDetailViewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids follow the mapping above, for example 24 routes to setRoom; an unknown id returns
        // false without changing anything, while a known id with an object of the wrong type fails
        // on the cast.
        boolean variableSet = true;
        if (14 == variableId) {
            setLibrary((es.selsaren.q.applibros.database.library.LibraryDatabaseItem) variable);
        }
        else if (24 == variableId) {
            setRoom((es.selsaren.q.applibros.database.room.RoomDatabaseItem) variable);
        }
        else if (5 == variableId) {
            setBookshelf((es.selsaren.q.applibros.database.bookshelf.BookshelfDatabaseItem) variable);
        }
        else if (6 == variableId) {
            setBookshelfDetailViewModel((es.selsaren.q.applibros.screens.bookshelfdetail.BookshelfDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLibrary(@Nullable es.selsaren.q.applibros.database.library.LibraryDatabaseItem Library) {
        // Each setter follows the same order: store the value, set its dirty bit under the lock,
        // notify observers of the property id, then request a rebind. Bit 0x10 here matches only
        // the 0x110 masks, so only the library header image and name are refreshed.
        this.mLibrary = Library;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable es.selsaren.q.applibros.database.room.RoomDatabaseItem Room) {
        // Bit 0x20 matches only the 0x120 masks, which refresh the room header image and name.
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setBookshelf(@Nullable es.selsaren.q.applibros.database.bookshelf.BookshelfDatabaseItem Bookshelf) {
        // Bit 0x40 matches only the 0x140 masks, which refresh the bookshelf name field and its
        // image.
        this.mBookshelf = Bookshelf;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setBookshelfDetailViewModel(@Nullable es.selsaren.q.applibros.screens.bookshelfdetail.BookshelfDetailViewModel BookshelfDetailViewModel) {
        // Bit 0x80 appears in every view-model mask (0x18f and its subsets), so a new view model
        // re-reads and re-registers all four LiveData values.
        this.mBookshelfDetailViewModel = BookshelfDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, so 0 is books, 1 enableSave,
        // 2 booksNotMine and 3 booksBorrowed; returning true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBookshelfDetailViewModelBooks((androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.models.Book>>) object, fieldId);
            case 1 :
                return onChangeBookshelfDetailViewModelEnableSave((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBookshelfDetailViewModelBooksNotMine((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeBookshelfDetailViewModelBooksBorrowed((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed value changed
    private boolean onChangeBookshelfDetailViewModelBooks(androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.models.Book>> BookshelfDetailViewModelBooks, int fieldId) {
        // Only fieldId 0, a change to the whole observed value, marks books dirty; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookshelfDetailViewModelEnableSave(androidx.lifecycle.LiveData<java.lang.Boolean> BookshelfDetailViewModelEnableSave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookshelfDetailViewModelBooksNotMine(androidx.lifecycle.LiveData<java.lang.Integer> BookshelfDetailViewModelBooksNotMine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookshelfDetailViewModelBooksBorrowed(androidx.lifecycle.LiveData<java.lang.Integer> BookshelfDetailViewModelBooksBorrowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the dirty bits and clears them under the lock, so a change that arrives during
        // this pass sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookshelfName = null;
        // Reads each bound variable once into a local, so the whole pass works on one consistent
        // set of values even if a setter runs meanwhile.
        es.selsaren.q.applibros.database.library.LibraryDatabaseItem library = mLibrary;
        java.lang.String libraryName = null;
        java.util.List<es.selsaren.q.applibros.models.Book> bookshelfDetailViewModelBooksGetValue = null;
        java.lang.String librarythumbnail = null;
        java.lang.String bookCount = null;
        java.lang.String roomphoto = null;
        java.lang.String boworedBooks = null;
        java.lang.String bookshelfthumbnail = null;
        int booksSize = 0;
        es.selsaren.q.applibros.database.room.RoomDatabaseItem room = mRoom;
        es.selsaren.q.applibros.database.bookshelf.BookshelfDatabaseItem bookshelf = mBookshelf;
        java.lang.String ownBooksStr = null;
        boolean bookshelfDetailViewModelEnableSaveGetValue = false;
        java.lang.Boolean bookshelfDetailViewModelEnableSaveValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> bookshelfDetailViewModelEnableSave = null;
        androidx.lifecycle.LiveData<java.lang.Integer> bookshelfDetailViewModelBooksNotMine = null;
        java.lang.Integer bookshelfDetailViewModelBooksNotMineValue = null;
        java.lang.String lendDelBooks = null;
        es.selsaren.q.applibros.screens.bookshelfdetail.BookshelfDetailViewModel bookshelfDetailViewModel = mBookshelfDetailViewModel;
        java.lang.String roomname = null;
        androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.models.Book>> bookshelfDetailViewModelBooks = null;
        java.lang.Integer bookshelfDetailViewModelBooksBorrowedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> bookshelfDetailViewModelBooksBorrowed = null;
        int countOwnlastStringBooks = 0;

        // 0x110 is the library bit or the full-invalidate bit; a null library leaves name and
        // thumbnail null, and those nulls are still written to the header views.
        if ((dirtyFlags & 0x110L) != 0) {

                if (library != null) {
                    // read library.name
                    libraryName = library.getName();
                    // read library.thumbnail
                    librarythumbnail = library.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x120L) != 0) {

                if (room != null) {
                    // read room.name
                    roomname = room.getName();
                    // read room.photo
                    roomphoto = room.getPhoto();
                }
        }
        if ((dirtyFlags & 0x140L) != 0) {

                if (bookshelf != null) {
                    // read bookshelf.thumbnail
                    bookshelfthumbnail = bookshelf.getThumbnail();
                    // read bookshelf.name
                    bookshelfName = bookshelf.getName();
                }
        }
        // 0x18f covers the four LiveData bits, the view-model bit and the full-invalidate bit; the
        // inner blocks narrow this down to the values each view needs.
        if ((dirtyFlags & 0x18fL) != 0) {


            // books and booksBorrowed are handled together because the own-books count needs both.
            if ((dirtyFlags & 0x189L) != 0) {

                    if (bookshelfDetailViewModel != null) {
                        // read bookshelfDetailViewModel.books
                        bookshelfDetailViewModelBooks = bookshelfDetailViewModel.getBooks();
                        // read bookshelfDetailViewModel.booksBorrowed
                        bookshelfDetailViewModelBooksBorrowed = bookshelfDetailViewModel.getBooksBorrowed();
                    }
                // Registers the current LiveData under its local id, which routes its later
                // changes into onFieldChange; when the view model is null, null is passed here.
                updateLiveDataRegistration(0, bookshelfDetailViewModelBooks);
                updateLiveDataRegistration(3, bookshelfDetailViewModelBooksBorrowed);


                if (bookshelfDetailViewModelBooks != null) {
                    // read bookshelfDetailViewModel.books.getValue()
                    bookshelfDetailViewModelBooksGetValue = bookshelfDetailViewModelBooks.getValue();
                }
                if (bookshelfDetailViewModelBooksBorrowed != null) {
                    // read bookshelfDetailViewModel.booksBorrowed.getValue()
                    bookshelfDetailViewModelBooksBorrowedGetValue = bookshelfDetailViewModelBooksBorrowed.getValue();
                }


                // A null list, or a null view model, leaves booksSize at 0.
                if (bookshelfDetailViewModelBooksGetValue != null) {
                    // read bookshelfDetailViewModel.books.getValue().size()
                    booksSize = bookshelfDetailViewModelBooksGetValue.size();
                }
                // read bookshelfDetailViewModelBooksBorrowed.getValue()
                int bookshelfDetailViewModelBooksBorrowedGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(bookshelfDetailViewModelBooksBorrowedGetValue);


                if ((dirtyFlags & 0x181L) != 0) {

                        // read booksCount.getResources()
                        bookCount = booksCount.getResources().getString(R.string.books_count, booksSize);
                }
                // read books.getValue().size() - booksBorrowed.getValue()
                countOwnlastStringBooks = (booksSize) - (bookshelfDetailViewModelBooksBorrowedGetValueInt);
                if ((dirtyFlags & 0x188L) != 0) {

                        // read lendBooks.getResources()
                        lendDelBooks = lendBooks.getResources().getString(R.string.lend_books_count, bookshelfDetailViewModelBooksBorrowedGetValue);
                }
                // read ownBooks.getResources()
                ownBooksStr = ownBooks.getResources().getString(R.string.own_books_count, countOwnlastStringBooks);
            }
            // enableSave is read and registered separately, so a change to it alone does not
            // recompute the counts.
            if ((dirtyFlags & 0x182L) != 0) {
                        if (bookshelfDetailViewModel != null) {
                            // read bookshelfDetailViewModel.enableSave
                            bookshelfDetailViewModelEnableSave = bookshelfDetailViewModel.getEnableSave();
                        }
                        updateLiveDataRegistration(1, bookshelfDetailViewModelEnableSave);


                        if (bookshelfDetailViewModelEnableSave != null) {
                            // read bookshelfDetailViewModel.enableSave.getValue()
                            bookshelfDetailViewModelEnableSaveValue = bookshelfDetailViewModelEnableSave.getValue();
                        }


                        // read bookshelfDetailViewModelEnableSave.getValue()
                        bookshelfDetailViewModelEnableSaveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(bookshelfDetailViewModelEnableSaveValue);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                        if (bookshelfDetailViewModel != null) {
                            // read bookshelfDetailViewModel.booksNotMine
                            bookshelfDetailViewModelBooksNotMine = bookshelfDetailViewModel.getBooksNotMine();
                        }
                        updateLiveDataRegistration(2, bookshelfDetailViewModelBooksNotMine);


                        if (bookshelfDetailViewModelBooksNotMine != null) {
                            // read bookshelfDetailViewModel.booksNotMine.getValue()
                            bookshelfDetailViewModelBooksNotMineValue = bookshelfDetailViewModelBooksNotMine.getValue();
                        }


                        // booksNotMine is formatted as its boxed LiveData value and feeds only the
                        // borrowed-books text.
                        boworedBooks = borrowedBooks.getResources().getString(R.string.borrowed_books_count, bookshelfDetailViewModelBooksNotMineValue);
            }
        }
        // From here each view is written only when its mask matches, which skips setText and image
        // calls for values that did not change.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(booksCount, bookCount);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(borrowedBooks, boworedBooks);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            btnSaveNewRoom.setEnabled(bookshelfDetailViewModelEnableSaveGetValue);
        }
        // Only full invalidation attaches the click listeners, because the listener objects are
        // final and do not depend on any bound variable.
        if ((dirtyFlags & 0x100L) != 0) {

            btnSaveNewRoom.setOnClickListener(mCallback18);
            this.mboundView5.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // read editTextBookshelfName.setText(bookshelf.name)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextBookshelfName, bookshelfName);
            // Passes the bookshelf thumbnail to the app's BindingAdapterKt helper, which this pass
            // calls on every bookshelf change.
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindImageGreyBkg(this.newBookhelfImage, bookshelfthumbnail);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(lendBooks, lendDelBooks);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindImageIconBkg(this.libraryHeaderImage, librarythumbnail);
            // read libraryHeaderName.setText(library.name)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.libraryHeaderName, libraryName);
        }
        // Uses the wider 0x189 mask because ownBooksStr depends on both books and booksBorrowed.
        if ((dirtyFlags & 0x189L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(ownBooks, ownBooksStr);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindImageIconBkg(this.roomHeaderImage, roomphoto);
            // read roomHeaderName.setText(room.name)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomHeaderName, roomname);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the number given to each OnClickListener in the constructor; any other id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // bookshelfDetailViewModel != null
                boolean bookshelfDetailViewModelJavaLangObjectNull = false;
                // bookshelfDetailViewModel
                es.selsaren.q.applibros.screens.bookshelfdetail.BookshelfDetailViewModel bookshelfDetailViewModel = mBookshelfDetailViewModel;

                // bookshelfDetailViewModel != null
                bookshelfDetailViewModelJavaLangObjectNull = (bookshelfDetailViewModel) != (null);
                // A click with no view model set is ignored.
                if (bookshelfDetailViewModelJavaLangObjectNull) {




                    bookshelfDetailViewModel.onCameraClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // bookshelfDetailViewModel != null
                boolean bookshelfDetailViewModelJavaLangObjectNull = false;
                // bookshelfDetailViewModel
                es.selsaren.q.applibros.screens.bookshelfdetail.BookshelfDetailViewModel bookshelfDetailViewModel = mBookshelfDetailViewModel;

                // bookshelfDetailViewModel != null
                bookshelfDetailViewModelJavaLangObjectNull = (bookshelfDetailViewModel) != (null);
                // Same pattern as case 1: with no view model set, a save click does nothing.
                if (bookshelfDetailViewModelJavaLangObjectNull) {




                    bookshelfDetailViewModel.onButtonSaveClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookshelfDetailViewModel.books
        flag 1 (0x2L): bookshelfDetailViewModel.enableSave
        flag 2 (0x4L): bookshelfDetailViewModel.booksNotMine
        flag 3 (0x8L): bookshelfDetailViewModel.booksBorrowed
        flag 4 (0x10L): library
        flag 5 (0x20L): room
        flag 6 (0x40L): bookshelf
        flag 7 (0x80L): bookshelfDetailViewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
