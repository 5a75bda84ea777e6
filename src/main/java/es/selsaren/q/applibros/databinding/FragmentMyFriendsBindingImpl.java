/*
 * Concrete binding for fragment_my_friends. It takes the views out of the inflated tree by index,
 * attaches click listeners to the three filter rows and the floating action button, and sends
 * every click to the current MyFriendsViewModel. Its only state is mDirtyFlags, a bit set guarded
 * by synchronized(this). invalidateAll sets bit 0x2 and setFirendsViewModel sets bit 0x1, and each
 * then requests a rebind; executeBindings later takes and clears the bits. Only bit 0x2 attaches
 * the listeners. The listeners read mFirendsViewModel when a click arrives, so replacing the model
 * needs no change to the views.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.selsaren.q.applibros.R;

/**
 * Implements the callback Listener so that the four OnClickListener objects built in the
 * constructor can report clicks back here, each with its own id.
 */
public class FragmentMyFriendsBindingImpl extends FragmentMyFriendsBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings receives null for that table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 21 of the bindings array. Slots 0 to 4 are not listed here, so
     * mapBindings has to locate those views without this table; they are the five views whose tags
     * the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchTextInput, 5);
        sViewsWithIds.put(R.id.searchEditText, 6);
        sViewsWithIds.put(R.id.filterConfirmedFriendsImgBkg, 7);
        sViewsWithIds.put(R.id.filterConfirmedFriendsImg, 8);
        sViewsWithIds.put(R.id.filterConfirmedFriendsText, 9);
        sViewsWithIds.put(R.id.filterFirendReqOutImgBkg, 10);
        sViewsWithIds.put(R.id.filterFirendReqOutImg, 11);
        sViewsWithIds.put(R.id.filterFirendReqOutText, 12);
        sViewsWithIds.put(R.id.filterFriendReqInImgBkg, 13);
        sViewsWithIds.put(R.id.filterFriendReqInImg, 14);
        sViewsWithIds.put(R.id.filterFriendReqInText, 15);
        sViewsWithIds.put(R.id.friendsRecycler, 16);
        sViewsWithIds.put(R.id.friendsRequestOutRecycler, 17);
        sViewsWithIds.put(R.id.friendsRequestInRecycler, 18);
        sViewsWithIds.put(R.id.bottomBar, 19);
        sViewsWithIds.put(R.id.switchRejectedFriendships, 20);
        sViewsWithIds.put(R.id.switchRequested, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    /**
     * The numeric suffixes do not follow the click ids: mCallback58 carries id 1, mCallback59 id
     * 2, mCallback60 id 3 and mCallback61 id 4, as set in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    // dirty flag, all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 22-slot array (indices 0 to 21), with index 0 holding the
     * root CoordinatorLayout; the private constructor then unpacks that array.
     */
    public FragmentMyFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the view in that slot has that class. Slots 1 to 3 are the filter rows, 4
     * is the fab, and 5 to 21 follow sIewsWithIds; note that slot 18 feeds
     * friendsRequestInRecycler and slot 17 feeds friendsRequestOutRecycler, matching the id table.
     */
    private FragmentMyFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[19]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[21]
            );
        // Clears the tags on the five views that are missing from the id table: the four clickable
        // views here and the root just below.
        this.fab.setTag(null);
        this.filterConfirmedFriends.setTag(null);
        this.filterFirendReqOut.setTag(null);
        this.filterFriendReqIn.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view's tag.
        setRootTag(root);
        // listeners
        mCallback59 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 2);
        mCallback60 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 3);
        mCallback58 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        mCallback61 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 4);
        // Asks for the first binding pass. Until that pass runs, none of the four views has a
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only 0x2, the bit that executeBindings
                // checks; any pending 0x1 is dropped along with the rest.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x1, even though that bit alone
            // makes executeBindings change nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the view model's variable id, the same number the setter passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing, and a value of
        // the wrong class makes the cast throw ClassCastException.
        if (9 == variableId) {
            setFirendsViewModel((es.selsaren.q.applibros.screens.myfriends.MyFriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFirendsViewModel(@Nullable es.selsaren.q.applibros.screens.myfriends.MyFriendsViewModel FirendsViewModel) {
        // The field is assigned outside the lock; only the dirty bit is guarded.
        this.mFirendsViewModel = FirendsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // Example: after the first pass the flags are 0; this call leaves 0x1, and the next
        // executeBindings clears it without touching any view.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable field is tracked, so no field change ever
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means that a bit set by another thread after this
        // point is kept for the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        es.selsaren.q.applibros.screens.myfriends.MyFriendsViewModel firendsViewModel = mFirendsViewModel;
        // Example: the first pass sees 0x2, and 0x2 & 0x2 is nonzero, so the four listeners are
        // attached; a pass that follows only a model change sees 0x1, and 0x1 & 0x2 is 0, so
        // nothing is attached.
        if ((dirtyFlags & 0x2L) != 0) {

            // The same listener objects are attached on every such pass, so repeating a pass only
            // resets the same listeners.
            this.fab.setOnClickListener(mCallback61);
            this.filterConfirmedFriends.setOnClickListener(mCallback58);
            this.filterFirendReqOut.setOnClickListener(mCallback59);
            this.filterFriendReqIn.setOnClickListener(mCallback60);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        es.selsaren.q.applibros.screens.myfriends.MyFriendsViewModel firendsViewModel = mFirendsViewModel;
        boolean firendsViewModelJavaLangObjectNull = false;
        // Ids 1 to 3 send the label string of the clicked filter, and id 4 calls onFABClicked; any
        // other id matches no case and does nothing.
        switch(sourceId) {
            case 1:
            {
                // firendsViewModel != null
                firendsViewModelJavaLangObjectNull = (firendsViewModel) != (null);
                // firendsViewModel != null
                if (firendsViewModelJavaLangObjectNull) {


                    // The label is resolved from the row's resources on each click, so the view
                    // model gets the current value of R.string.filter_friends_confirmed.
                    firendsViewModel.onFilterClicked(this.filterConfirmedFriends.getResources().getString(R.string.filter_friends_confirmed));
                }
                break;
            }
            case 2:
            {
                // firendsViewModel != null
                firendsViewModelJavaLangObjectNull = (firendsViewModel) != (null);
                // firendsViewModel != null
                if (firendsViewModelJavaLangObjectNull) {


                    // The same rule applies to the outgoing-requests row, using
                    // R.string.filter_friends_req_out.
                    firendsViewModel.onFilterClicked(this.filterFirendReqOut.getResources().getString(R.string.filter_friends_req_out));
                }
                break;
            }
            case 3:
            {
                // firendsViewModel != null
                firendsViewModelJavaLangObjectNull = (firendsViewModel) != (null);
                // firendsViewModel != null
                if (firendsViewModelJavaLangObjectNull) {


                    // The same rule applies to the incoming-requests row, using
                    // R.string.filter_friends_req_in.
                    firendsViewModel.onFilterClicked(this.filterFriendReqIn.getResources().getString(R.string.filter_friends_req_in));
                }
                break;
            }
            case 4:
            {
                // firendsViewModel != null
                firendsViewModelJavaLangObjectNull = (firendsViewModel) != (null);
                // firendsViewModel != null
                if (firendsViewModelJavaLangObjectNull) {


                    // Unlike the filters, the fab passes no argument to the view model.
                    firendsViewModel.onFABClicked();
                }
                break;
            }
        }
    }
}
