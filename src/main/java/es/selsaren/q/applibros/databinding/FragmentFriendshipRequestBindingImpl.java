/*
 * Wires the friendship-request screen's invite button to its view model. The constructor maps the
 * inflated layout into a seven-slot view array, hands the typed views to the superclass, creates
 * one click listener and marks the binding dirty. Setting the view model only records it and asks
 * for a rebind, while executeBindings attaches the listener when flag 0x2 is set. Clicks arrive in
 * _internalCallbackOnClick, which reads the view model current at click time, so the model can be
 * set before or after the first bind. Dirty flags are always read and written under the instance
 * lock.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.selsaren.q.applibros.R;

public class FragmentFriendshipRequestBindingImpl extends FragmentFriendshipRequestBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout ids to slots in the bindings array; slots 0 and 1 are not listed here and
        // hold the root layout and the invite button.
        sViewsWithIds.put(R.id.searchUserTextInput, 2);
        sViewsWithIds.put(R.id.searchUserEditText, 3);
        sViewsWithIds.put(R.id.searchFriendshipRecycler, 4);
        sViewsWithIds.put(R.id.emptyState, 5);
        sViewsWithIds.put(R.id.emptyStateImg, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentFriendshipRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 sizes the array for slots 0 to 6, the highest slot being emptyStateImg at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFriendshipRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count. Each bindings index matches the id map above; for example,
        // bindings[5] is the view stored under R.id.emptyState, so it is cast to RelativeLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        this.btnInviteContacts.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        // Sets only flag 0x2, so the first executeBindings attaches the click listener even if no
        // view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1; executeBindings acts on 0x2
                // alone, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either flag, 0x1 or 0x2, still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the only id this binding accepts; any other id returns false so the caller knows
        // the variable was not handled here.
        if (12 == variableId) {
            setFriendshipRequestViewModel((es.selsaren.q.applibros.screens.friendshiprequest.FriendshipRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFriendshipRequestViewModel(@Nullable es.selsaren.q.applibros.screens.friendshiprequest.FriendshipRequestViewModel FriendshipRequestViewModel) {
        // The model is stored outside the lock; only the flag update is synchronized.
        this.mFriendshipRequestViewModel = FriendshipRequestViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 12 and schedules a rebind, though flag 0x1 alone changes
        // no view in executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a flag set by another thread after this
            // point triggers a later rebind instead of being lost.
            mDirtyFlags = 0;
        }
        es.selsaren.q.applibros.screens.friendshiprequest.FriendshipRequestViewModel friendshipRequestViewModel = mFriendshipRequestViewModel;
        // The listener is attached only on a full invalidation (0x2); a later view model change
        // (0x1) leaves it in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnInviteContacts.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // friendshipRequestViewModel
        es.selsaren.q.applibros.screens.friendshiprequest.FriendshipRequestViewModel friendshipRequestViewModel = mFriendshipRequestViewModel;
        // friendshipRequestViewModel != null
        boolean friendshipRequestViewModelJavaLangObjectNull = false;



        // The model was read once into a local, so a concurrent setter cannot make it null between
        // this check and the call; a click before any model is set does nothing.
        friendshipRequestViewModelJavaLangObjectNull = (friendshipRequestViewModel) != (null);
        if (friendshipRequestViewModelJavaLangObjectNull) {




            friendshipRequestViewModel.onSendInviteMailClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): friendshipRequestViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
