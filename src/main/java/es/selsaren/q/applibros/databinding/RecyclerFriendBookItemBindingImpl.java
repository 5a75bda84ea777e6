/*
 * Binds a friend's book to the full card row: thumbnail, title, authors, rating, the owner's city,
 * and icons for requested and borrowed books. Taps on the card are passed to a listener. The
 * setters record changes in mDirtyFlags and request a rebind, and executeBindings takes and clears
 * the bits under lock before writing the views. Here bit 0x1 is the book and 0x2 the listener, the
 * reverse of the other row implementations, so mask 0x5 (book plus initial bind) drives every view
 * update. The listener is only read when the card is tapped.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerFriendBookItemBindingImpl extends RecyclerFriendBookItemBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCardClickCallback;

    public RecyclerFriendBookItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 8 slots, one per tagged view, with no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecyclerFriendBookItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the base constructor's parameter order, the slots are: 0 card, 1 image, 2
        // required icon, 3 borrowed icon, 4 title, 5 rating, 6 author, 7 city.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // After mapping, the binding tags are cleared from all eight views, and setRootTag marks
        // the root with this binding.
        this.bookAuthor.setTag(null);
        this.bookBorrowed.setTag(null);
        this.bookCardView.setTag(null);
        this.bookCity.setTag(null);
        this.bookImg.setTag(null);
        this.bookRating.setTag(null);
        this.bookRequired.setTag(null);
        this.bookTitle.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick, which ignores it because the
        // card is the only clickable source.
        mCardClickCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask, so the first pass writes every view and also hooks
                // up the card click.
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
        // Ids 1 and 7 match those used by notifyPropertyChanged in the setters. Any other id
        // returns false.
        if (1 == variableId) {
            setBook((es.selsaren.q.applibros.models.FriendBook) variable);
        }
        else if (7 == variableId) {
            setClickListener((es.selsaren.q.applibros.adapters.RecyclerFriendBooksListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable es.selsaren.q.applibros.models.FriendBook book) {
        this.mBook = book;
        synchronized(this) {
            // Bit 0x1 is in the 0x5 mask, so a new book rewrites all seven views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable es.selsaren.q.applibros.adapters.RecyclerFriendBooksListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x2 is outside the 0x5 mask, so a new listener leaves the views alone and takes
            // effect on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock. Changes made during this pass set new bits
        // and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        es.selsaren.q.applibros.models.FriendBook book = mBook;
        es.selsaren.q.applibros.adapters.RecyclerFriendBooksListener clickListener = mClickListener;

        int bookBorrowedVisibility = 0;
        java.util.List<java.lang.String> bookAuthors = null;
        int bookRatingValue = 0;
        java.lang.Integer bookStatus = null;
        java.lang.String bookAuthorsString = null;
        java.lang.String title = null;
        int bookRequiredVisibility = 0;
        int bookAuthorsStringLength = 0;
        int bookAuthorsStringEnd = 0;
        int bookStatusValue = 0;
        java.lang.Integer bookRatingRating = null;
        boolean alreadyRequested = false;
        es.selsaren.q.applibros.models.Location location = null;
        java.lang.String bookAuthorsText = null;
        java.lang.String city = null;
        java.lang.String thumbnail = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null book, every value keeps its default: both icons GONE, rating 0, and
                // null for the title, city, authors text and thumbnail.
                if (book != null) {
                    alreadyRequested = book.getAlreadyRequested();
                    bookStatus = book.getStatus();
                    location = book.getLocation();
                    bookAuthors = book.getAuthors();
                    bookRatingRating = book.getRating();
                    title = book.getTitle();
                    thumbnail = book.getThumbnail();
                }

                if((dirtyFlags & 0x5L) != 0) {
                    if(alreadyRequested) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                bookRequiredVisibility = ((alreadyRequested) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // A null status or rating unboxes to 0. A status of 0 is not borrowed.
            bookStatusValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStatus);
            bookRatingValue = androidx.databinding.ViewDataBinding.safeUnbox(bookRatingRating);

            if (location != null) {
                city = location.getCity();
            }
                if (bookAuthors != null) {
                    bookAuthorsString = bookAuthors.toString();
                }

            // a status of 1 marks the book as borrowed
            boolean borrowed = false;
            // Example: status 1 shows bookBorrowed; any other value, including a null status,
            // hides it.
            borrowed = (bookStatusValue) == (1);

                if((dirtyFlags & 0x5L) != 0) {
                    if(borrowed) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if (bookAuthorsString != null) {
                    bookAuthorsStringLength = bookAuthorsString.length();
                }
                bookBorrowedVisibility = ((borrowed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Example: authors ["Ann", "Bo"] give "[Ann, Bo]", which has length 9, so the end
                // is 8 and substring(1, 8) yields "Ann, Bo". An empty list gives "[]", an end of 1
                // and an empty string. Null authors leave the end at -1, but substring is skipped
                // in that case.
                bookAuthorsStringEnd = (bookAuthorsStringLength) - (1);
                if (bookAuthorsString != null) {
                    // strip the surrounding brackets of the list's toString()
                    bookAuthorsText = bookAuthorsString.substring(1, bookAuthorsStringEnd);
                }
        }

        // Every book-driven view is written together, on a book change or on the first pass, and
        // never for a listener-only change.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookAuthor, bookAuthorsText);
            this.bookBorrowed.setVisibility(bookBorrowedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookCity, city);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindImageIconBkg(this.bookImg, thumbnail);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.setRatingFromBookToEdit(this.bookRating, bookRatingValue);
            this.bookRequired.setVisibility(bookRequiredVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookTitle, title);
        }
        // The click callback object never changes, so it is attached only on the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.bookCardView.setOnClickListener(mCardClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        es.selsaren.q.applibros.adapters.RecyclerFriendBooksListener clickListener = mClickListener;
        es.selsaren.q.applibros.models.FriendBook book = mBook;
        // clickListener != null
        boolean clickListenerNotNull = false;

        clickListenerNotNull = (clickListener) != (null);
        if (clickListenerNotNull) {
            clickListener.onClick(book);
        }
    }

    // dirty flag bits: 0x1 book, 0x2 clickListener, 0x4 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
