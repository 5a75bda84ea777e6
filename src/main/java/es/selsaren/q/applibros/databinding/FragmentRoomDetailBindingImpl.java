/*
 * Implements the room-detail binding by tracking which inputs changed in a bit mask and, on each
 * rebind, recomputing only the texts, images and listeners that depend on those bits. The four
 * setters and the three LiveData observers OR their bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the mask under the lock, reads the inputs and the view
 * model's LiveData values, formats count strings from resources, and pushes the results to the
 * views. Five click listeners forward to _internalCallbackOnClick with ids 1 to 5, which call the
 * view model when one is set; the flag mapping comment at the end names each bit.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabaseItem;

public class FragmentRoomDetailBindingImpl extends FragmentRoomDetailBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout registers no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to slots in the bindings array; they
        // start at 17 because slots 0 to 16 hold the bound views read in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 17);
        sViewsWithIds.put(R.id.linearLayoutHeader, 18);
        sViewsWithIds.put(R.id.divider1, 19);
        sViewsWithIds.put(R.id.linearLayoutHeaderRoom, 20);
        sViewsWithIds.put(R.id.divider2, 21);
        sViewsWithIds.put(R.id.booksImgBkg, 22);
        sViewsWithIds.put(R.id.booksImg, 23);
        sViewsWithIds.put(R.id.bookshelgImgBkg, 24);
        sViewsWithIds.put(R.id.bookshelgImg, 25);
        sViewsWithIds.put(R.id.roomMap, 26);
        sViewsWithIds.put(R.id.searchTextInput, 27);
        sViewsWithIds.put(R.id.searchEditText, 28);
        sViewsWithIds.put(R.id.filterRecylcer, 29);
        sViewsWithIds.put(R.id.libraryRecycler, 30);
        sViewsWithIds.put(R.id.addLayout, 31);
        sViewsWithIds.put(R.id.bottomBar, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This card has no public field; it only receives click callback 1 when bit 7 is applied.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView4;
    /**
     * Shows the room name; the room description goes to mboundView7, and both are updated only
     * when bit 0x40 or 0x80 is set.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    /**
     * Callback ids map to views as follows: 64 is id 1 (card), 65 is id 2 (extendedFabBook), 66 is
     * id 3 (extendedFabMultipleBook), 67 is id 4 (extendedFabRoom) and 68 is id 5 (fab).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree from root and fills an array of 33 slots (0 to 32), using
     * the layout tags for bound views and sViewsWithIds for the rest.
     */
    public FragmentRoomDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentRoomDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData registration slots (0 booksBorrowed, 1 booksNotMine, 2
        // booksToShow); the casts must follow the base constructor's parameter order or the wrong
        // view lands in a field.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[32]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[13]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[14]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[15]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[26]
            , (es.selsaren.q.applibros.utils.LockableScrollView) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            );
        // Clears the tags the layout used to mark bound views for mapping, so the views carry no
        // leftover tag values.
        this.booksCount.setTag(null);
        this.bookshelvesCount.setTag(null);
        this.borrowedBooks.setTag(null);
        this.extendedFabBook.setTag(null);
        this.extendedFabMultipleBook.setTag(null);
        this.extendedFabRoom.setTag(null);
        this.fab.setTag(null);
        this.lendBooks.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.google.android.material.card.MaterialCardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.newRoomHeaderEmail.setTag(null);
        this.newRoomHeaderImage.setTag(null);
        this.newRoomHeaderName.setTag(null);
        this.newRoomImage.setTag(null);
        this.ownBooks.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on the same root can
        // find it.
        setRootTag(root);
        // listeners
        mCallback67 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 4);
        mCallback68 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 5);
        mCallback65 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 2);
        mCallback64 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        mCallback66 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 3);
        // Runs after the listeners exist, so the first binding pass, forced by bit 0x80, can
        // attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough: bit 0x80 is part of every mask tested in
                // executeBindings, so every value is recomputed, e.g. 0x80 & 0xa4 is nonzero.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any input or LiveData bit waits for executeBindings; there are no nested
            // bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setUser((es.selsaren.q.applibros.database.user.UserDatabaseItem) variable);
        }
        else if (14 == variableId) {
            setLibrary((es.selsaren.q.applibros.database.library.LibraryDatabaseItem) variable);
        }
        else if (25 == variableId) {
            setRoomDetailViewModel((es.selsaren.q.applibros.screens.roomdetail.RoomDetailViewModel) variable);
        }
        else if (24 == variableId) {
            setRoom((es.selsaren.q.applibros.database.room.RoomDatabaseItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which only the user-email steps test, then notifies property observers and
     * schedules a rebind.
     */
    @Override
    public void setUser(@Nullable es.selsaren.q.applibros.database.user.UserDatabaseItem User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setLibrary(@Nullable es.selsaren.q.applibros.database.library.LibraryDatabaseItem Library) {
        this.mLibrary = Library;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is inside masks 0xa7, 0xa5 and 0xa2, so a new view model makes executeBindings
     * fetch its LiveData again and move the observers to the new objects.
     */
    @Override
    public void setRoomDetailViewModel(@Nullable es.selsaren.q.applibros.screens.roomdetail.RoomDetailViewModel RoomDetailViewModel) {
        this.mRoomDetailViewModel = RoomDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable es.selsaren.q.applibros.database.room.RoomDatabaseItem Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRoomDetailViewModelBooksBorrowed((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeRoomDetailViewModelBooksNotMine((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeRoomDetailViewModelBooksToShow((androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.models.Book>>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0; bit 0x1 makes the own-books (0xa5) and lent-books (0xa1) steps run
     * again.
     */
    private boolean onChangeRoomDetailViewModelBooksBorrowed(androidx.lifecycle.LiveData<java.lang.Integer> RoomDetailViewModelBooksBorrowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested only by mask 0xa2, so only the borrowed-books text is recomputed.
     */
    private boolean onChangeRoomDetailViewModelBooksNotMine(androidx.lifecycle.LiveData<java.lang.Integer> RoomDetailViewModelBooksNotMine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls in masks 0xa5 and 0xa4, refreshing both the own-books and the books-count
     * texts.
     */
    private boolean onChangeRoomDetailViewModelBooksToShow(androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.models.Book>> RoomDetailViewModelBooksToShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock means a change arriving during this pass
        // sets bits for the next pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one consistent set of inputs even if a setter runs while this pass is
        // in progress.
        es.selsaren.q.applibros.database.user.UserDatabaseItem user = mUser;
        es.selsaren.q.applibros.database.library.LibraryDatabaseItem library = mLibrary;
        es.selsaren.q.applibros.screens.roomdetail.RoomDetailViewModel roomDetailViewModel = mRoomDetailViewModel;
        es.selsaren.q.applibros.database.room.RoomDatabaseItem room = mRoom;

        java.lang.String userEmail = null;
        java.lang.String libraryName = null;
        int roomDetailViewModelBooksBorrowedGetValue = 0;
        java.lang.String roomDetailViewModelBooksNotMineInt0BorrowedBooksResourcesGetString = null;
        java.lang.String roomPhoto = null;
        java.lang.String roomDescription = null;
        androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.models.Book>> roomDetailViewModelBooksToShow = null;
        java.util.List<BookshelfDatabaseItem> roomBookshelves = null;
        java.lang.Integer booksBorrowedValue = null;
        java.lang.String ownBooksValue = null;
        java.lang.Integer roomDetailViewModelBooksNotMineValue = null;
        int roomBookshelvesSizeInt0 = 0;
        java.lang.String roomName = null;
        java.lang.String libraryThumbnail = null;
        java.lang.String bookshelvesCountInt0BookshelvesResourcesGetString = null;
        androidx.lifecycle.LiveData<java.lang.Integer> roomDetailViewModelBooksNotMine = null;
        androidx.lifecycle.LiveData<java.lang.Integer> roomDetailViewModelBooksBorrowed = null;
        java.util.List<es.selsaren.q.applibros.models.Book> roomDetailViewModelBooksToShowValue = null;
        java.lang.String lendBooksValue = null;
        int roomDetailViewModelBooksToShowValueSize = 0;
        int roomDetailViewModelBooksToShowValueSizeRoomDetailViewModelBooksBorrowedGetValuePrimUnbox = 0;
        java.lang.String booksCountValue = null;

        // Reads the email only when the user changed or on a full refresh; with a null user the
        // text becomes null.
        if ((dirtyFlags & 0x88L) != 0) {



                if (user != null) {
                    // read user.email
                    userEmail = user.getEmail();
                }
        }
        if ((dirtyFlags & 0x90L) != 0) {



                if (library != null) {
                    // read library.name
                    libraryName = library.getName();
                    // read library.thumbnail
                    libraryThumbnail = library.getThumbnail();
                }
        }
        // Outer gate for every value derived from the view model: any LiveData bit (0x7), the view
        // model bit (0x20) or the full-refresh bit (0x80).
        if ((dirtyFlags & 0xa7L) != 0) {


            if ((dirtyFlags & 0xa5L) != 0) {


                    if (roomDetailViewModel != null) {
                        // read roomDetailViewModel.booksBorrowed
                        roomDetailViewModelBooksBorrowed = roomDetailViewModel.getBooksBorrowed();
                        // read roomDetailViewModel.booksToShow
                        roomDetailViewModelBooksToShow = roomDetailViewModel.getBooksToShow();
                    }

                    // Registration moves the observer in each slot to the current LiveData; a null
                    // view model leaves both values null and the counts fall back to zero.
                    updateLiveDataRegistration(0, roomDetailViewModelBooksBorrowed);
                    updateLiveDataRegistration(2, roomDetailViewModelBooksToShow);


                    if (roomDetailViewModelBooksBorrowed != null) {
                        // read roomDetailViewModel.booksBorrowed.getValue()
                        booksBorrowedValue = roomDetailViewModelBooksBorrowed.getValue();
                    }
                    if (roomDetailViewModelBooksToShow != null) {
                        // read roomDetailViewModel.booksToShow.getValue()
                        roomDetailViewModelBooksToShowValue = roomDetailViewModelBooksToShow.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(roomDetailViewModel.booksBorrowed.getValue())
                    roomDetailViewModelBooksBorrowedGetValue = ViewDataBinding.safeUnbox(booksBorrowedValue);
                    // read roomDetailViewModel.booksToShow.getValue().size()
                    roomDetailViewModelBooksToShowValueSize = (roomDetailViewModelBooksToShowValue != null) ? roomDetailViewModelBooksToShowValue.size() : 0;
                    // books to show minus borrowed books
                    roomDetailViewModelBooksToShowValueSizeRoomDetailViewModelBooksBorrowedGetValuePrimUnbox = roomDetailViewModelBooksToShowValueSize - roomDetailViewModelBooksBorrowedGetValue;

                    // read ownBooks.getResources().getString(R.string.own_books_count, ...)
                    ownBooksValue = ownBooks.getResources().getString(R.string.own_books_count, roomDetailViewModelBooksToShowValueSizeRoomDetailViewModelBooksBorrowedGetValuePrimUnbox);
            }
            // Mask 0xa4 is a subset of 0xa5, so whenever this runs the block above has already
            // computed the list size this uses.
            if ((dirtyFlags & 0xa4L) != 0) {



                    // read booksCount.getResources().getString(R.string.books_count, roomDetailViewModel.booksToShow.getValue().size())
                    booksCountValue = booksCount.getResources().getString(R.string.books_count, roomDetailViewModelBooksToShowValueSize);
            }
            // Mask 0xa1 is also inside 0xa5, so booksBorrowedValue is already read; it is passed
            // as a boxed Integer rather than the unboxed count.
            if ((dirtyFlags & 0xa1L) != 0) {



                    // read lendBooks.getResources().getString(R.string.lend_books_count, roomDetailViewModel.booksBorrowed.getValue())
                    lendBooksValue = lendBooks.getResources().getString(R.string.lend_books_count, booksBorrowedValue);
            }
            // booksNotMine is read and observed only here, in registration slot 1, since it feeds
            // just the borrowed-books text.
            if ((dirtyFlags & 0xa2L) != 0) {


                    if (roomDetailViewModel != null) {
                        // read roomDetailViewModel.booksNotMine
                        roomDetailViewModelBooksNotMine = roomDetailViewModel.getBooksNotMine();
                    }

                    updateLiveDataRegistration(1, roomDetailViewModelBooksNotMine);


                    if (roomDetailViewModelBooksNotMine != null) {
                        // read roomDetailViewModel.booksNotMine.getValue()
                        roomDetailViewModelBooksNotMineValue = roomDetailViewModelBooksNotMine.getValue();
                    }


                    // read borrowedBooks.getResources().getString(R.string.borrowed_books_count, roomDetailViewModel.booksNotMine.getValue())
                    roomDetailViewModelBooksNotMineInt0BorrowedBooksResourcesGetString = borrowedBooks.getResources().getString(R.string.borrowed_books_count, roomDetailViewModelBooksNotMineValue);
            }
        }
        // Runs when the room changed or on a full refresh; the bookshelf count is 0 when either
        // the room or its bookshelves list is null.
        if ((dirtyFlags & 0xc0L) != 0) {



                if (room != null) {
                    // read room.photo
                    roomPhoto = room.getPhoto();
                    // read room.bookshelves
                    roomBookshelves = room.getBookshelves();
                    // read room.description
                    roomDescription = room.getDescription();
                    // read room.name
                    roomName = room.getName();
                }


                // read room.bookshelves.size()
                roomBookshelvesSizeInt0 = (roomBookshelves != null) ? roomBookshelves.size() : 0;
                // read bookshelvesCount.getResources().getString(R.string.bookshelves_count, room.bookshelves.size())
                bookshelvesCountInt0BookshelvesResourcesGetString = bookshelvesCount.getResources().getString(R.string.bookshelves_count, roomBookshelvesSizeInt0);
        }
        // batch finished
        if ((dirtyFlags & 0xa4L) != 0) {

            // From here on, values computed above are applied to the views, each under the same
            // mask that produced it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.booksCount, booksCountValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookshelvesCount, bookshelvesCountInt0BookshelvesResourcesGetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, roomName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, roomDescription);
            // Passes the room photo string to the app's bindImageGreyBkg adapter for newRoomImage.
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindImageGreyBkg(this.newRoomImage, roomPhoto);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.borrowedBooks, roomDetailViewModelBooksNotMineInt0BorrowedBooksResourcesGetString);
        }
        // Listeners depend on no input, so they are attached only on a full refresh (bit 0x80),
        // which the constructor triggers.
        if ((dirtyFlags & 0x80L) != 0) {

            this.extendedFabBook.setOnClickListener(mCallback65);
            this.extendedFabMultipleBook.setOnClickListener(mCallback66);
            this.extendedFabRoom.setOnClickListener(mCallback67);
            this.fab.setOnClickListener(mCallback68);
            this.mboundView4.setOnClickListener(mCallback64);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lendBooks, lendBooksValue);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newRoomHeaderEmail, userEmail);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // The library thumbnail goes through the app's bindImageIconBkg adapter, and the name
            // is set as plain text.
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindImageIconBkg(this.newRoomHeaderImage, libraryThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newRoomHeaderName, libraryName);
        }
        if ((dirtyFlags & 0xa5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownBooks, ownBooksValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // roomDetailViewModel
        es.selsaren.q.applibros.screens.roomdetail.RoomDetailViewModel roomDetailViewModel = mRoomDetailViewModel;
        // roomDetailViewModel != null
        boolean roomDetailViewModelJavaLangObjectNull = false;



        // Reads the view model once into a local and drops the click when it is null, so a click
        // before setRoomDetailViewModel does nothing.
        switch(sourceId) {
            // Id 4 comes from extendedFabRoom.
            case 4: {
                // roomDetailViewModel != null
                roomDetailViewModelJavaLangObjectNull = (roomDetailViewModel) != (null);
                if (roomDetailViewModelJavaLangObjectNull) {




                    roomDetailViewModel.onFabButtonNewBookshelfClicked();
                }
                break;
            }
            // Id 3 comes from extendedFabMultipleBook.
            case 3: {
                // roomDetailViewModel != null
                roomDetailViewModelJavaLangObjectNull = (roomDetailViewModel) != (null);
                if (roomDetailViewModelJavaLangObjectNull) {




                    roomDetailViewModel.onFabButtonNewMultipleBookClicked();
                }
                break;
            }
            // Id 5 comes from the plain fab.
            case 5: {
                // roomDetailViewModel != null
                roomDetailViewModelJavaLangObjectNull = (roomDetailViewModel) != (null);
                if (roomDetailViewModelJavaLangObjectNull) {




                    roomDetailViewModel.onFabButtonClicked();
                }
                break;
            }
            // Id 2 comes from extendedFabBook.
            case 2: {
                // roomDetailViewModel != null
                roomDetailViewModelJavaLangObjectNull = (roomDetailViewModel) != (null);
                if (roomDetailViewModelJavaLangObjectNull) {




                    roomDetailViewModel.onFabButtonNewBookClicked();
                }
                break;
            }
            // Id 1 comes from the mboundView4 card, which calls onCameraClicked.
            case 1: {
                // roomDetailViewModel != null
                roomDetailViewModelJavaLangObjectNull = (roomDetailViewModel) != (null);
                if (roomDetailViewModelJavaLangObjectNull) {




                    roomDetailViewModel.onCameraClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): roomDetailViewModel.booksBorrowed
        flag 1 (0x2L): roomDetailViewModel.booksNotMine
        flag 2 (0x4L): roomDetailViewModel.booksToShow
        flag 3 (0x8L): user
        flag 4 (0x10L): library
        flag 5 (0x20L): roomDetailViewModel
        flag 6 (0x40L): room
        flag 7 (0x80L): null
    flag mapping end*/
}
