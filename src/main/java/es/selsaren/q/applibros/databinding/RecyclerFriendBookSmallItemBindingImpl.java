/*
 * Binds a friend's book to the compact card row, filling only the title, authors and city, and
 * passes taps on the card to a listener. The setters record changes as bits in mDirtyFlags (0x1
 * listener, 0x2 book) and request a rebind. executeBindings takes and clears those bits under
 * lock, and mask 0x6 (book plus initial bind) decides whether the texts are rewritten. The card's
 * click callback is attached once, on the first pass, and reads the listener and book only when
 * tapped.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.selsaren.q.applibros.R;

public class RecyclerFriendBookSmallItemBindingImpl extends RecyclerFriendBookSmallItemBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views with no binding expressions are found by resource id and stored at slots 4
        // and 5, after the four tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recylcerItemFab, 4);
        sViewsWithIds.put(R.id.recylcerItemFabImg, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCardClickCallback;

    public RecyclerFriendBookSmallItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are: 0 card, 1 title, 2 author, 3 city, 4 fab card, 5 fab image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerFriendBookSmallItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Only the four tagged views have their tags cleared. The two views found by id are left
        // untouched.
        this.bookAuthor.setTag(null);
        this.bookCardView.setTag(null);
        this.bookCity.setTag(null);
        this.bookTitle.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which ignores it because the card is
        // the only clickable source.
        mCardClickCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the starting all-ones value and lies inside the 0x6 mask, so the
                // first pass writes the texts and attaches the click callback.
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
        // Ids 7 and 1 match the setters' notifyPropertyChanged calls. Any other id returns false.
        if (7 == variableId) {
            setClickListener((es.selsaren.q.applibros.adapters.RecyclerFriendBooksListener) variable);
        }
        else if (1 == variableId) {
            setBook((es.selsaren.q.applibros.models.FriendBook) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable es.selsaren.q.applibros.adapters.RecyclerFriendBooksListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 is outside the 0x6 mask. A new listener changes no view and is simply read
            // on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setBook(@Nullable es.selsaren.q.applibros.models.FriendBook book) {
        this.mBook = book;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so the title, author and city are rewritten on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
            // Flags are read and cleared under the lock, so any change made during this pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        es.selsaren.q.applibros.adapters.RecyclerFriendBooksListener clickListener = mClickListener;
        es.selsaren.q.applibros.models.FriendBook book = mBook;

        java.lang.String bookAuthorsString = null;
        java.lang.String bookAuthorsText = null;
        java.lang.String title = null;
        java.lang.String city = null;
        int bookAuthorsStringEnd = 0;
        java.util.List<java.lang.String> bookAuthors = null;
        es.selsaren.q.applibros.models.Location location = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null book, or a book without a location, leaves title, city and authors text
                // null, and those nulls are passed to the text views.
                if (book != null) {
                    bookAuthors = book.getAuthors();
                    title = book.getTitle();
                    location = book.getLocation();
                }
                if (bookAuthors != null) {
                    bookAuthorsString = bookAuthors.toString();
                }

                if (location != null) {
                    city = location.getCity();
                }
                if (bookAuthorsString != null) {
                    bookAuthorsStringEnd = bookAuthorsString.length();
                }
                // bookAuthorsStringEnd first holds the length and then the length minus 1.
                // Example: ["Ann"] gives "[Ann]", length 5, end 4, so substring(1, 4) is "Ann".
                // Null authors make the end -1, but substring is skipped.
                bookAuthorsStringEnd = (bookAuthorsStringEnd) - (1);
                if (bookAuthorsString != null) {
                    // strip the surrounding brackets of the list's toString()
                    bookAuthorsText = bookAuthorsString.substring(1, bookAuthorsStringEnd);
                }
        }
        // The three texts are written only on a book change or on the first pass.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookAuthor, bookAuthorsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookCity, city);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookTitle, title);
        }
        // The callback object never changes, so it is attached only once, on the first pass.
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

    // dirty flag bits: 0x1 clickListener, 0x2 book, 0x4 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
