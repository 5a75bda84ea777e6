/*
 * Binds one incoming friend request row: a FriendRequest supplies the avatar photo, the full name
 * and a date line built from a string resource, and a click on the card hands the current request
 * to a RecyclerFriendRequestListener. Setters record which input changed as a bit in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the object lock
 * and pushes only the affected values into the views. The card's single click callback reads the
 * friend and listener fields when the click happens instead of copying them at bind time.
 */
package es.selsaren.q.applibros.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.generated.callback.OnClickListener;

public class RecyclerFriendRequestInItemBindingImpl extends RecyclerFriendRequestInItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have no binding expression, so mapBindings finds them by resource id; the
        // value is their slot in the bindings array, after slots 0 to 3 that hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circuleImageFriend, 4);
        sViewsWithIds.put(R.id.textsLayoutFriend, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public RecyclerFriendRequestInItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerFriendRequestInItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the tag each bound view carried for mapping; the two id-only views from
        // sViewsWithIds are not touched.
        this.friendCardView.setTag(null);
        this.imageFriend.setTag(null);
        this.nameFriend.setTag(null);
        this.textFriend.setTag(null);
        setRootTag(root);
        // listeners
        mCallback71 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // pass, so the first executeBindings both fills the views and attaches the click listener.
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
        // Only ids 10 and 7 are accepted; any other id leaves state unchanged and returns false.
        if (10 == variableId) {
            setFriend((es.selsaren.q.applibros.models.FriendRequest) variable);
        }
        else if (7 == variableId) {
            setClickListener((es.selsaren.q.applibros.adapters.RecyclerFriendRequestListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFriend(@Nullable es.selsaren.q.applibros.models.FriendRequest Friend) {
        this.mFriend = Friend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable es.selsaren.q.applibros.adapters.RecyclerFriendRequestListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 lies outside the 0x5 and 0x4 masks tested in executeBindings, so a new
            // listener alone redraws nothing; the click callback reads mClickListener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock keeps any bits that setters add during
            // this pass for the next one. Example: after setFriend alone, dirtyFlags is 0x1; 0x1 &
            // 0x5 is nonzero, so the texts and the image update, while 0x1 & 0x4 is zero, so the
            // listener is not reattached.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String friendFriendPhoto = null;
        es.selsaren.q.applibros.models.FriendRequest friend = mFriend;
        java.lang.String friendCompleteName = null;
        java.lang.String textFriendAndroidStringFriendRequestInFriendFormattedDate = null;
        es.selsaren.q.applibros.adapters.RecyclerFriendRequestListener clickListener = mClickListener;
        java.lang.String friendFormattedDate = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null friend the photo, name and date stay null, yet the date line is
                // still formatted with a null argument and all three views are bound.
                if (friend != null) {
                    // read friend.photo
                    friendFriendPhoto = friend.getPhoto();
                    // read friend.completeName
                    friendCompleteName = friend.getCompleteName();
                    // read friend.formattedDate
                    friendFormattedDate = friend.getFormattedDate();
                }


                // read @string/friend_request_in
                textFriendAndroidStringFriendRequestInFriendFormattedDate = textFriend.getResources().getString(R.string.friend_request_in, friendFormattedDate);
        }
        // The listener is attached only on passes carrying bit 0x4, which invalidateAll sets,
        // because the same callback object serves every later friend.
        if ((dirtyFlags & 0x4L) != 0) {

            this.friendCardView.setOnClickListener(mCallback71);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindImageAvatar(this.imageFriend, friendFriendPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameFriend, friendCompleteName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFriend, textFriendAndroidStringFriendRequestInFriendFormattedDate);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // friend
        es.selsaren.q.applibros.models.FriendRequest friend = mFriend;
        // clickListener
        es.selsaren.q.applibros.adapters.RecyclerFriendRequestListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // The friend is passed even when null; only a missing listener makes the click do nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onClick(friend);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): friend
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
