/*
 * Connects the book-detail layout's views to a Book and a BookDetailViewModel, copying their
 * values into the views and sending three button clicks back to the view model. Setters and
 * LiveData change callbacks only record what changed as bits in mDirtyFlags and then request a
 * rebind. executeBindings later takes and clears those bits under a lock and updates only the
 * views that depend on them. The five view-model LiveData values are observed through slots 0 to
 * 4, and those slots must match the cases in onFieldChange. Bit 0x80 marks a full refresh, which
 * also installs the click listeners.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.selsaren.q.applibros.R;

public class FragmentBookDetailBindingImpl extends FragmentBookDetailBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts that have bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expressions to slots 20 to 40 of the bindings
        // array. Slots 0 to 19 hold the root and the views whose values or listeners are set in
        // executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintContainer, 20);
        sViewsWithIds.put(R.id.divider1, 21);
        sViewsWithIds.put(R.id.linearLayoutBody, 22);
        sViewsWithIds.put(R.id.nameTextInput, 23);
        sViewsWithIds.put(R.id.yearPublishedBookTextInput, 24);
        sViewsWithIds.put(R.id.lanuageBookTextInput, 25);
        sViewsWithIds.put(R.id.categoriesBookTextInput, 26);
        sViewsWithIds.put(R.id.libraryBookTextInput, 27);
        sViewsWithIds.put(R.id.roomBookTextInput, 28);
        sViewsWithIds.put(R.id.bookshelfBookTextInput, 29);
        sViewsWithIds.put(R.id.isbnBookTextInput, 30);
        sViewsWithIds.put(R.id.ownerBookTextInput, 31);
        sViewsWithIds.put(R.id.bookToggleButtonVisibility, 32);
        sViewsWithIds.put(R.id.bookVisibilityPublic, 33);
        sViewsWithIds.put(R.id.bookVisibilityPrivate, 34);
        sViewsWithIds.put(R.id.bookVisibilityFriends, 35);
        sViewsWithIds.put(R.id.bookToggleButtonStatus, 36);
        sViewsWithIds.put(R.id.bookStatusReading, 37);
        sViewsWithIds.put(R.id.bookStatusRead, 38);
        sViewsWithIds.put(R.id.bookStatusWantTo, 39);
        sViewsWithIds.put(R.id.bookStatusToRead, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 15. It is shown only when the book's status equals 1.
     */
    @NonNull
    private final android.widget.LinearLayout visibilityLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener recommendCallback;
    @NonNull
    private final android.view.View.OnClickListener requestBorrowCallback;
    @NonNull
    private final android.view.View.OnClickListener extendDescriptionCallback;

    public FragmentBookDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the size of the bindings array and must exceed the highest slot in use, which is
        // 40.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentBookDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, meaning the LiveData slots 0 to 4 used
        // by updateLiveDataRegistration. The views that follow are passed in the order the parent
        // constructor declares them, and each cast index must name the slot that really holds that
        // view.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[37]
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[39]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[36]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[32]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RatingBar) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            );
        // Clears the binding tags that mapBindings used to find the bound views, so no view keeps
        // such a tag after binding.
        this.arrowForTV.setTag(null);
        this.authorsBook.setTag(null);
        this.bookImg.setTag(null);
        this.bookTitle.setTag(null);
        this.bookshelfBookEditText.setTag(null);
        this.btnAskLoan.setTag(null);
        this.btnRecomendBook.setTag(null);
        this.categoriesBookEditText.setTag(null);
        this.descriptionBook.setTag(null);
        this.isbnBookEditText.setTag(null);
        this.lanuageBookEditText.setTag(null);
        this.libraryBookEditText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.visibilityLayout = (android.widget.LinearLayout) bindings[15];
        this.visibilityLayout.setTag(null);
        this.nameEditText.setTag(null);
        this.ownerBookEditText.setTag(null);
        this.ownerTitle.setTag(null);
        this.ratingBarBook.setTag(null);
        this.roomBookEditText.setTag(null);
        this.yearPublishedBookEditText.setTag(null);
        // Stores this binding on the root view, so that a later bind or getBinding on the same
        // root returns this instance.
        setRootTag(root);
        // listeners
        recommendCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 2);
        requestBorrowCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 3);
        extendDescriptionCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because every mask tested in executeBindings includes
                // 0x80. A full refresh therefore runs every section, including listener setup.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the variable ids 1 (book) and 2 (view model) belong to this layout. Any other id
        // leaves everything unchanged and returns false, which tells the caller the variable was
        // not taken.
        boolean variableSet = true;
        if (1 == variableId) {
            setBook((es.selsaren.q.applibros.models.Book) variable);
        }
        else if (2 == variableId) {
            setBookDetailViewModel((es.selsaren.q.applibros.screens.bookdetail.BookDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable es.selsaren.q.applibros.models.Book Book) {
        // The field is written before the flag is raised, so a pass that sees bit 0x20 also reads
        // the new book.
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies property listeners on this binding under id 1, the same id that setVariable
        // uses for the book.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setBookDetailViewModel(@Nullable es.selsaren.q.applibros.screens.bookdetail.BookDetailViewModel BookDetailViewModel) {
        this.mBookDetailViewModel = BookDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Bit 0x40 is part of every view-model mask (0xc1 to 0xd0). Replacing the view model
        // therefore re-reads and re-registers all five LiveData values, as well as the clicks that
        // read it.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // case n raises bit 1<<n. For example, roomName uses slot 4 and sets 0x10. Returning true
        // lets the parent class schedule a rebind, while an unknown slot returns false and is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBookDetailViewModelLanguage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBookDetailViewModelBorrowToFromName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBookDetailViewModelBookshelfName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBookDetailViewModelLibraryName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBookDetailViewModelRoomName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookDetailViewModelLanguage(androidx.lifecycle.LiveData<java.lang.String> BookDetailViewModelLanguage, int fieldId) {
        // Only field id 0, a change of the whole LiveData value, is treated as a change. Any other
        // id returns false and raises no flag.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeBookDetailViewModelBorrowToFromName(androidx.lifecycle.LiveData<java.lang.String> BookDetailViewModelBorrowToFromName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeBookDetailViewModelBookshelfName(androidx.lifecycle.LiveData<java.lang.String> BookDetailViewModelBookshelfName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeBookDetailViewModelLibraryName(androidx.lifecycle.LiveData<java.lang.String> BookDetailViewModelLibraryName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeBookDetailViewModelRoomName(androidx.lifecycle.LiveData<java.lang.String> BookDetailViewModelRoomName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives while this
        // pass runs sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookPublisher = null;
        java.lang.String bookThumbnail = null;
        java.lang.String bookDescription = null;
        boolean isMine = false;
        java.lang.Integer bookStatus = null;
        java.util.List<java.lang.String> bookAuthors = null;
        java.lang.Integer bookRating = null;
        androidx.lifecycle.LiveData<java.lang.String> bookDetailViewModelLanguage = null;
        androidx.lifecycle.LiveData<java.lang.String> bookDetailViewModelBorrowToFromName = null;
        androidx.lifecycle.LiveData<java.lang.String> bookDetailViewModelBookshelfName = null;
        androidx.lifecycle.LiveData<java.lang.String> bookDetailViewModelLibraryName = null;
        androidx.lifecycle.LiveData<java.lang.String> bookDetailViewModelRoomName = null;
        java.lang.String bookPublishedDateYear = null;
        java.lang.String bookDetailViewModelLanguageGetValue = null;
        java.lang.String bookDetailViewModelBorrowToFromNameGetValue = null;
        java.lang.String bookDetailViewModelBookshelfNameGetValue = null;
        java.lang.String bookDetailViewModelLibraryNameGetValue = null;
        java.lang.String bookDetailViewModelRoomNameGetValue = null;
        java.lang.String isbnBookIsbn13 = null;
        java.lang.String bookTitle = null;
        java.lang.Boolean bookIsMine = null;
        java.lang.String ownerTitleText = null;
        java.util.List<java.lang.String> bookCategories = null;
        java.lang.String bookCategoriesToString = null;
        java.lang.String bookAuthorsToString = null;
        int bookAuthorsToStringLength = 0;
        int bookCategoriesToStringLength = 0;
        int bookCategoriesToStringLengthMinus1 = 0;
        int bookStatusVisibility = 0;
        java.lang.String bookAuthorsToStringSubstring1 = null;
        java.lang.String bookCategoriesToStringSubstring1 = null;

        // Both variables are read once into locals, so a setter running meanwhile cannot mix an
        // old and a new value within a single pass.
        es.selsaren.q.applibros.models.Book book = mBook;
        es.selsaren.q.applibros.screens.bookdetail.BookDetailViewModel bookDetailViewModel = mBookDetailViewModel;

        // 0xa0 combines the book bit 0x20 with the full-refresh bit 0x80.
        if ((dirtyFlags & 0xa0L) != 0) {



            // With a null book, every local keeps its default. After the safeUnbox calls below,
            // the status becomes 0, so the status layout is hidden, and isMine becomes false, so
            // the owner title says borrowed_from.
            if (book != null) {
                // read book.publishedDate
                bookPublishedDateYear = book.getPublishedDate();
                // read book.authors
                bookAuthors = book.getAuthors();
                // read book.publisher
                bookPublisher = book.getPublisher();
                // read book.isMine
                bookIsMine = book.isMine();
                // read book.rating
                bookRating = book.getRating();
                // read book.isbN13
                isbnBookIsbn13 = book.getIsbN13();
                // read book.thumbnail
                bookThumbnail = book.getThumbnail();
                // read book.status
                bookStatus = book.getStatus();
                // read book.description
                bookDescription = book.getDescription();
                // read book.categories
                bookCategories = book.getCategories();
                // read book.title
                bookTitle = book.getTitle();
            }


            // Keeps only the first four characters, so "2004-05-01" becomes "2004". The value must
            // therefore have at least four characters.
            if (bookPublishedDateYear != null) {
                // read book.publishedDate.year
                bookPublishedDateYear = bookPublishedDateYear.substring(0,4);
            }
            // A List's toString wraps its items in brackets, for example "[Ana, Luis]". The
            // brackets are cut off further down.
            if (bookAuthors != null) {
                // read book.authors.toString()
                bookAuthorsToString = bookAuthors.toString();
            }
            // read safeUnbox(book.isMine)
            isMine = androidx.databinding.ViewDataBinding.safeUnbox(bookIsMine);
            // read safeUnbox(book.rating)
            bookRating = androidx.databinding.ViewDataBinding.safeUnbox(bookRating);
            // read safeUnbox(book.status)
            bookStatus = androidx.databinding.ViewDataBinding.safeUnbox(bookStatus);

            // Records which branch of the owner-title choice was taken: 0x200 when the book is the
            // user's, 0x100 otherwise.
            if((dirtyFlags & 0xa0L) != 0) {
                if(isMine) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if (bookCategories != null) {
                // read book.categories.toString()
                bookCategoriesToString = bookCategories.toString();
            }
            // This length sets the end index for stripping the closing bracket from the authors
            // text.
            if (bookAuthorsToString != null) {
                // read book.authors.toString().length()
                bookAuthorsToStringLength = bookAuthorsToString.length();
            }


            // read isMine ? @string/borrowed_to : @string/borrowed_from
            ownerTitleText = ((isMine) ? (this.ownerTitle.getResources().getString(R.string.borrowed_to)) : (this.ownerTitle.getResources().getString(R.string.borrowed_from)));
            // Records the result of the status test: 0x800 when the status is 1 and 0x400
            // otherwise.
            if((dirtyFlags & 0xa0L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(bookStatus) == 1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if (bookCategoriesToString != null) {
                // read book.categories.toString().length()
                bookCategoriesToStringLength = bookCategoriesToString.length();
            }
            // read (safeUnbox(book.status) == 1) ? View.VISIBLE : View.GONE
            bookStatusVisibility = ((androidx.databinding.ViewDataBinding.safeUnbox(bookStatus) == 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // The end index excludes the closing bracket. For example, "[Drama]" has length 7, so
            // the end index is 6.
            if (bookCategories != null) {
                // read book.categories.toString().length() - 1
                bookCategoriesToStringLengthMinus1 = (bookCategoriesToStringLength) - (1);
            }
            // Drops the first and last character. "[Ana, Luis]" has length 11, so substring(1, 10)
            // gives "Ana, Luis". An empty list prints as "[]", and substring(1, 1) gives "".
            if (bookAuthorsToString != null) {
                // read book.authors.toString().substring(1, (book.authors.toString().length()) - (1))
                bookAuthorsToStringSubstring1 = bookAuthorsToString.substring(1, (bookAuthorsToStringLength) - (1));
            }
            if (bookCategoriesToString != null) {
                // read book.categories.toString().substring(1, (book.categories.toString().length()) - (1))
                bookCategoriesToStringSubstring1 = bookCategoriesToString.substring(1, bookCategoriesToStringLengthMinus1);
            }
        }
        // 0xc1 is the full-refresh bit, the view-model bit or the language bit. Each of the next
        // five blocks follows the same pattern, with its own LiveData bit and slot.
        if ((dirtyFlags & 0xc1L) != 0) {



                if (bookDetailViewModel != null) {
                    // read bookDetailViewModel.language
                    bookDetailViewModelLanguage = bookDetailViewModel.getLanguage();
                }
                // Observes the current LiveData in slot 0 and drops whatever that slot observed
                // before. When the view model is null, the slot ends up observing nothing.
                updateLiveDataRegistration(0, bookDetailViewModelLanguage);


                if (bookDetailViewModelLanguage != null) {
                    // read bookDetailViewModel.language.getValue()
                    bookDetailViewModelLanguageGetValue = bookDetailViewModelLanguage.getValue();
                }
        }
        // Borrow name, watched in slot 1 and marked by bit 0x2.
        if ((dirtyFlags & 0xc2L) != 0) {



                if (bookDetailViewModel != null) {
                    // read bookDetailViewModel.borrowToFromName
                    bookDetailViewModelBorrowToFromName = bookDetailViewModel.getBorrowToFromName();
                }
                updateLiveDataRegistration(1, bookDetailViewModelBorrowToFromName);


                if (bookDetailViewModelBorrowToFromName != null) {
                    // read bookDetailViewModel.borrowToFromName.getValue()
                    bookDetailViewModelBorrowToFromNameGetValue = bookDetailViewModelBorrowToFromName.getValue();
                }
        }
        // Bookshelf name, watched in slot 2 and marked by bit 0x4.
        if ((dirtyFlags & 0xc4L) != 0) {



                if (bookDetailViewModel != null) {
                    // read bookDetailViewModel.bookshelfName
                    bookDetailViewModelBookshelfName = bookDetailViewModel.getBookshelfName();
                }
                updateLiveDataRegistration(2, bookDetailViewModelBookshelfName);


                if (bookDetailViewModelBookshelfName != null) {
                    // read bookDetailViewModel.bookshelfName.getValue()
                    bookDetailViewModelBookshelfNameGetValue = bookDetailViewModelBookshelfName.getValue();
                }
        }
        // Library name, watched in slot 3 and marked by bit 0x8.
        if ((dirtyFlags & 0xc8L) != 0) {



                if (bookDetailViewModel != null) {
                    // read bookDetailViewModel.libraryName
                    bookDetailViewModelLibraryName = bookDetailViewModel.getLibraryName();
                }
                updateLiveDataRegistration(3, bookDetailViewModelLibraryName);


                if (bookDetailViewModelLibraryName != null) {
                    // read bookDetailViewModel.libraryName.getValue()
                    bookDetailViewModelLibraryNameGetValue = bookDetailViewModelLibraryName.getValue();
                }
        }
        // Room name, watched in slot 4 and marked by bit 0x10.
        if ((dirtyFlags & 0xd0L) != 0) {



                if (bookDetailViewModel != null) {
                    // read bookDetailViewModel.roomName
                    bookDetailViewModelRoomName = bookDetailViewModel.getRoomName();
                }
                updateLiveDataRegistration(4, bookDetailViewModelRoomName);


                if (bookDetailViewModelRoomName != null) {
                    // read bookDetailViewModel.roomName.getValue()
                    bookDetailViewModelRoomNameGetValue = bookDetailViewModelRoomName.getValue();
                }
        }
        // Listeners are installed only on a full refresh. The callback objects never change, and
        // they look up the view model when a click happens, so a later change of view model needs
        // no reinstall.
        if ((dirtyFlags & 0x80L) != 0) {

            this.arrowForTV.setOnClickListener(extendDescriptionCallback);
            this.btnAskLoan.setOnClickListener(requestBorrowCallback);
            this.btnRecomendBook.setOnClickListener(recommendCallback);
        }
        // Every view that depends on the book is refreshed together whenever the book or the
        // full-refresh bit is dirty.
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorsBook, bookAuthorsToStringSubstring1);
            // Passes the thumbnail to the project's image adapter, so a null book passes null.
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindImageIconBkg(this.bookImg, bookThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookTitle, bookTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoriesBookEditText, bookCategoriesToStringSubstring1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionBook, bookDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isbnBookEditText, isbnBookIsbn13);
            // The layout is VISIBLE only when the unboxed status equals 1; a null status counts as
            // 0, so the layout is GONE.
            this.visibilityLayout.setVisibility(bookStatusVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, bookPublisher);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownerTitle, ownerTitleText);
            // The rating has already been unboxed, so a missing rating arrives here as 0.
            es.selsaren.q.applibros.bindings.BindingAdapterKt.setRatingFromBookToEdit(this.ratingBarBook, bookRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearPublishedBookEditText, bookPublishedDateYear);
        }
        // Each view-model text view updates only when its own LiveData, the view model or the
        // full-refresh bit is dirty.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookshelfBookEditText, bookDetailViewModelBookshelfNameGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lanuageBookEditText, bookDetailViewModelLanguageGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.libraryBookEditText, bookDetailViewModelLibraryNameGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownerBookEditText, bookDetailViewModelBorrowToFromNameGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomBookEditText, bookDetailViewModelRoomNameGetValue);
        }
    }
    /**
     * Runs when one of the three callback objects is clicked. sourceId is the id that callback was
     * built with: 1 for the description arrow, 2 for recommend and 3 for borrow.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // bookDetailViewModel
        es.selsaren.q.applibros.screens.bookdetail.BookDetailViewModel bookDetailViewModel = mBookDetailViewModel;
        // bookDetailViewModel != null
        boolean bookDetailViewModelNotNull = false;



        bookDetailViewModelNotNull = (bookDetailViewModel) != (null);
        // When no view model is set, the click is dropped without any effect.
        if (bookDetailViewModelNotNull) {












            switch(sourceId) {
                case 2: {
                    // bookDetailViewModel.onRecommendClicked()
                    bookDetailViewModel.onRecommendClicked();
                    break;
                }
                case 3: {
                    // bookDetailViewModel.onRequestBorrowClicked()
                    bookDetailViewModel.onRequestBorrowClicked();
                    break;
                }
                case 1: {
                    // bookDetailViewModel.onExtendDescriptionClicked()
                    bookDetailViewModel.onExtendDescriptionClicked();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookDetailViewModel.language
        flag 1 (0x2L): bookDetailViewModel.borrowToFromName
        flag 2 (0x4L): bookDetailViewModel.bookshelfName
        flag 3 (0x8L): bookDetailViewModel.libraryName
        flag 4 (0x10L): bookDetailViewModel.roomName
        flag 5 (0x20L): book
        flag 6 (0x40L): bookDetailViewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): book.isMine ? @string/borrowed_to : @string/borrowed_from
        flag 9 (0x200L): book.isMine ? @string/borrowed_to : @string/borrowed_from
        flag 10 (0x400L): (book.status) == (1) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): (book.status) == (1) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
