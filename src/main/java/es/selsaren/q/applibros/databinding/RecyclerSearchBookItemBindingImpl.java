/*
 * Binds one search-result book row: a FriendBook provides the title, authors, thumbnail, rating,
 * owner name, location and two status icons, and a card click passes the current book to a
 * RecyclerSearchListener. Setters record changes as bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, derives display values from the book with a null
 * check at each step, and then applies them to the views. The click listener is attached once per
 * full invalidation, and the click callback reads the book and listener fields when the click
 * happens.
 */
package es.selsaren.q.applibros.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.generated.callback.OnClickListener;

public class RecyclerSearchBookItemBindingImpl extends RecyclerSearchBookItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // ownerTitle has no binding expression, so it is found by id into slot 9 of the ten-slot
        // array; slots 0 to 8 are the bound views found by tag.
        sViewsWithIds.put(R.id.ownerTitle, 9);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback72;

    public RecyclerSearchBookItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RecyclerSearchBookItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the mapping tag on the nine bound views; ownerTitle, found by id, is left as is.
        this.bookAuthor.setTag(null);
        this.bookBorrowed.setTag(null);
        this.bookCardView.setTag(null);
        this.bookImg.setTag(null);
        this.bookRating.setTag(null);
        this.bookRequired.setTag(null);
        this.bookTitle.setTag(null);
        this.location.setTag(null);
        this.ownerName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, and since the book block checks 0x5 and the listener block
                // checks 0x4, this one bit refreshes every view.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 routes to setBook and 7 to setClickListener; any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setBook((es.selsaren.q.applibros.models.FriendBook) variable);
        }
        else if (7 == variableId) {
            setClickListener((es.selsaren.q.applibros.adapters.RecyclerSearchListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable es.selsaren.q.applibros.models.FriendBook Book) {
        this.mBook = Book;
        synchronized(this) {
            // Bit 0x1 makes the next pass recompute and reapply all book-derived views but not
            // reattach the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable es.selsaren.q.applibros.adapters.RecyclerSearchListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 falls outside the 0x5 and 0x4 masks, so a new listener alone redraws
            // nothing; clicks read mClickListener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock keeps any bits that setters add during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        es.selsaren.q.applibros.models.FriendBook book = mBook;
        es.selsaren.q.applibros.models.Owner bookOwner = null;
        int bookRatingInt0 = 0;
        java.lang.String bookThumbnail = null;
        java.util.List<java.lang.String> bookAuthors = null;
        java.lang.String bookTitle = null;
        es.selsaren.q.applibros.adapters.RecyclerSearchListener clickListener = mClickListener;
        java.lang.Integer bookRating = null;
        int alreadyRequestedVisibleGoneBookAlreadyRequestedViewVISIBLEViewGONE = 0;
        es.selsaren.q.applibros.models.Location bookLocation = null;
        java.lang.String bookAuthorsString = null;
        java.lang.String bookAuthorsStringSubstring1BookAuthorsStringLengthInt1Int0 = null;
        java.lang.String bookOwnerCompleteName = null;
        int alreadyBorrowedVisibleGoneBookAlreadyBorrowedViewVISIBLEViewGONE = 0;
        boolean bookAlreadyBorrowed = false;
        java.lang.String bookLocationPostalCodeAndCity = null;
        boolean bookAlreadyRequested = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null book every value below stays at its default: null texts, a rating of
                // 0 and both icons GONE.
                if (book != null) {
                    // read book.alreadyBorrowed
                    bookAlreadyBorrowed = book.getAlreadyBorrowed();
                    // read book.alreadyRequested
                    bookAlreadyRequested = book.getAlreadyRequested();
                    // read book.owner
                    bookOwner = book.getOwner();
                    // read book.location
                    bookLocation = book.getLocation();
                    // read book.authors
                    bookAuthors = book.getAuthors();
                    // read book.rating
                    bookRating = book.getRating();
                    // read book.title
                    bookTitle = book.getTitle();
                    // read book.thumbnail
                    bookThumbnail = book.getThumbnail();
                }
            // read book.alreadyBorrowed ? View.VISIBLE : View.GONE
            if ((dirtyFlags & 0x5L) != 0) {
                // A borrowed book shows the bookBorrowed icon; otherwise the icon is GONE and
                // takes no space in the row.
                if(bookAlreadyBorrowed) {
                        dirtyFlags |= 0x40L;
                        alreadyBorrowedVisibleGoneBookAlreadyBorrowedViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                        dirtyFlags |= 0x20L;
                        alreadyBorrowedVisibleGoneBookAlreadyBorrowedViewVISIBLEViewGONE = android.view.View.GONE;
                }
            }
            // read book.alreadyRequested ? View.VISIBLE : View.GONE
            if ((dirtyFlags & 0x5L) != 0) {
                // Same rule for bookRequired, driven by alreadyRequested; when both flags are
                // true, both icons show.
                if(bookAlreadyRequested) {
                        dirtyFlags |= 0x10L;
                        alreadyRequestedVisibleGoneBookAlreadyRequestedViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                        dirtyFlags |= 0x8L;
                        alreadyRequestedVisibleGoneBookAlreadyRequestedViewVISIBLEViewGONE = android.view.View.GONE;
                }
            }


                // read safeUnbox(book.rating)
                bookRatingInt0 = androidx.databinding.ViewDataBinding.safeUnbox(bookRating);




                // Owner and location are optional; a null one leaves its TextView text null.
                if (bookOwner != null) {
                    // read book.owner.completeName
                    bookOwnerCompleteName = bookOwner.getCompleteName();
                }
                if (bookLocation != null) {
                    // read book.location.postalCodeAndCity
                    bookLocationPostalCodeAndCity = bookLocation.getPostalCodeAndCity();
                }
                // Example: with a standard Java list, authors ["Ana", "Luis"] become "[Ana,
                // Luis]", and the substring below drops the first and last characters to give
                // "Ana, Luis"; an empty list gives "[]" and so an empty string.
                if (bookAuthors != null) {
                    // read book.authors.toString()
                    bookAuthorsString = bookAuthors.toString();
                }


                // read book.authors.toString().length()
                int bookAuthorsStringLength = 0;
                if (bookAuthorsString != null) {
                    bookAuthorsStringLength = bookAuthorsString.length();
                }
                // read book.authors.toString().substring(1, book.authors.toString().length() - 1)
                if (bookAuthorsString != null) {
                    bookAuthorsStringSubstring1BookAuthorsStringLengthInt1Int0 = bookAuthorsString.substring(1, bookAuthorsStringLength - 1);
                }
        }
        // Applies every book-derived value together, so each view reflects the same snapshot of
        // mBook read at the start of the pass.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookAuthor, bookAuthorsStringSubstring1BookAuthorsStringLengthInt1Int0);
            // Example: alreadyBorrowed true and alreadyRequested false shows bookBorrowed and
            // hides bookRequired.
            this.bookBorrowed.setVisibility(alreadyBorrowedVisibleGoneBookAlreadyBorrowedViewVISIBLEViewGONE);
            // bindImageIconBkg receives the thumbnail string, or null when there is no book.
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindImageIconBkg(this.bookImg, bookThumbnail);
            // A null rating was unboxed to 0 above, so setRatingFromBookToEdit always receives an
            // int.
            es.selsaren.q.applibros.bindings.BindingAdapterKt.setRatingFromBookToEdit(this.bookRating, bookRatingInt0);
            this.bookRequired.setVisibility(alreadyRequestedVisibleGoneBookAlreadyRequestedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookTitle, bookTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, bookLocationPostalCodeAndCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownerName, bookOwnerCompleteName);
        }
        // After setBook alone dirtyFlags is 0x1, so this block is skipped and the listener from
        // the first pass stays on the card.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bookCardView.setOnClickListener(mCallback72);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        es.selsaren.q.applibros.adapters.RecyclerSearchListener clickListener = mClickListener;
        // book
        es.selsaren.q.applibros.models.FriendBook book = mBook;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // The book is forwarded even when null; only a missing listener makes the click do
        // nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onClick(book);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): book.alreadyRequested ? View.VISIBLE : View.GONE
        flag 4 (0x10L): book.alreadyRequested ? View.VISIBLE : View.GONE
        flag 5 (0x20L): book.alreadyBorrowed ? View.VISIBLE : View.GONE
        flag 6 (0x40L): book.alreadyBorrowed ? View.VISIBLE : View.GONE
    flag mapping end*/
}
