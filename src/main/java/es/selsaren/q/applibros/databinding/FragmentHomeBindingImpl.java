/*
 * Keeps the home screen's views in step with a HomeViewModel and sends taps on its cards and
 * buttons back to that model. The constructor picks the views out of the inflated layout, builds
 * one click listener per tappable view and marks everything dirty. After that, setHomeViewModel or
 * a LiveData emission sets bits in a shared dirty mask, and executeBindings later drains the mask,
 * re-reads only the affected LiveData values and writes the resulting text, loading status or
 * listeners to the views. Each of twelve LiveData sources owns one observer slot and one dirty bit
 * with the same index, so onFieldChange, the mask and updateLiveDataRegistration must agree on
 * that numbering. Clicks arrive in _internalCallbackOnClick with a source id from 1 to 8 and
 * become calls on whichever model is set at that moment.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.selsaren.q.applibros.BR;
import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.bindings.BindingAdapterKt;

/**
 * Binding for the home layout: keeps private references to the views it fills itself and is the
 * single receiver for all eight click listeners it creates, which identify themselves to it by a
 * fixed id.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so this stays null and mapBindings receives null for it.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to the slot in the bindings array where mapBindings stores each view;
     * only slots 21 to 40 are listed here, while slots 0 to 20 are not in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once in this static initializer and shared by every instance; nothing else in the
        // class writes to it.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the index the private constructor reads: for example, the
        // view with id constraintContainer lands in bindings[21], which the constructor casts to
        // ConstraintLayout.
        sViewsWithIds.put(R.id.constraintContainer, 21);
        sViewsWithIds.put(R.id.imageView3, 22);
        sViewsWithIds.put(R.id.homeToBooks, 23);
        sViewsWithIds.put(R.id.homeToSearch, 24);
        sViewsWithIds.put(R.id.textView7, 25);
        sViewsWithIds.put(R.id.linearLayout16, 26);
        sViewsWithIds.put(R.id.linearLayout15, 27);
        sViewsWithIds.put(R.id.homeToLibraries, 28);
        sViewsWithIds.put(R.id.textView5, 29);
        sViewsWithIds.put(R.id.linearLayout14, 30);
        sViewsWithIds.put(R.id.linearLayout13, 31);
        sViewsWithIds.put(R.id.homeToFriends, 32);
        sViewsWithIds.put(R.id.textView4, 33);
        sViewsWithIds.put(R.id.linearLayout12, 34);
        sViewsWithIds.put(R.id.linearLayout11, 35);
        sViewsWithIds.put(R.id.homeToLoans, 36);
        sViewsWithIds.put(R.id.textView2, 37);
        sViewsWithIds.put(R.id.linearLayout8, 38);
        sViewsWithIds.put(R.id.linearLayout7, 39);
        // addLayout takes the highest slot, 40, which is why the public constructor asks
        // mapBindings for an array of 41 entries.
        sViewsWithIds.put(R.id.addLayout, 40);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mGoToMyLibrariesCallback;
    @Nullable
    private final android.view.View.OnClickListener mAddNewBookCallback;
    @Nullable
    private final android.view.View.OnClickListener mGoToSearchCallback;
    @Nullable
    private final android.view.View.OnClickListener mAddMultipleNewBooksCallback;
    @Nullable
    private final android.view.View.OnClickListener mFabCallback;
    @Nullable
    private final android.view.View.OnClickListener mGoToMyFriendsCallback;
    @Nullable
    private final android.view.View.OnClickListener mGoToMyBooksCallback;
    @Nullable
    private final android.view.View.OnClickListener mGoToLoansCallback;

    /**
     * Public entry point: mapBindings walks the inflated root and collects its views into a
     * 41-slot array, which is then handed to the private constructor.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Takes every view out of bindings by slot index; each cast must fit the view type actually
     * inflated at that slot, otherwise construction fails with a ClassCastException.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed to the base class is the number of LiveData observer slots, one for each
        // localFieldId from 0 to 11 that onFieldChange handles and updateLiveDataRegistration
        // fills.
        super(bindingComponent, root, 12
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[18]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[19]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            );
        // Clears the tag of each view this class binds once the view has been taken from bindings;
        // the root is tagged afterwards by setRootTag.
        this.extendedFabBook.setTag(null);
        this.extendedFabMultipleBook.setTag(null);
        this.fab.setTag(null);
        this.loading.setTag(null);
        // Slots from 0 to 17 that the base class does not take are kept in private fields, because
        // executeBindings writes text or click listeners to them; slot 15 is skipped here since
        // that view went to the base class.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root view with this binding only after every field has been assigned.
        setRootTag(root);
        // listeners
        mGoToMyLibrariesCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 2);
        // Each listener carries a fixed source id that _internalCallbackOnClick switches on: 1 my
        // books, 2 my libraries, 3 my friends, 4 loans, 5 search, 6 and 7 the two add-book
        // buttons, 8 the fab. Changing an id here without changing the matching case sends the tap
        // to the wrong model method.
        mAddNewBookCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 6);
        mGoToSearchCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 5);
        mAddMultipleNewBooksCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 7);
        mFabCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 8);
        mGoToMyFriendsCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 3);
        mGoToMyBooksCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        mGoToLoansCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 4);
        // Runs last, so the first executeBindings pass finds every view and listener already
        // assigned; it replaces the field's initial -1 with the single full-rebind bit.
        invalidateAll();
    }

    /**
     * Forces a full rebind: the single bit 0x2000 is enough because every block in executeBindings
     * tests a mask that includes it, so all twelve LiveData values are re-read, every text is
     * rewritten and the click listeners are attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR loses nothing, since 0x2000 already selects
                // every block that any other bit could select.
                mDirtyFlags = 0x2000L;
        }
        // Asks the base class to run executeBindings later instead of touching the views here.
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still waiting; executeBindings resets the mask to zero as
     * its first step, so this turns false once a pass has started.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that every writer of mDirtyFlags takes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setter by variable id: 13 is the only id this binding accepts, and its value must be a
     * HomeViewModel or null, otherwise the cast throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setHomeViewModel((es.selsaren.q.applibros.screens.home.HomeViewModel) variable);
        }
        else {
            // Any other id leaves the binding untouched and returns false, so the caller learns
            // that the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swapping the model sets flag 12 (0x1000), which every LiveData block in executeBindings also
     * tests; the next pass therefore fetches all twelve LiveData objects from the new model, moves
     * each observer slot onto them and refreshes every text. Passing null detaches every slot and
     * leaves the counts at their null or zero defaults.
     */
    @Override
    public void setHomeViewModel(@Nullable es.selsaren.q.applibros.screens.home.HomeViewModel HomeViewModel) {
        // Stored before the flag is set, so a pass that sees the 0x1000 bit also reads this model,
        // since executeBindings reads mHomeViewModel after it takes the lock.
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells property listeners on this binding that homeViewModel changed; the click handlers
        // do not need this, as they read the field at tap time.
        notifyPropertyChanged(BR.homeViewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot number used with
     * updateLiveDataRegistration, and case n sets dirty bit 1 << n. For example, an emission from
     * the rooms LiveData in slot 10 sets 0x400. True reports that a rebind is needed; false means
     * the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each cast relies on slot n having been registered with the LiveData of the matching type
        // in executeBindings; reordering those registrations would break these casts.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeViewModelLocationsCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeHomeViewModelFriends((androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.friends.FriendDatabaseItem>>) object, fieldId);
            case 2 :
                return onChangeHomeViewModelLoading((androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.LoadingStatus>) object, fieldId);
            case 3 :
                return onChangeHomeViewModelBorrowRequestsCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeHomeViewModelMyCurrentBooks((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeHomeViewModelBorrowsInternal((androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.borrows.BookBorrowedIntDatabaseItem>>) object, fieldId);
            case 6 :
                return onChangeHomeViewModelBorrowsExternal((androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.borrows.BookBorrowedExtDatabaseItem>>) object, fieldId);
            case 7 :
                return onChangeHomeViewModelLibraries((androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.library.LibraryDatabaseItem>>) object, fieldId);
            case 8 :
                return onChangeHomeViewModelRequestToOthersFromDatabase((androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.requesttoothers.RequestToOthersDatabaseItem>>) object, fieldId);
            case 9 :
                return onChangeHomeViewModelBooksAvailable((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeHomeViewModelRooms((androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.room.RoomDatabaseItem>>) object, fieldId);
            case 11 :
                return onChangeHomeViewModelFriendsRequestFromDatabase((androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.friendsrequests.FriendRequestDatabaseItem>>) object, fieldId);
        }
        // Slot ids outside 0 to 11 are never registered, so they report no change.
        return false;
    }
    /**
     * Only field id BR._all marks the locations count dirty; any other field id is ignored and
     * returns false, so no rebind follows.
     */
    private boolean onChangeHomeViewModelLocationsCount(androidx.lifecycle.LiveData<java.lang.Integer> HomeViewModelLocationsCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0 selects the 0x3001 block, which reformats the locations text shown in
                    // mboundView6.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the friends list: flag 1 (0x2) reruns only the block that turns the list
     * into a count for mboundView8.
     */
    private boolean onChangeHomeViewModelFriends(androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.friends.FriendDatabaseItem>> HomeViewModelFriends, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 2 (0x4) leads only to bindLoading on the loading view; no text depends on this
     * LiveData.
     */
    private boolean onChangeHomeViewModelLoading(androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.LoadingStatus> HomeViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 3 (0x8) refreshes the borrow requests count in mboundView14.
     */
    private boolean onChangeHomeViewModelBorrowRequestsCount(androidx.lifecycle.LiveData<java.lang.Integer> HomeViewModelBorrowRequestsCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 4 (0x10) refreshes the current books count in mboundView2.
     */
    private boolean onChangeHomeViewModelMyCurrentBooks(androidx.lifecycle.LiveData<java.lang.Integer> HomeViewModelMyCurrentBooks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 5 (0x20) recounts the internal borrows list for mboundView13.
     */
    private boolean onChangeHomeViewModelBorrowsInternal(androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.borrows.BookBorrowedIntDatabaseItem>> HomeViewModelBorrowsInternal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 6 (0x40) recounts the external borrows list for mboundView12.
     */
    private boolean onChangeHomeViewModelBorrowsExternal(androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.borrows.BookBorrowedExtDatabaseItem>> HomeViewModelBorrowsExternal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 7 (0x80) recounts the libraries list for mboundView4.
     */
    private boolean onChangeHomeViewModelLibraries(androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.library.LibraryDatabaseItem>> HomeViewModelLibraries, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 8 (0x100) recounts the request-to-others list for mboundView10.
     */
    private boolean onChangeHomeViewModelRequestToOthersFromDatabase(androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.requesttoothers.RequestToOthersDatabaseItem>> HomeViewModelRequestToOthersFromDatabase, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 9 (0x200) refreshes the available books text in mboundView17, the only one formatted
     * with quantity_available_books instead of count.
     */
    private boolean onChangeHomeViewModelBooksAvailable(androidx.lifecycle.LiveData<java.lang.Integer> HomeViewModelBooksAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 10 (0x400) recounts the rooms list for mboundView5.
     */
    private boolean onChangeHomeViewModelRooms(androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.room.RoomDatabaseItem>> HomeViewModelRooms, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 11 (0x800) recounts the friend request list for mboundView9.
     */
    private boolean onChangeHomeViewModelFriendsRequestFromDatabase(androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.friendsrequests.FriendRequestDatabaseItem>> HomeViewModelFriendsRequestFromDatabase, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first each dirty block re-registers its LiveData and computes a value,
     * then each view whose block ran receives that value. Only blocks whose own flag, 0x1000 or
     * 0x2000 is set do any work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step; a LiveData change that lands while views
        // are being written sets a fresh bit and is handled by a later pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or 0, so a missing model, a missing LiveData or a LiveData
        // with no value yet leads to a null argument or a size of 0.
        androidx.lifecycle.LiveData<java.lang.Integer> homeViewModelLocationsCount = null;
        androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.requesttoothers.RequestToOthersDatabaseItem>> homeViewModelRequestToOthersFromDatabase = null;
        java.util.List<es.selsaren.q.applibros.database.borrows.BookBorrowedIntDatabaseItem> homeViewModelBorrowsInternalGetValue = null;
        java.lang.Integer homeViewModelLocationsCountGetValue = null;
        java.util.List<es.selsaren.q.applibros.database.borrows.BookBorrowedExtDatabaseItem> homeViewModelBorrowsExternalGetValue = null;
        java.lang.Integer homeViewModelBorrowRequestsCountGetValue = null;
        java.lang.Integer homeViewModelMyCurrentBooksGetValue = null;
        java.lang.String mboundView8AndroidStringCountMboundView8GetResourcesGetString = null;
        int homeViewModelBorrowsExternalGetValueJavaUtilListSize = 0;
        java.lang.Integer homeViewModelBooksAvailableGetValue = null;
        java.lang.String mboundView2AndroidStringCountMboundView2GetResourcesGetString = null;
        androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.friends.FriendDatabaseItem>> homeViewModelFriends = null;
        java.lang.String mboundView9AndroidStringCountMboundView9GetResourcesGetString = null;
        es.selsaren.q.applibros.bindings.LoadingStatus homeViewModelLoadingGetValue = null;
        java.lang.String mboundView14AndroidStringCountMboundView14GetResourcesGetString = null;
        java.lang.String mboundView12AndroidStringCountMboundView12GetResourcesGetString = null;
        java.util.List<es.selsaren.q.applibros.database.friendsrequests.FriendRequestDatabaseItem> homeViewModelFriendsRequestFromDatabaseGetValue = null;
        // Read once, after the flags were taken, so every block in this pass works on the same
        // model even if setHomeViewModel runs meanwhile.
        es.selsaren.q.applibros.screens.home.HomeViewModel homeViewModel = mHomeViewModel;
        java.util.List<es.selsaren.q.applibros.database.requesttoothers.RequestToOthersDatabaseItem> homeViewModelRequestToOthersFromDatabaseGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.friendsrequests.FriendRequestDatabaseItem>> homeViewModelFriendsRequestFromDatabase = null;
        androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.LoadingStatus> homeViewModelLoading = null;
        java.lang.String mboundView6AndroidStringCountMboundView6GetResourcesGetString = null;
        java.lang.String mboundView5AndroidStringCountMboundView5GetResourcesGetString = null;
        androidx.lifecycle.LiveData<java.lang.Integer> homeViewModelBorrowRequestsCount = null;
        androidx.lifecycle.LiveData<java.lang.Integer> homeViewModelMyCurrentBooks = null;
        androidx.lifecycle.LiveData<java.lang.Integer> homeViewModelBooksAvailable = null;
        androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.library.LibraryDatabaseItem>> homeViewModelLibraries = null;
        androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.borrows.BookBorrowedExtDatabaseItem>> homeViewModelBorrowsExternal = null;
        int homeViewModelLibrariesGetValueJavaUtilListSize = 0;
        int homeViewModelBorrowsInternalGetValueJavaUtilListSize = 0;
        androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.borrows.BookBorrowedIntDatabaseItem>> homeViewModelBorrowsInternal = null;
        java.lang.String mboundView13AndroidStringCountMboundView13GetResourcesGetString = null;
        java.util.List<es.selsaren.q.applibros.database.library.LibraryDatabaseItem> homeViewModelLibrariesGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<es.selsaren.q.applibros.database.room.RoomDatabaseItem>> homeViewModelRooms = null;
        java.util.List<es.selsaren.q.applibros.database.room.RoomDatabaseItem> homeViewModelRoomsGetValue = null;
        int homeViewModelRoomsGetValueJavaUtilListSize = 0;
        int homeViewModelFriendsGetValueJavaUtilListSize = 0;
        java.lang.String mboundView17AndroidStringQuantityAvailableBooksMboundView17GetResourcesGetString = null;
        java.lang.String mboundView4AndroidStringCountMboundView4GetResourcesGetString = null;
        int homeViewModelRequestToOthersFromDatabaseGetValueJavaUtilListSize = 0;
        int homeViewModelFriendsRequestFromDatabaseGetValueJavaUtilListSize = 0;
        java.lang.String mboundView10AndroidStringCountMboundView10GetResourcesGetString = null;
        java.util.List<es.selsaren.q.applibros.database.friends.FriendDatabaseItem> homeViewModelFriendsGetValue = null;

        // 0x3fff covers flags 0 to 13; with none of them set, all reads are skipped.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each block's mask is its own flag plus 0x1000 (new model) and 0x2000 (full rebind).
            // Example: only the friends LiveData emitted, so dirtyFlags is 0x2; 0x2 & 0x3001 is 0
            // and this block is skipped, while 0x2 & 0x3002 is 0x2 and the friends block runs.
            if ((dirtyFlags & 0x3001L) != 0) {

                    // With no model the LiveData stays null and the slot below is cleared.
                    if (homeViewModel != null) {
                        // read homeViewModel.locationsCount
                        homeViewModelLocationsCount = homeViewModel.getLocationsCount();
                    }
                    // Called even when the LiveData is null, so slot 0 drops whatever it observed
                    // before; after a model swap, the old model's LiveData would otherwise keep
                    // setting flag 0.
                    updateLiveDataRegistration(0, homeViewModelLocationsCount);


                    // The count goes into the format as the Integer itself, so before the first
                    // value arrives the argument is null rather than 0.
                    if (homeViewModelLocationsCount != null) {
                        // read homeViewModel.locationsCount.getValue()
                        homeViewModelLocationsCountGetValue = homeViewModelLocationsCount.getValue();
                    }


                    // read @string/count
                    mboundView6AndroidStringCountMboundView6GetResourcesGetString = mboundView6.getResources().getString(R.string.count, homeViewModelLocationsCountGetValue);
            }
            // Friends block: registers slot 1, then counts the list for mboundView8.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.friends
                        homeViewModelFriends = homeViewModel.getFriends();
                    }
                    updateLiveDataRegistration(1, homeViewModelFriends);


                    // getValue may still be null if nothing has been posted yet; the size check
                    // below handles that case.
                    if (homeViewModelFriends != null) {
                        // read homeViewModel.friends.getValue()
                        homeViewModelFriendsGetValue = homeViewModelFriends.getValue();
                    }


                    // A null list keeps the default size 0, so a missing list and an empty list
                    // produce the same text; a list of three friends produces 3.
                    if (homeViewModelFriendsGetValue != null) {
                        // read homeViewModel.friends.getValue().size()
                        homeViewModelFriendsGetValueJavaUtilListSize = homeViewModelFriendsGetValue.size();
                    }


                    // read @string/count
                    mboundView8AndroidStringCountMboundView8GetResourcesGetString = mboundView8.getResources().getString(R.string.count, homeViewModelFriendsGetValueJavaUtilListSize);
            }
            // Loading block only fetches the status here; the view is updated later under the same
            // mask.
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.loading
                        homeViewModelLoading = homeViewModel.getLoading();
                    }
                    updateLiveDataRegistration(2, homeViewModelLoading);


                    // When model, LiveData or value is missing, bindLoading later receives null.
                    if (homeViewModelLoading != null) {
                        // read homeViewModel.loading.getValue()
                        homeViewModelLoadingGetValue = homeViewModelLoading.getValue();
                    }
            }
            // Borrow requests count: an Integer LiveData in slot 3, passed unchanged to the count
            // format for mboundView14.
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.borrowRequestsCount
                        homeViewModelBorrowRequestsCount = homeViewModel.getBorrowRequestsCount();
                    }
                    updateLiveDataRegistration(3, homeViewModelBorrowRequestsCount);


                    if (homeViewModelBorrowRequestsCount != null) {
                        // read homeViewModel.borrowRequestsCount.getValue()
                        homeViewModelBorrowRequestsCountGetValue = homeViewModelBorrowRequestsCount.getValue();
                    }


                    // read @string/count
                    mboundView14AndroidStringCountMboundView14GetResourcesGetString = mboundView14.getResources().getString(R.string.count, homeViewModelBorrowRequestsCountGetValue);
            }
            // Current books count: an Integer LiveData in slot 4, formatted for mboundView2 with
            // the same null rule as the locations count.
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.myCurrentBooks
                        homeViewModelMyCurrentBooks = homeViewModel.getMyCurrentBooks();
                    }
                    updateLiveDataRegistration(4, homeViewModelMyCurrentBooks);


                    if (homeViewModelMyCurrentBooks != null) {
                        // read homeViewModel.myCurrentBooks.getValue()
                        homeViewModelMyCurrentBooksGetValue = homeViewModelMyCurrentBooks.getValue();
                    }


                    // read @string/count
                    mboundView2AndroidStringCountMboundView2GetResourcesGetString = mboundView2.getResources().getString(R.string.count, homeViewModelMyCurrentBooksGetValue);
            }
            // Internal borrows: slot 5; its list size, 0 when absent, feeds mboundView13.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.borrowsInternal
                        homeViewModelBorrowsInternal = homeViewModel.getBorrowsInternal();
                    }
                    updateLiveDataRegistration(5, homeViewModelBorrowsInternal);


                    if (homeViewModelBorrowsInternal != null) {
                        // read homeViewModel.borrowsInternal.getValue()
                        homeViewModelBorrowsInternalGetValue = homeViewModelBorrowsInternal.getValue();
                    }


                    // As with friends, a null list leaves the size at 0.
                    if (homeViewModelBorrowsInternalGetValue != null) {
                        // read homeViewModel.borrowsInternal.getValue().size()
                        homeViewModelBorrowsInternalGetValueJavaUtilListSize = homeViewModelBorrowsInternalGetValue.size();
                    }


                    // read @string/count
                    mboundView13AndroidStringCountMboundView13GetResourcesGetString = mboundView13.getResources().getString(R.string.count, homeViewModelBorrowsInternalGetValueJavaUtilListSize);
            }
            // External borrows: slot 6; its list size feeds mboundView12.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.borrowsExternal
                        homeViewModelBorrowsExternal = homeViewModel.getBorrowsExternal();
                    }
                    updateLiveDataRegistration(6, homeViewModelBorrowsExternal);


                    if (homeViewModelBorrowsExternal != null) {
                        // read homeViewModel.borrowsExternal.getValue()
                        homeViewModelBorrowsExternalGetValue = homeViewModelBorrowsExternal.getValue();
                    }


                    if (homeViewModelBorrowsExternalGetValue != null) {
                        // read homeViewModel.borrowsExternal.getValue().size()
                        homeViewModelBorrowsExternalGetValueJavaUtilListSize = homeViewModelBorrowsExternalGetValue.size();
                    }


                    // read @string/count
                    mboundView12AndroidStringCountMboundView12GetResourcesGetString = mboundView12.getResources().getString(R.string.count, homeViewModelBorrowsExternalGetValueJavaUtilListSize);
            }
            // Libraries: slot 7; its list size feeds mboundView4.
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.libraries
                        homeViewModelLibraries = homeViewModel.getLibraries();
                    }
                    updateLiveDataRegistration(7, homeViewModelLibraries);


                    if (homeViewModelLibraries != null) {
                        // read homeViewModel.libraries.getValue()
                        homeViewModelLibrariesGetValue = homeViewModelLibraries.getValue();
                    }


                    if (homeViewModelLibrariesGetValue != null) {
                        // read homeViewModel.libraries.getValue().size()
                        homeViewModelLibrariesGetValueJavaUtilListSize = homeViewModelLibrariesGetValue.size();
                    }


                    // read @string/count
                    mboundView4AndroidStringCountMboundView4GetResourcesGetString = mboundView4.getResources().getString(R.string.count, homeViewModelLibrariesGetValueJavaUtilListSize);
            }
            // Request-to-others list: slot 8; its list size feeds mboundView10.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.requestToOthersFromDatabase
                        homeViewModelRequestToOthersFromDatabase = homeViewModel.getRequestToOthersFromDatabase();
                    }
                    updateLiveDataRegistration(8, homeViewModelRequestToOthersFromDatabase);


                    if (homeViewModelRequestToOthersFromDatabase != null) {
                        // read homeViewModel.requestToOthersFromDatabase.getValue()
                        homeViewModelRequestToOthersFromDatabaseGetValue = homeViewModelRequestToOthersFromDatabase.getValue();
                    }


                    if (homeViewModelRequestToOthersFromDatabaseGetValue != null) {
                        // read homeViewModel.requestToOthersFromDatabase.getValue().size()
                        homeViewModelRequestToOthersFromDatabaseGetValueJavaUtilListSize = homeViewModelRequestToOthersFromDatabaseGetValue.size();
                    }


                    // read @string/count
                    mboundView10AndroidStringCountMboundView10GetResourcesGetString = mboundView10.getResources().getString(R.string.count, homeViewModelRequestToOthersFromDatabaseGetValueJavaUtilListSize);
            }
            // Available books: an Integer LiveData in slot 9, passed unchanged as the argument to
            // quantity_available_books for mboundView17.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.booksAvailable
                        homeViewModelBooksAvailable = homeViewModel.getBooksAvailable();
                    }
                    updateLiveDataRegistration(9, homeViewModelBooksAvailable);


                    // Before the first value this argument is null, as for the other Integer
                    // counts.
                    if (homeViewModelBooksAvailable != null) {
                        // read homeViewModel.booksAvailable.getValue()
                        homeViewModelBooksAvailableGetValue = homeViewModelBooksAvailable.getValue();
                    }


                    // read @string/quantity_available_books
                    mboundView17AndroidStringQuantityAvailableBooksMboundView17GetResourcesGetString = mboundView17.getResources().getString(R.string.quantity_available_books, homeViewModelBooksAvailableGetValue);
            }
            // Rooms: slot 10; its list size feeds mboundView5.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.rooms
                        homeViewModelRooms = homeViewModel.getRooms();
                    }
                    updateLiveDataRegistration(10, homeViewModelRooms);


                    if (homeViewModelRooms != null) {
                        // read homeViewModel.rooms.getValue()
                        homeViewModelRoomsGetValue = homeViewModelRooms.getValue();
                    }


                    if (homeViewModelRoomsGetValue != null) {
                        // read homeViewModel.rooms.getValue().size()
                        homeViewModelRoomsGetValueJavaUtilListSize = homeViewModelRoomsGetValue.size();
                    }


                    // read @string/count
                    mboundView5AndroidStringCountMboundView5GetResourcesGetString = mboundView5.getResources().getString(R.string.count, homeViewModelRoomsGetValueJavaUtilListSize);
            }
            // Friend requests: slot 11; its list size feeds mboundView9.
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.friendsRequestFromDatabase
                        homeViewModelFriendsRequestFromDatabase = homeViewModel.getFriendsRequestFromDatabase();
                    }
                    updateLiveDataRegistration(11, homeViewModelFriendsRequestFromDatabase);


                    if (homeViewModelFriendsRequestFromDatabase != null) {
                        // read homeViewModel.friendsRequestFromDatabase.getValue()
                        homeViewModelFriendsRequestFromDatabaseGetValue = homeViewModelFriendsRequestFromDatabase.getValue();
                    }


                    if (homeViewModelFriendsRequestFromDatabaseGetValue != null) {
                        // read homeViewModel.friendsRequestFromDatabase.getValue().size()
                        homeViewModelFriendsRequestFromDatabaseGetValueJavaUtilListSize = homeViewModelFriendsRequestFromDatabaseGetValue.size();
                    }


                    // read @string/count
                    mboundView9AndroidStringCountMboundView9GetResourcesGetString = mboundView9.getResources().getString(R.string.count, homeViewModelFriendsRequestFromDatabaseGetValueJavaUtilListSize);
            }
        }
        // Listeners are attached only on a full rebind: they are final and model-independent, and
        // a model swap needs no reattachment because each tap reads mHomeViewModel at that moment.
        if ((dirtyFlags & 0x2000L) != 0) {

            // The three buttons map to source ids 6, 7 and 8.
            this.extendedFabBook.setOnClickListener(mAddNewBookCallback);
            this.extendedFabMultipleBook.setOnClickListener(mAddMultipleNewBooksCallback);
            this.fab.setOnClickListener(mFabCallback);
            // The five cards map to source ids 1, 4, 5, 2 and 3 in this order.
            this.mboundView1.setOnClickListener(mGoToMyBooksCallback);
            this.mboundView11.setOnClickListener(mGoToLoansCallback);
            this.mboundView16.setOnClickListener(mGoToSearchCallback);
            this.mboundView3.setOnClickListener(mGoToMyLibrariesCallback);
            this.mboundView7.setOnClickListener(mGoToMyFriendsCallback);
        }
        // Each write below tests exactly the mask of the block that computed its value, so a view
        // is updated only in a pass that also computed that value; with a different mask it would
        // receive the unset default instead.
        if ((dirtyFlags & 0x3004L) != 0) {

            // Hands the loading status, possibly null, to the project's bindLoading adapter
            // together with the loading view.
            BindingAdapterKt.bindLoading(this.loading, homeViewModelLoadingGetValue);
        }
        // Text writes are independent of each other; each uses only the string its own block
        // built, so their order does not matter.
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mboundView10AndroidStringCountMboundView10GetResourcesGetString);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, mboundView12AndroidStringCountMboundView12GetResourcesGetString);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, mboundView13AndroidStringCountMboundView13GetResourcesGetString);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, mboundView14AndroidStringCountMboundView14GetResourcesGetString);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, mboundView17AndroidStringQuantityAvailableBooksMboundView17GetResourcesGetString);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringCountMboundView2GetResourcesGetString);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringCountMboundView4GetResourcesGetString);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringCountMboundView5GetResourcesGetString);
        }
        // Locations count text, built from the 0x3001 block.
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6AndroidStringCountMboundView6GetResourcesGetString);
        }
        // Friends count text, built from the 0x3002 block.
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mboundView8AndroidStringCountMboundView8GetResourcesGetString);
        }
        // Friend requests count text, built from the 0x3800 block; this is the last write of the
        // pass.
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mboundView9AndroidStringCountMboundView9GetResourcesGetString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // sourceId is the id the listener was created with in the constructor, so each case serves
        // exactly one view.
        switch(sourceId) {
            // Source 1, the my-books card mboundView1.
            case 1: {
                // localize variables for thread safety
                // homeViewModel
                es.selsaren.q.applibros.screens.home.HomeViewModel homeViewModel = mHomeViewModel;
                // homeViewModel != null
                boolean homeViewModelJavaLangObjectNull = false;

                // The copy is checked and called in one go, so the model cannot change between
                // test and call; with no model set, the tap is silently dropped.
                homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
                if (homeViewModelJavaLangObjectNull) {

                    homeViewModel.onEventGoToMyBooks();
                }
                // Each case ends with break, so a tap triggers exactly one model method.
                break;
            }
            // Source 2, the my-libraries card mboundView3.
            case 2: {
                // localize variables for thread safety
                // homeViewModel
                es.selsaren.q.applibros.screens.home.HomeViewModel homeViewModel = mHomeViewModel;
                // homeViewModel != null
                boolean homeViewModelJavaLangObjectNull = false;

                homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
                if (homeViewModelJavaLangObjectNull) {

                    homeViewModel.onEventGoToMyLibraries();
                }
                break;
            }
            // Source 3, the my-friends card mboundView7.
            case 3: {
                // localize variables for thread safety
                // homeViewModel
                es.selsaren.q.applibros.screens.home.HomeViewModel homeViewModel = mHomeViewModel;
                // homeViewModel != null
                boolean homeViewModelJavaLangObjectNull = false;

                homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
                if (homeViewModelJavaLangObjectNull) {

                    homeViewModel.onEventGoToMyFriends();
                }
                break;
            }
            // Source 4, the loans card mboundView11.
            case 4: {
                // localize variables for thread safety
                // homeViewModel
                es.selsaren.q.applibros.screens.home.HomeViewModel homeViewModel = mHomeViewModel;
                // homeViewModel != null
                boolean homeViewModelJavaLangObjectNull = false;

                homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
                if (homeViewModelJavaLangObjectNull) {

                    homeViewModel.onEventGoToLoans();
                }
                break;
            }
            // Source 5, the search card mboundView16.
            case 5: {
                // localize variables for thread safety
                // homeViewModel
                es.selsaren.q.applibros.screens.home.HomeViewModel homeViewModel = mHomeViewModel;
                // homeViewModel != null
                boolean homeViewModelJavaLangObjectNull = false;

                homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
                if (homeViewModelJavaLangObjectNull) {

                    homeViewModel.onEventGoToSearch();
                }
                break;
            }
            // Source 6, extendedFabBook, which asks the model to add a single book.
            case 6: {
                // localize variables for thread safety
                // homeViewModel
                es.selsaren.q.applibros.screens.home.HomeViewModel homeViewModel = mHomeViewModel;
                // homeViewModel != null
                boolean homeViewModelJavaLangObjectNull = false;

                homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
                if (homeViewModelJavaLangObjectNull) {

                    homeViewModel.onFabButtonAddNewBookClicked();
                }
                break;
            }
            // Source 7, extendedFabMultipleBook, which asks the model to add several books.
            case 7: {
                // localize variables for thread safety
                // homeViewModel
                es.selsaren.q.applibros.screens.home.HomeViewModel homeViewModel = mHomeViewModel;
                // homeViewModel != null
                boolean homeViewModelJavaLangObjectNull = false;

                homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
                if (homeViewModelJavaLangObjectNull) {

                    homeViewModel.onFabButtonAddMultipleNewBookClicked();
                }
                break;
            }
            // Source 8, the main fab.
            case 8: {
                // localize variables for thread safety
                // homeViewModel
                es.selsaren.q.applibros.screens.home.HomeViewModel homeViewModel = mHomeViewModel;
                // homeViewModel != null
                boolean homeViewModelJavaLangObjectNull = false;

                homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
                if (homeViewModelJavaLangObjectNull) {

                    homeViewModel.onEventFabClick();
                }
                // An id without a case falls through the switch and does nothing.
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): homeViewModel.locationsCount
        flag 1 (0x2L): homeViewModel.friends
        flag 2 (0x4L): homeViewModel.loading
        flag 3 (0x8L): homeViewModel.borrowRequestsCount
        flag 4 (0x10L): homeViewModel.myCurrentBooks
        flag 5 (0x20L): homeViewModel.borrowsInternal
        flag 6 (0x40L): homeViewModel.borrowsExternal
        flag 7 (0x80L): homeViewModel.libraries
        flag 8 (0x100L): homeViewModel.requestToOthersFromDatabase
        flag 9 (0x200L): homeViewModel.booksAvailable
        flag 10 (0x400L): homeViewModel.rooms
        flag 11 (0x800L): homeViewModel.friendsRequestFromDatabase
        flag 12 (0x1000L): homeViewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
