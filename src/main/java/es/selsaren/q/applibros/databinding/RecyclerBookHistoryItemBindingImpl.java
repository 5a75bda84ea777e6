/*
 * Binds a loan-history row: a BookHistory and a click listener come in through setters or
 * setVariable, and each setter sets a dirty bit and requests a rebind. executeBindings snapshots
 * the bits, takes the user's name and photo and the formatted start and end dates from the history
 * entry, and writes them into the views. The card's click callback hands the current entry to the
 * current listener when tapped.
 */
package es.selsaren.q.applibros.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.adapters.RecyclerBookHistoryListener;
import es.selsaren.q.applibros.bindings.BindingAdapterKt;
import es.selsaren.q.applibros.generated.callback.OnClickListener;
import es.selsaren.q.applibros.models.BookHistory;
import es.selsaren.q.applibros.models.User;

public class RecyclerBookHistoryItemBindingImpl extends RecyclerBookHistoryItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The avatar container and the text layout carry no data but need fields, so they get
        // slots 5 and 6 after the five bound views in slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circuleImageUserBookHistory, 5);
        sViewsWithIds.put(R.id.textsLayoutBookHistory, 6);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public RecyclerBookHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 covers slots 0 through 6; slots 5 and 6 exist only through the id map
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecyclerBookHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: card (0), avatar container (5), from (3),
        // image (1), name (2), text layout (6) and to (4).
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (MaterialCardView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[4]
            );
        this.bookHistoryCardView.setTag(null);
        this.from.setTag(null);
        this.imageBookHistory.setTag(null);
        this.nameUserBookHistory.setTag(null);
        this.to.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first rebind attaches the card callback and fills the
        // texts even before a history entry is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough, because both masks tested in executeBindings (0x5
                // and 0x4) contain it.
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
        // Id 3 is the history entry and 7 the listener; any other id returns false, so the caller
        // knows the variable was not taken.
        if (3 == variableId) {
            setBookHistory((BookHistory) variable);
        }
        else if (7 == variableId) {
            setClickListener((RecyclerBookHistoryListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookHistory(@Nullable BookHistory BookHistory) {
        this.mBookHistory = BookHistory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable RecyclerBookHistoryListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No binding depends on bit 0x2, since the listener is looked up only when the card is
            // clicked.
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
            // The flags are copied and reset under the lock, so a setter that runs mid-rebind
            // leaves a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookHistory bookHistory = mBookHistory;
        RecyclerBookHistoryListener clickListener = mClickListener;
        String userCompleteName = null;
        String userPhoto = null;
        String bookHistoryTo = null;
        String bookHistoryFrom = null;

        // 0x5 is the history bit plus the invalidate-all bit; with no entry or no user the name
        // and photo stay null and the dates are formatted as null.
        if ((dirtyFlags & 0x5L) != 0) {
                User bookHistoryUser = null;
                String formattedEndDate = null;
                String formattedStartDate = null;
                if (bookHistory != null) {
                    bookHistoryUser = bookHistory.getUser();
                    formattedEndDate = bookHistory.getFormattedEndDate();
                    formattedStartDate = bookHistory.getFormattedStartDate();
                }

                if (bookHistoryUser != null) {
                    userCompleteName = bookHistoryUser.getCompleteName();
                    userPhoto = bookHistoryUser.getPhoto();
                }

                // The date labels are always built in this branch, even from null dates, so the
                // views get the format text instead of being left as they were.
                bookHistoryTo = to.getResources().getString(R.string.book_history_to, formattedEndDate);
                bookHistoryFrom = from.getResources().getString(R.string.book_history_from, formattedStartDate);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The card listener is set only on a full invalidation, since mCallback1 never
            // changes.
            this.bookHistoryCardView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.from, bookHistoryFrom);
            // The user's photo goes through the avatar image adapter, while the other two row
            // types load the book thumbnail with a different adapter.
            BindingAdapterKt.bindImageAvatar(this.imageBookHistory, userPhoto);
            TextViewBindingAdapter.setText(this.nameUserBookHistory, userCompleteName);
            TextViewBindingAdapter.setText(this.to, bookHistoryTo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean clickListenerJavaLangObjectNull = false;
        // Reads the listener and entry when the tap happens; with no listener the tap is ignored,
        // and a set listener may receive a null entry.
        RecyclerBookHistoryListener clickListener = mClickListener;
        BookHistory bookHistory = mBookHistory;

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
    flag mapping end*/
}
