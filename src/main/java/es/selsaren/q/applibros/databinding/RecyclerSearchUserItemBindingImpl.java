/*
 * Keeps the search-user card in sync with its user and click listener. The setters record which
 * variable changed in a bit mask and request a rebind. executeBindings later reads and clears that
 * mask, then writes the user's photo and full name into the views. Clicks on the card go through
 * one callback object made in the constructor, which calls _internalCallbackOnClick; that method
 * reads the current listener and user at click time. The mask is only read or written while
 * holding this object's lock.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.selsaren.q.applibros.R;

public class RecyclerSearchUserItemBindingImpl extends RecyclerSearchUserItemBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.circuleImageFriend, 3);
        sViewsWithIds.put(R.id.textsLayoutFriend, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * The all-ones start is overwritten by invalidateAll in the constructor, which leaves only
     * 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerSearchUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerSearchUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 2 hold the card, photo and name views, which are the ones the bindings write
        // to.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.friendCardView.setTag(null);
        this.imageFriend.setTag(null);
        this.nameFriend.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind flag, so the first pass both attaches the click callback and fills
        // in the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 7 and 27 are the ones the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (7 == variableId) {
            setClickListener((es.selsaren.q.applibros.adapters.RecyclerUserSearchListener) variable);
        }
        else if (27 == variableId) {
            setUser((es.selsaren.q.applibros.models.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable es.selsaren.q.applibros.adapters.RecyclerUserSearchListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // executeBindings never tests 0x1 on its own, because a click reads mClickListener
            // directly and needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setUser(@Nullable es.selsaren.q.applibros.models.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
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
            // The mask is copied and cleared under the lock, so a setter that runs after this
            // marks a new change for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        es.selsaren.q.applibros.adapters.RecyclerUserSearchListener clickListener = mClickListener;
        es.selsaren.q.applibros.models.User user = mUser;
        java.lang.String userPhoto = null;
        java.lang.String userCompleteName = null;

        // 0x6 covers a user change (0x2) and a full rebind (0x4). For example, after only setUser
        // the mask is 0x2: the photo and name are refreshed, but the callback is not reattached.
        // With a null user, both values stay null and are still written.
        if ((dirtyFlags & 0x6L) != 0) {



                if (user != null) {
                    // read user.photo
                    userPhoto = user.getPhoto();
                    // read user.completeName
                    userCompleteName = user.getCompleteName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.friendCardView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindImageAvatar(this.imageFriend, userPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameFriend, userCompleteName);
        }
    }
    /**
     * sourceId is not checked, since only one callback exists. Nothing happens without a listener,
     * but a null user is passed on unchanged.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        es.selsaren.q.applibros.adapters.RecyclerUserSearchListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // user
        es.selsaren.q.applibros.models.User user = mUser;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onClick(user);
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/
}
