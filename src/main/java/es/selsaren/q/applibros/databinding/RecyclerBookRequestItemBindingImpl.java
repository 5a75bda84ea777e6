/*
 * Fills a book request card with several pieces of data. From the nested book it takes the title,
 * authors, cover and rating. From the request it takes the date, the day count and a line naming
 * the user, worded according to the nested book's isMine. The setters record dirty bits under a
 * lock (0x1 request, 0x2 listener, 0x4 full refresh) and request a rebind. executeBindings takes
 * those bits and derives two more, 0x8 for not mine and 0x10 for mine, then writes only the
 * affected views. Card clicks go through one callback that reads the current listener and request.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.selsaren.q.applibros.R;

public class RecyclerBookRequestItemBindingImpl extends RecyclerBookRequestItemBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four views that have an id but no bound value get fixed slots 8 to 11, so
        // mapBindings can capture them along with the bound ones.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout6, 8);
        sViewsWithIds.put(R.id.statusContainer, 9);
        sViewsWithIds.put(R.id.statusColor, 10);
        sViewsWithIds.put(R.id.status, 11);
    }
    /**
     * -1 marks all bits dirty until invalidateAll in the constructor sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public RecyclerBookRequestItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots: 0 to 7 for the views the binding writes, and 8 to 11 for the id-only
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RecyclerBookRequestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so the slot numbers jump around.
        // For example, bookCardView is slot 0 but is the second view argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.bookAuthor.setTag(null);
        this.bookCardView.setTag(null);
        this.bookImg.setTag(null);
        this.bookLoanBy.setTag(null);
        this.bookRating.setTag(null);
        this.bookTitle.setTag(null);
        this.from.setTag(null);
        this.to.setTag(null);
        // setRootTag stores this binding on the root view. Only the eight bound views have their
        // tags cleared above.
        setRootTag(root);
        // listeners
        mCallback75 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback75 exists, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 reaches every block below. It reaches the
                // 0x5 blocks directly and the 0x18 blocks through the derived bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            setBook((es.selsaren.q.applibros.models.BookRequests) variable);
        }
        else if (7 == variableId) {
            setClickListener((es.selsaren.q.applibros.adapters.RecyclerBookRequestListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable es.selsaren.q.applibros.models.BookRequests Book) {
        this.mBook = Book;
        synchronized(this) {
            // 0x1 drives every view update except the click handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable es.selsaren.q.applibros.adapters.RecyclerBookRequestListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No block tests 0x2. The click callback reads mClickListener itself, so a new
            // listener needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked. Changes made inside a BookRequests appear only after
        // setBook or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setter that runs during this
            // pass gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        es.selsaren.q.applibros.models.BookRequests book = mBook;
        es.selsaren.q.applibros.adapters.RecyclerBookRequestListener clickListener = mClickListener;
        java.lang.String toAndroidStringBookRequestDaysBookDays = null;
        java.lang.String bookTitle = null;
        java.lang.String fromAndroidStringBookHistoryFromBookFormattedDate = null;
        java.lang.String androidStringBookRequestToBookUserCompleteName = null;
        java.lang.String androidStringBookRequestByBookUserCompleteName = null;
        int bookDays = 0;
        java.lang.String bookFormattedDate = null;
        es.selsaren.q.applibros.models.Book bookBook = null;
        java.lang.Integer bookBookRating = null;
        int bookBookRatingGetInt = 0;
        java.util.List<java.lang.String> bookAuthors = null;
        java.lang.Boolean bookBookIsMine = null;
        boolean bookBookIsMineGetBoolean = false;
        java.lang.String bookThumbnail = null;
        java.lang.String bookAuthorsToString = null;
        int bookAuthorsToStringLength = 0;
        int bookAuthorsToStringLengthLength = 0;
        java.lang.String bookAuthorsToStringSubstring = null;
        es.selsaren.q.applibros.models.User bookUser = null;
        java.lang.String bookUserCompleteName = null;

        // With a null request, the day count stays 0 and the date stays null, and getString is
        // still called with those values for the to and from texts.
        if ((dirtyFlags & 0x5L) != 0) {



                if (book != null) {
                    // read book.days
                    bookDays = book.getDays();
                    // read book.formattedDate
                    bookFormattedDate = book.getFormattedDate();
                    // read book.book
                    bookBook = book.getBook();
                }


                // read @string/book_request_days
                toAndroidStringBookRequestDaysBookDays = to.getResources().getString(R.string.book_request_days, bookDays);
                // read @string/book_history_from
                fromAndroidStringBookHistoryFromBookFormattedDate = from.getResources().getString(R.string.book_history_from, bookFormattedDate);
                // Skipped when the request or its book is null. The rating then unboxes to 0,
                // isMine to false, and the title, authors and thumbnail stay null. The authors
                // lose their brackets: [X, Y] has length 6, and substring(1, 5) gives "X, Y".
                if (bookBook != null) {
                    // read book.book.rating
                    bookBookRating = bookBook.getRating();
                    // read book.book.authors
                    bookAuthors = bookBook.getAuthors();
                    // read book.book.isMine
                    bookBookIsMine = bookBook.isMine();
                    // read book.book.thumbnail
                    bookThumbnail = bookBook.getThumbnail();
                    // read book.book.title
                    bookTitle = bookBook.getTitle();
                }


                // unbox book.book.rating
                bookBookRatingGetInt = androidx.databinding.ViewDataBinding.safeUnbox(bookBookRating);
                // unbox book.book.isMine
                bookBookIsMineGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(bookBookIsMine);
            // isMine true sets 0x10 and false sets 0x8. Whenever 0x5 is set, exactly one of the
            // two is set, so only one string resource is formatted below.
            if((dirtyFlags & 0x5L) != 0) {
                if(bookBookIsMineGetBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read book.book.authors.toString()
                bookAuthorsToString = (bookAuthors != null) ? (bookAuthors.toString()) : (null);


                // read book.book.authors.toString().length()
                bookAuthorsToStringLength = (bookAuthorsToString != null) ? (bookAuthorsToString.length()) : (0);
                // read book.book.authors.toString().length() - 1
                bookAuthorsToStringLengthLength = bookAuthorsToStringLength - 1;


                // read book.book.authors.toString().substring(1, book.book.authors.toString().length() - 1)
                bookAuthorsToStringSubstring = (bookAuthorsToString != null) ? (bookAuthorsToString.substring(1, bookAuthorsToStringLengthLength)) : (null);
        }
        // 0x18 is set only inside the 0x5 block above, so the user is read only on a request
        // change or a full refresh. A null request or user leaves the name null.
        if ((dirtyFlags & 0x18L) != 0) {


                if (book != null) {
                    // read book.user
                    bookUser = book.getUser();
                }


                if (bookUser != null) {
                    // read book.user.completeName
                    bookUserCompleteName = bookUser.getCompleteName();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // Not mine (0x8): book_request_to is formatted with the user's name, and the other
                // string stays null.
                if((dirtyFlags & 0x8L) != 0) {

                        // read @string/book_request_to
                        androidStringBookRequestToBookUserCompleteName = this.bookLoanBy.getResources().getString(R.string.book_request_to, bookUserCompleteName);

                }
                // Mine (0x10): book_request_by is formatted with the user's name.
                if((dirtyFlags & 0x10L) != 0) {

                        // read @string/book_request_by
                        androidStringBookRequestByBookUserCompleteName = this.bookLoanBy.getResources().getString(R.string.book_request_by, bookUserCompleteName);

                }
        }
        java.lang.String bookLoanByText = null;
        // The choice uses the same isMine value that set the derived bit, so the selected string
        // is always the one that was formatted.
        if ((dirtyFlags & 0x5L) != 0) {

                // read book.book.isMine ? @string/book_request_by : @string/book_request_to
                bookLoanByText = (bookBookIsMineGetBoolean) ? (androidStringBookRequestByBookUserCompleteName) : (androidStringBookRequestToBookUserCompleteName);
        }
        // The adapters receive the thumbnail, possibly null, and the rating unboxed to 0 when
        // absent.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookAuthor, bookAuthorsToStringSubstring);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindImageIconBkg(this.bookImg, bookThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookLoanBy, bookLoanByText);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.setRatingFromBookToEdit(this.bookRating, bookBookRatingGetInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookTitle, bookTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.from, fromAndroidStringBookHistoryFromBookFormattedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.to, toAndroidStringBookRequestDaysBookDays);
        }
        // Only a full refresh attaches the click handler, and setters never replace it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bookCardView.setOnClickListener(mCallback75);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback75;
    // listener impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener
        es.selsaren.q.applibros.adapters.RecyclerBookRequestListener clickListener = mClickListener;
        // book
        es.selsaren.q.applibros.models.BookRequests book = mBook;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // Both fields are read at click time, so the latest listener and request are used. With no
        // listener the click is dropped. sourceId is not checked because there is a single
        // callback.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onClick(book);
        }
    }


}
