/*
 * Binds a grid cell: a Book and a click listener arrive through setters or setVariable, each
 * setting a dirty bit and requesting a rebind. executeBindings snapshots the bits, loads the
 * book's thumbnail into the image, and attaches the card click callback once. The callback reads
 * the current listener and book when the card is tapped.
 */
package es.selsaren.q.applibros.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import es.selsaren.q.applibros.adapters.GridRecyclerBookListener;
import es.selsaren.q.applibros.bindings.BindingAdapterKt;
import es.selsaren.q.applibros.generated.callback.OnClickListener;
import es.selsaren.q.applibros.models.Book;

public class RecyclerBookGridItemBindingImpl extends RecyclerBookGridItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public RecyclerBookGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All views here carry data, so no extra id map is needed and the two slots are the card
        // (0) and the image (1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerBookGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (ImageView) bindings[1]
            );
        this.bookCardView.setTag(null);
        this.bookImg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first rebind attaches the click callback and clears or
        // loads the image even if no book has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits inside both test masks below (0x6 and 0x4), so assigning it alone
                // forces every binding to run.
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
        // The ids match the borrow row, 1 for the book and 7 for the listener, though the dirty
        // bits differ here: 0x1 is the listener and 0x2 the book.
        if (7 == variableId) {
            setClickListener((GridRecyclerBookListener) variable);
        }
        else if (1 == variableId) {
            setBook((Book) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable GridRecyclerBookListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, because the click callback looks up the
            // listener only at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setBook(@Nullable Book Book) {
        this.mBook = Book;
        synchronized(this) {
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
            // Taking and clearing the flags inside the lock means a setter called during the
            // rebind sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GridRecyclerBookListener clickListener = mClickListener;
        String bookThumbnail = null;
        Book book = mBook;

        // 0x6 is the book bit plus the invalidate-all bit; a null book leaves bookThumbnail null,
        // and that null is still passed to the image adapter.
        if ((dirtyFlags & 0x6L) != 0) {
                if (book != null) {
                    bookThumbnail = book.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full invalidation reattaches the listener, since mCallback1 never changes
            // after construction.
            this.bookCardView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.bindImageIconBkg(this.bookImg, bookThumbnail);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean clickListenerJavaLangObjectNull = false;
        // Reads the fields when the tap happens; with no listener set the tap is ignored, and a
        // set listener may receive a null book.
        GridRecyclerBookListener clickListener = mClickListener;
        Book book = mBook;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(book);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): book
        flag 2 (0x4L): null
    flag mapping end*/
}
