/*
 * Fills one friend history row from a BookHistory and forwards card clicks to a
 * RecyclerFriendHistoryListener. The setters store a variable, set its bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * rewrites the views whose inputs are marked. Title, thumbnail, authors, both dates, the returned
 * icon and the loan line all come from bookHistory, and whether its book is marked as mine picks
 * both the icon and the loan text. The card's click listener is attached on a full invalidation,
 * and the current listener and history are looked up only when a click happens.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.bindings.BindingAdapterKt;

public class RecyclerFriendHistoryItemBindingImpl extends RecyclerFriendHistoryItemBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only constraintContainer, which carries no expression, is located by its id, at index 8.
        // The bound views at indexes 0 to 7 are found by mapBindings from their tags, which is why
        // the constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintContainer, 8);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback50;

    public RecyclerFriendHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 to 8, one for each view this binding keeps; the root card lands at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecyclerFriendHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array index order differs from the constructor's parameter order. For example,
        // bookAuthor is bindings[4], loanTo is [5] and from is [6], so both orders must be kept in
        // step.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.bookAuthor.setTag(null);
        this.bookCardView.setTag(null);
        this.bookImg.setTag(null);
        this.bookReturned.setTag(null);
        this.bookTitle.setTag(null);
        this.from.setTag(null);
        this.loanTo.setTag(null);
        this.to.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback50 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        // Leaves a full pass pending, so the first executeBindings fills every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value. 0x4 alone passes
                // both the 0x5 content checks and the 0x4 listener check in executeBindings, so it
                // stands for a complete refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 and 7 are the same ids the setters pass to notifyPropertyChanged. A value of the wrong
        // type fails the cast with ClassCastException. An unknown id changes nothing and returns
        // false.
        if (3 == variableId) {
            setBookHistory((es.selsaren.q.applibros.models.BookHistory) variable);
        }
        else if (7 == variableId) {
            setClickListener((es.selsaren.q.applibros.adapters.RecyclerFriendHistoryListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookHistory(@Nullable es.selsaren.q.applibros.models.BookHistory BookHistory) {
        this.mBookHistory = BookHistory;
        synchronized(this) {
            // Bit 0x1 reruns the content blocks of executeBindings, which test the mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable es.selsaren.q.applibros.adapters.RecyclerFriendHistoryListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 is set here, but no block in executeBindings tests it. The listener is read
            // from mClickListener only when a click arrives, so replacing it needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed for changes inside it, so nothing here triggers a rebind. A
        // BookHistory changed in place shows only after setBookHistory or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called while this pass
            // runs marks its work for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookHistoryFormattedEndDate = null;
        java.lang.String bookHistoryFormattedStartDate = null;
        es.selsaren.q.applibros.models.User bookHistoryUser = null;
        es.selsaren.q.applibros.models.BookHistory bookHistory = mBookHistory;
        java.lang.String friendHistoryToToString = null;
        boolean bookHistoryBookMineBox = false;
        java.lang.String bookHistoryBookAuthorsToString = null;
        java.lang.String friendHistoryFromToString = null;
        int bookHistoryBookAuthorsToStringLength = 0;
        int bookHistoryBookAuthorsToStringLengthMinus1 = 0;
        java.lang.String bookHistoryBookTitle = null;
        android.graphics.drawable.Drawable bookReturnedAndroidDrawable = null;
        java.lang.String dateParamformatFormattedStartDateFromToString = null;
        java.lang.String bookHistoryBookAuthorsToStringSubstringAndroidStringFriendHistoryAuthorsToString = null;
        java.lang.String bookHistoryBookThumbnail = null;
        es.selsaren.q.applibros.adapters.RecyclerFriendHistoryListener clickListener = mClickListener;
        java.lang.String userNameloanToResourcesGetStringFriendHistoryLoanStringName = null;

        // Entered when bookHistory changed (0x1) or on a full invalidation (0x4). With a null
        // bookHistory or book, every value read stays null and the unboxed mine flag stays false,
        // since safeUnbox turns null into false.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bookHistory != null) {
                    // read bookHistory.formattedEndDate
                    bookHistoryFormattedEndDate = bookHistory.getFormattedEndDate();
                    // read bookHistory.formattedStartDate
                    bookHistoryFormattedStartDate = bookHistory.getFormattedStartDate();
                    // read bookHistory.book
                    es.selsaren.q.applibros.models.Book bookHistoryBook = bookHistory.getBook();


                    if (bookHistoryBook != null) {
                        // read bookHistory.book.authors
                        java.util.List<java.lang.String> bookHistoryBookAuthors = bookHistoryBook.getAuthors();
                        // read bookHistory.book.mine
                        java.lang.Boolean bookHistoryBookMineObj = bookHistoryBook.isMine();
                        // read bookHistory.book.thumbnail
                        bookHistoryBookThumbnail = bookHistoryBook.getThumbnail();
                        // read bookHistory.book.title
                        bookHistoryBookTitle = bookHistoryBook.getTitle();


                        if (bookHistoryBookAuthors != null) {
                            // read bookHistory.book.authors.toString()
                            bookHistoryBookAuthorsToString = bookHistoryBookAuthors.toString();
                        }

                        // read bookHistory.book.mine.booleanValue()
                        bookHistoryBookMineBox = androidx.databinding.ViewDataBinding.safeUnbox(bookHistoryBookMineObj);
                    }
                }
                // read friendHistory_to
                friendHistoryToToString = to.getResources().getString(R.string.friend_history_to, bookHistoryFormattedEndDate);
                // read friendHistory_from
                friendHistoryFromToString = from.getResources().getString(R.string.friend_history_from, bookHistoryFormattedStartDate);
            // The mine flag picks which branch bits are set. True sets 0x10 and 0x40 (loan text,
            // loan icon), and false sets 0x8 and 0x20 (text for a book lent to me, borrow icon).
            // Of these, only 0x10 is tested further down.
            if((dirtyFlags & 0x5L) != 0) {
                if(bookHistoryBookMineBox) {
                        dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L;
                }
            }

                if (bookHistoryBookAuthorsToString != null) {
                    // read bookHistory.book.authors.toString().length()
                    bookHistoryBookAuthorsToStringLength = bookHistoryBookAuthorsToString.length();
                }
                // read bookHistory.book.mine ? @drawable/ic_loan_returned : @drawable/ic_borrow_returned
                bookReturnedAndroidDrawable = bookHistoryBookMineBox ? AppCompatResources.getDrawable(bookReturned.getContext(), R.drawable.ic_loan_returned) : AppCompatResources.getDrawable(bookReturned.getContext(), R.drawable.ic_borrow_returned);
                // read bookHistory.book.authors.toString().length() - 1
                bookHistoryBookAuthorsToStringLengthMinus1 = ((bookHistoryBookAuthorsToStringLength) - (1));

                // In its usual bracketed form, the list text loses its brackets by cutting from
                // index 1 to length minus 1. For example, [A, B] has length 6, and substring(1, 5)
                // gives A, B. An empty list [] gives substring(1, 1), an empty string, and a null
                // list leaves the author text null.
                if (bookHistoryBookAuthorsToString != null) {
                    // read bookHistory.book.authors.toString().substring(1, bookHistory.book.authors.toString().length() - 1)
                    bookHistoryBookAuthorsToStringSubstringAndroidStringFriendHistoryAuthorsToString = bookHistoryBookAuthorsToString.substring(1, bookHistoryBookAuthorsToStringLengthMinus1);
                }
        }
        // Reached only when mine is true, the one case that shows the loan text. The user's
        // complete name is the argument to friend_history_loan, and null is passed when
        // bookHistory or its user is null.
        if ((dirtyFlags & 0x10L) != 0) {



                if (bookHistory != null) {
                    // read bookHistory.user
                    bookHistoryUser = bookHistory.getUser();
                }


                // This variable first holds the user's name and is overwritten with the final
                // loanTo text in the next block.
                if (bookHistoryUser != null) {
                    // read bookHistory.user.completeName
                    dateParamformatFormattedStartDateFromToString = bookHistoryUser.getCompleteName();
                }
                // read friendHistory_loan
                userNameloanToResourcesGetStringFriendHistoryLoanStringName = loanTo.getResources().getString(R.string.friend_history_loan, dateParamformatFormattedStartDateFromToString);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Chooses the loanTo text: the loan line built above when mine is true, otherwise the
            // fixed friend_history_to_me string.
            if(bookHistoryBookMineBox) {
                dateParamformatFormattedStartDateFromToString = userNameloanToResourcesGetStringFriendHistoryLoanStringName;
            }
            else {
                dateParamformatFormattedStartDateFromToString = loanTo.getResources().getString(R.string.friend_history_to_me);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // Image loading is handed to the app's bindImageIconBkg adapter, which is called
                // even when the thumbnail is null.
                BindingAdapterKt.bindImageIconBkg(this.bookImg, bookHistoryBookThumbnail);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bookReturned, bookReturnedAndroidDrawable);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookTitle, bookHistoryBookTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.from, friendHistoryFromToString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loanTo, dateParamformatFormattedStartDateFromToString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.to, friendHistoryToToString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookAuthor, bookHistoryBookAuthorsToStringSubstringAndroidStringFriendHistoryAuthorsToString);
        }
        // Only invalidateAll sets 0x4, so the click listener is attached on the first pass and on
        // later full invalidations, not on every setter call.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bookCardView.setOnClickListener(mCallback50);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        es.selsaren.q.applibros.adapters.RecyclerFriendHistoryListener clickListener = mClickListener;
        // bookHistory
        es.selsaren.q.applibros.models.BookHistory bookHistory = mBookHistory;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // The fields are copied into locals at click time, so one click works with a single pair
        // of values. The click is dropped when no listener is set, but a null bookHistory is
        // passed through as it is. sourceId is not checked because this binding creates a single
        // callback, with id 1.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(bookHistory);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookHistory
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): bookHistory.book.mine ? ... : @string/friend_history_to_me
        flag 4 (0x10L): bookHistory.book.mine ? @string/friend_history_loan : ...
        flag 5 (0x20L): bookHistory.book.mine ? ... : @drawable/ic_borrow_returned
        flag 6 (0x40L): bookHistory.book.mine ? @drawable/ic_loan_returned : ...
    flag mapping end*/
}
