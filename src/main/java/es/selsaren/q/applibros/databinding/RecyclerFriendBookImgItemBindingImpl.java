/*
 * Binds one friend's book to a card row that shows a thumbnail, the owner's city and two status
 * icons, and passes taps on the card to a listener. setBook and setClickListener store their
 * value, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object's lock and writes the book's fields into the views. Only the book
 * bit and the initial-bind bit cause view updates, because the click callback reads the listener
 * and the book at the moment of the tap. The constructor must end with invalidateAll so that the
 * first pass fills every view.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerFriendBookImgItemBindingImpl extends RecyclerFriendBookImgItemBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * This is the card's only click callback. It is created once with source id 1 and attached
     * only on the initial-bind pass. Each tap lands in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCardClickCallback;

    public RecyclerFriendBookImgItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated row and returns an array of 5 views indexed by binding
        // tag. No included layouts and no id-only views are involved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerFriendBookImgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // After mapping, the binding tags are cleared from the views, and setRootTag marks the
        // root with this binding object.
        this.bookBorrowed.setTag(null);
        this.bookCardView.setTag(null);
        this.bookCity.setTag(null);
        this.bookImg.setTag(null);
        this.bookRequired.setTag(null);
        setRootTag(root);
        mCardClickCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        // Sets the initial-bind bit so the first executeBindings fills every view and attaches the
        // card's click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, which replaces the all-ones starting value.
                // 0x4 on its own is enough because the 0x6 mask in executeBindings includes it.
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
        // Ids 7 and 1 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, which means the variable does not belong to this layout.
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
            // Bit 0x1 lies outside the 0x6 view-update mask, so a new listener redraws nothing and
            // simply takes effect on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setBook(@Nullable es.selsaren.q.applibros.models.FriendBook book) {
        this.mBook = book;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next pass rewrites the icons, the city and
            // the thumbnail.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the constructor passes 0 local fields, so this
        // method never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock. A setter that runs during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        es.selsaren.q.applibros.adapters.RecyclerFriendBooksListener clickListener = mClickListener;
        es.selsaren.q.applibros.models.FriendBook book = mBook;

        int bookBorrowedVisibility = 0;
        java.lang.String city = null;
        boolean alreadyRequested = false;
        int bookRequiredVisibility = 0;
        java.lang.String thumbnail = null;
        java.lang.Integer bookStatus = null;
        int bookStatusValue = 0;
        es.selsaren.q.applibros.models.Location location = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null book, alreadyRequested stays false and status and thumbnail stay
                // null. Both icons become GONE, and the thumbnail adapter receives null.
                if (book != null) {
                    alreadyRequested = book.getAlreadyRequested();
                    bookStatus = book.getStatus();
                    thumbnail = book.getThumbnail();
                }

                if((dirtyFlags & 0x6L) != 0) {
                    if(alreadyRequested) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                bookRequiredVisibility = ((alreadyRequested) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // safeUnbox turns a null status into 0, which counts as not borrowed.
            bookStatusValue = androidx.databinding.ViewDataBinding.safeUnbox(bookStatus);
                if (book != null) {
                    location = book.getLocation();
                }

            // a status of 1 marks the book as borrowed
            boolean borrowed = false;
            // Example: a status of 1 makes bookBorrowed VISIBLE, while 0, 2 or null makes it GONE.
            borrowed = (bookStatusValue) == (1);
                if (location != null) {
                    city = location.getCity();
                }

                if((dirtyFlags & 0x6L) != 0) {
                    if(borrowed) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                bookBorrowedVisibility = ((borrowed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // All four book-driven views are written together, either on a book change or on the first
        // pass.
        if ((dirtyFlags & 0x6L) != 0) {
            this.bookBorrowed.setVisibility(bookBorrowedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookCity, city);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindImageIconBkg(this.bookImg, thumbnail);
            this.bookRequired.setVisibility(bookRequiredVisibility);
        }
        // Only the first pass attaches the callback. It never changes afterwards, so later passes
        // leave it alone.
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
