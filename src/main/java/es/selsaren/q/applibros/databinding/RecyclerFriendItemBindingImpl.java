/*
 * Fills one friend row from a FriendDatabaseItem and sends clicks on the card to a
 * RecyclerFriendListener. Setting the friend or the listener stores it, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the bits and refreshes the avatar,
 * name and friend-since text when the friend changed or everything was invalidated. The click
 * listener is attached only on a full invalidation, and the current friend and listener are read
 * only when a click happens.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.bindings.BindingAdapterKt;

public class RecyclerFriendItemBindingImpl extends RecyclerFriendItemBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // circuleImageFriend and textsLayoutFriend carry no expressions, so they are found by id
        // at indexes 4 and 5. The bound views at 0 to 3 are found by their tags, which the
        // constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.circuleImageFriend, 4);
        sViewsWithIds.put(R.id.textsLayoutFriend, 5);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback76;

    public RecyclerFriendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5; the root card is index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerFriendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] is passed first because the constructor's parameter order is not the array's
        // index order.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.friendCardView.setTag(null);
        this.imageFriend.setTag(null);
        this.nameFriend.setTag(null);
        this.textFirend.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        // Leaves a full pass pending, so the first bind fills all three texts and images and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 both replaces the all-ones start value and satisfies the 0x5 and
                // 0x4 checks in executeBindings, so it means refresh everything.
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
        // 10 and 7 are the ids the setters pass to notifyPropertyChanged. A wrongly typed value
        // throws ClassCastException on the cast, and any other id returns false with nothing
        // changed.
        if (10 == variableId) {
            setFriend((es.selsaren.q.applibros.database.friends.FriendDatabaseItem) variable);
        }
        else if (7 == variableId) {
            setClickListener((es.selsaren.q.applibros.adapters.RecyclerFriendListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFriend(@Nullable es.selsaren.q.applibros.database.friends.FriendDatabaseItem Friend) {
        this.mFriend = Friend;
        synchronized(this) {
            // Bit 0x1 reruns the content block guarded by the mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable es.selsaren.q.applibros.adapters.RecyclerFriendListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No block in executeBindings tests bit 0x2. The listener is looked up only at click
            // time, so changing it needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed for changes inside it, so edits inside a FriendDatabaseItem
        // appear only after setFriend or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock keeps a setter that runs during this pass from
            // being lost; its bit waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String friendPhoto = null;
        es.selsaren.q.applibros.database.friends.FriendDatabaseItem friend = mFriend;
        java.lang.String friendFormattedDate = null;
        java.lang.String friendCompleteName = null;
        es.selsaren.q.applibros.adapters.RecyclerFriendListener clickListener = mClickListener;
        java.lang.String textFirendResourcesGetStringFriendSinceFriendFormattedDate = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null friend, photo, name and date all stay null, yet friend_since is
                // still formatted with a null date argument.
                if (friend != null) {
                    // read friend.photo
                    friendPhoto = friend.getPhoto();
                    // read friend.completeName
                    friendCompleteName = friend.getCompleteName();
                    // read friend.formattedDate
                    friendFormattedDate = friend.getFormattedDate();
                }
                // read friendSince_friend.formattedDate
                textFirendResourcesGetStringFriendSinceFriendFormattedDate = textFirend.getResources().getString(R.string.friend_since, friendFormattedDate);
        }
        // Set only by invalidateAll, so the listener is attached on the first pass and on later
        // full invalidations.
        if ((dirtyFlags & 0x4L) != 0) {

            this.friendCardView.setOnClickListener(mCallback76);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Avatar loading is handed to the app's bindImageAvatar adapter, which is called even
            // when the photo is null.
            BindingAdapterKt.bindImageAvatar(this.imageFriend, friendPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameFriend, friendCompleteName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirend, textFirendResourcesGetStringFriendSinceFriendFormattedDate);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // friend
        es.selsaren.q.applibros.database.friends.FriendDatabaseItem friend = mFriend;
        // clickListener
        es.selsaren.q.applibros.adapters.RecyclerFriendListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // Friend and listener are read into locals at click time. Without a listener the click
        // does nothing; a null friend is still passed on. sourceId goes unchecked because
        // mCallback76 is the only callback, with id 1.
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
