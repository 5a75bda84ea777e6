/*
 * Copies a Book's fields into the views of one list card and forwards clicks on the card. The
 * setters record dirty bits in mDirtyFlags under a lock and then request a rebind. executeBindings
 * later takes and clears those bits and writes only the views whose inputs changed. Bit 0x1 marks
 * a new book, 0x2 a new listener and 0x4 a full refresh, which the constructor triggers. Clicks do
 * not depend on the dirty bits, because the single card callback reads mClickListener and mBook at
 * the moment of the click.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecyclerBookItemBindingImpl extends RecyclerBookItemBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    /**
     * Both lookups are null: this layout has no included layouts, and every captured view is one
     * the binding writes to.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * -1 marks every bit dirty until invalidateAll in the constructor narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public RecyclerBookItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots, and the private constructor then picks each view
        // by its slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecyclerBookItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card root. The arguments follow the superclass parameter order, not the
        // slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.bookAuthor.setTag(null);
        this.bookBorrowed.setTag(null);
        this.bookBorrowedToMe.setTag(null);
        this.bookCardView.setTag(null);
        this.bookImg.setTag(null);
        this.bookRating.setTag(null);
        this.bookTitle.setTag(null);
        // setRootTag stores this binding on the root view once the bound views have had their tags
        // cleared.
        setRootTag(root);
        // listeners
        mCallback2 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        // Runs last, so the first pass can attach mCallback2 and apply the book values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any earlier bits. This loses nothing, because 0x4 reaches
                // every block in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, after a setter or invalidateAll and before the
            // next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        // variable ids: 1 = book, 7 = clickListener
        if (1 == variableId) {
            setBook((es.selsaren.q.applibros.models.Book) variable);
        }
        else if (7 == variableId) {
            setClickListener((es.selsaren.q.applibros.adapters.RecyclerBookListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable es.selsaren.q.applibros.models.Book Book) {
        this.mBook = Book;
        synchronized(this) {
            // Bit 0x1 schedules all the book-dependent views. The lock keeps two setters on
            // different threads from losing each other's bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable es.selsaren.q.applibros.adapters.RecyclerBookListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No block in executeBindings tests 0x2 on its own. A new listener needs no view
            // update, because the click callback reads mClickListener when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked. Changes made inside a Book reach the views only
        // through another setBook or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A setter that runs during this pass
            // therefore sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        es.selsaren.q.applibros.models.Book book = mBook;
        es.selsaren.q.applibros.adapters.RecyclerBookListener clickListener = mClickListener;
        boolean bookIsMineInverse = false;
        boolean bookBorrowedGetBorrowed = false;
        int bookIsMineInverseIntVisibility1 = 0;
        int bookBookBorrowedBook1 = 0;
        java.lang.String bookAuthorsToString = null;
        java.lang.Boolean bookIsMine1 = null;
        java.lang.Integer bookRating1 = null;
        java.util.List<java.lang.String> bookAuthors = null;
        boolean bookIsMineGetBoolean = false;
        int bookRatingGetInt = 0;
        int bookAuthorsToStringLength = 0;
        int bookAuthorsToStringLengthLength = 0;
        java.lang.String bookTitle = null;
        java.lang.String bookAuthorsToStringSubstring = null;
        java.lang.String bookThumbnail1 = null;

        // 0x5 means the book changed or a full refresh is pending. With a null book every read is
        // skipped. bookBorrowed is then hidden (8 is View.GONE), and bookBorrowedToMe is shown (0
        // is View.VISIBLE) because a null isMine unboxes to false. The rating becomes 0 and both
        // texts become null.
        if ((dirtyFlags & 0x5L) != 0) {



                // The author text is the list's text without its brackets. For example, [X, Y] has
                // length 6, and substring(1, 5) gives "X, Y". An empty list gives substring(1, 1),
                // an empty string. A null list leaves the author text null.
                if (book != null) {
                    // read book.borrowed
                    bookBorrowedGetBorrowed = book.getBorrowed();
                    // read book.authors
                    bookAuthors = book.getAuthors();
                    // read book.isMine
                    bookIsMine1 = book.isMine();
                    // read book.rating
                    bookRating1 = book.getRating();
                    // read book.title
                    bookTitle = book.getTitle();
                    // read book.thumbnail
                    bookThumbnail1 = book.getThumbnail();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(bookBorrowedGetBorrowed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // book.borrowed ? View.VISIBLE : View.GONE
                bookBookBorrowedBook1 = (bookBorrowedGetBorrowed) ? (0) : (8);


                // unbox book.isMine
                bookIsMineGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(bookIsMine1);
                // unbox book.rating
                bookRatingGetInt = androidx.databinding.ViewDataBinding.safeUnbox(bookRating1);


                // read book.authors.toString()
                bookAuthorsToString = (bookAuthors != null) ? (bookAuthors.toString()) : (null);
                // read !book.isMine
                bookIsMineInverse = !bookIsMineGetBoolean;
            if((dirtyFlags & 0x5L) != 0) {
                if(bookIsMineInverse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // !book.isMine ? View.VISIBLE : View.GONE
                bookIsMineInverseIntVisibility1 = (bookIsMineInverse) ? (0) : (8);


                // read book.authors.toString().length()
                bookAuthorsToStringLength = (bookAuthorsToString != null) ? (bookAuthorsToString.length()) : (0);
                // read book.authors.toString().length() - 1
                bookAuthorsToStringLengthLength = bookAuthorsToStringLength - 1;


                // read book.authors.toString().substring(1, book.authors.toString().length() - 1)
                bookAuthorsToStringSubstring = (bookAuthorsToString != null) ? (bookAuthorsToString.substring(1, bookAuthorsToStringLengthLength)) : (null);
        }
        // Only invalidateAll sets 0x4, so the click handler is attached on a full refresh and is
        // never replaced by later setters.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bookCardView.setOnClickListener(mCallback2);
        }
        // Both adapters receive values taken from the book: the thumbnail string, possibly null,
        // and the rating unboxed to 0 when absent.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookAuthor, bookAuthorsToStringSubstring);
            this.bookBorrowed.setVisibility(bookBookBorrowedBook1);
            this.bookBorrowedToMe.setVisibility(bookIsMineInverseIntVisibility1);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindImageIconBkg(this.bookImg, bookThumbnail1);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.setRatingFromBookToEdit(this.bookRating, bookRatingGetInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookTitle, bookTitle);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback2;
    // listener impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener
        es.selsaren.q.applibros.adapters.RecyclerBookListener clickListener = mClickListener;
        // book
        es.selsaren.q.applibros.models.Book book = mBook;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // Both fields are read at click time, so the latest listener and book are used even before
        // a rebind. With no listener the click is dropped. sourceId is not checked because there
        // is only one callback.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onClick(book);
        }
    }


}
