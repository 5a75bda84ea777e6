/*
 * Binds one borrowed-book row: a BookBorrowed and a click listener go in through setters or
 * setVariable, and each setter records a dirty bit and asks for a rebind. executeBindings later
 * takes a snapshot of those bits and pushes the title, authors, thumbnail, rating, date range and
 * loan text into the views. The loan text depends on whether the book is the user's own, so that
 * choice is made inside the same pass. Clicks on the card go through one callback that reads the
 * current listener and book when the click happens.
 */
package es.selsaren.q.applibros.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.adapters.RecyclerBookBorrowListener;
import es.selsaren.q.applibros.bindings.BindingAdapterKt;
import es.selsaren.q.applibros.generated.callback.OnClickListener;
import es.selsaren.q.applibros.models.Book;
import es.selsaren.q.applibros.models.BookBorrowed;
import es.selsaren.q.applibros.models.User;

import java.util.List;

/**
 * Fills the view fields declared by RecyclerBookBorrowItemBinding and tracks what changed in
 * mDirtyFlags, so that only the affected views are written on the next rebind.
 */
public class RecyclerBookBorrowItemBindingImpl extends RecyclerBookBorrowItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These four views take no data but still need fields, so their ids are given slots 8 to
        // 11 here; slots 0 to 7 are the views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout6, 8);
        sViewsWithIds.put(R.id.statusContainer, 9);
        sViewsWithIds.put(R.id.statusColor, 10);
        sViewsWithIds.put(R.id.status, 11);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public RecyclerBookBorrowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 must cover every slot index used below, 0 through 11; a smaller count
        // would leave the higher views unmapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RecyclerBookBorrowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the parameter order of the parent constructor: author
        // (4), card (0), image (1), loanBy (5), rating (3), title (2), from (6), container (8),
        // status (11), statusColor (10), statusContainer (9) and to (7).
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (MaterialCardView) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (RatingBar) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[11]
            , (MaterialCardView) bindings[10]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find the bound views, so that the tags are free
        // for other use once the fields are set.
        this.bookAuthor.setTag(null);
        this.bookCardView.setTag(null);
        this.bookImg.setTag(null);
        this.bookLoanBy.setTag(null);
        this.bookRating.setTag(null);
        this.bookTitle.setTag(null);
        this.from.setTag(null);
        this.to.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty, so that the first rebind wires the click listener and fills
        // every view even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is inside every test mask used in executeBindings
                // (0x5 and 0x4), so this single bit forces a full rebind.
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
        // Variable id 1 is the book and 7 is the click listener; any other id returns false, so
        // the caller can tell that the variable does not belong to this layout.
        if (1 == variableId) {
            setBook((BookBorrowed) variable);
        }
        else if (7 == variableId) {
            setClickListener((RecyclerBookBorrowListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable BookBorrowed Book) {
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable RecyclerBookBorrowListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No view depends on bit 0x2 in executeBindings, because the click callback reads
            // mClickListener when the click happens; setting the listener alone therefore writes
            // no views.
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
        synchronized(this) {
            // Copies and clears the flags under the lock, so that a setter that runs during the
            // rebind sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookBorrowed book = mBook;
        RecyclerBookBorrowListener clickListener = mClickListener;
        String bookHistoryTo;
        String bookHistoryFrom;
        int ratingValue;
        boolean bookMine;
        String authorsText;
        String bookThumbnail;
        String titleText;

        // The 0x5 mask holds the book bit and the invalidate-all bit, so the text and image values
        // are recomputed when the book changes or on a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            String formattedEndDate;
            String formattedStartDate;
            Book bookInfo;
            if (book != null) {
                formattedEndDate = book.getFormattedEndDate();
                formattedStartDate = book.getFormattedStartDate();
                bookInfo = book.getBook();
            } else {
                formattedEndDate = null;
                formattedStartDate = null;
                bookInfo = null;
            }
            // With no book, the date is passed as null to the format string, so the label is still
            // set, with the null formatted into its placeholder.
            bookHistoryTo = to.getResources().getString(R.string.book_history_to, formattedEndDate);
            bookHistoryFrom = from.getResources().getString(R.string.book_history_from, formattedStartDate);
            Integer rating;
            Boolean mine;
            List<String> authors;
            if (bookInfo != null) {
                rating = bookInfo.getRating();
                mine = bookInfo.isMine();
                authors = bookInfo.getAuthors();
                bookThumbnail = bookInfo.getThumbnail();
                titleText = bookInfo.getTitle();
            } else {
                rating = null;
                mine = null;
                authors = null;
                bookThumbnail = null;
                titleText = null;
            }
            // safeUnbox turns a missing rating into 0 and a missing mine flag into false, so an
            // empty row shows a zero rating and the borrowed-by text.
            ratingValue = ViewDataBinding.safeUnbox(rating);
            bookMine = ViewDataBinding.safeUnbox(mine);
            // pick which loan text has to be resolved
            if (bookMine) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            String authorsString;
            if (authors != null) {
                authorsString = authors.toString();
            } else {
                authorsString = null;
            }
            // strip the list brackets
            int authorsEnd = (authorsString != null ? authorsString.length() : 0) - 1;
            if (authorsString != null) {
                authorsText = authorsString.substring(1, authorsEnd);
            } else {
                authorsText = null;
            }
        } else {
            ratingValue = 0;
            bookMine = false;
            bookHistoryFrom = null;
            bookHistoryTo = null;
            authorsText = null;
            bookThumbnail = null;
            titleText = null;
        }
        String loanTo;
        String loanBy;
        // Only reached when the 0x5 block has set 0x8 or 0x10; a change of the listener alone
        // leaves both loan strings null.
        if ((dirtyFlags & 0x18L) != 0) {
            User user;
            if (book != null) {
                user = book.getUser();
            } else {
                user = null;
            }
            String completeName;
            if (user != null) {
                completeName = user.getCompleteName();
            } else {
                completeName = null;
            }
            // Both messages are filled with the same name, which is null when the book or its user
            // is missing.
            loanTo = (dirtyFlags & 0x10L) != 0
                    ? bookLoanBy.getResources().getString(R.string.book_borrow_to, completeName) : null;
            loanBy = (dirtyFlags & 0x8L) != 0
                    ? bookLoanBy.getResources().getString(R.string.book_borrow_by, completeName) : null;
        } else {
            loanBy = null;
            loanTo = null;
        }
        String loanText;
        if ((dirtyFlags & 0x5L) != 0) {
            // Picks the string built for the mine case, so the view gets "to" text for the user's
            // own book and "by" text otherwise.
            loanText = bookMine ? loanTo : loanBy;
        } else {
            loanText = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.bookAuthor, authorsText);
            BindingAdapterKt.bindImageIconBkg(this.bookImg, bookThumbnail);
            TextViewBindingAdapter.setText(this.bookLoanBy, loanText);
            BindingAdapterKt.setRatingFromBookToEdit(this.bookRating, ratingValue);
            TextViewBindingAdapter.setText(this.bookTitle, titleText);
            TextViewBindingAdapter.setText(this.from, bookHistoryFrom);
            TextViewBindingAdapter.setText(this.to, bookHistoryTo);
        }
        // The card listener is attached only on a full invalidation, since mCallback1 is final and
        // never needs to be replaced.
        if ((dirtyFlags & 0x4L) != 0) {
            this.bookCardView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean clickListenerJavaLangObjectNull = false;
        // Reads the current listener and book on each click, so a null listener makes the click do
        // nothing and the listener can receive a null book.
        RecyclerBookBorrowListener clickListener = mClickListener;
        BookBorrowed book = mBook;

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
        flag 3 (0x8L): book.book.mine is false
        flag 4 (0x10L): book.book.mine is true
    flag mapping end*/
}
