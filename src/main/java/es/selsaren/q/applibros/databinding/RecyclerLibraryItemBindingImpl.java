/*
 * Binds one library row: a LibraryDatabaseItem supplies the title, the address, a background
 * thumbnail and a rooms-count line, and a click on the card passes the current library to a
 * RecyclerLibraryListener. Setters mark bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits, recomputes the texts from the library and applies them, and it
 * attaches the card's single click callback only on a full invalidation. The callback reads the
 * library and listener at click time, so replacing either needs no rebind for clicks to see it.
 */
package es.selsaren.q.applibros.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.generated.callback.OnClickListener;

public class RecyclerLibraryItemBindingImpl extends RecyclerLibraryItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two fab views carry no binding expression, so they are found by id into slots 5 and
        // 6 of the seven-slot array; slots 0 to 4 are the bound views found by tag.
        sViewsWithIds.put(R.id.recylcerItemFab, 5);
        sViewsWithIds.put(R.id.recylcerItemFabImg, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public RecyclerLibraryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecyclerLibraryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the mapping tags on the five bound views; the fab views found by id are not
        // touched.
        this.libraryAddress.setTag(null);
        this.libraryBkg.setTag(null);
        this.libraryCardView.setTag(null);
        this.libraryRoomsCount.setTag(null);
        this.libraryTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4; because executeBindings masks with 0x5 for the texts and with
                // 0x4 for the listener, this one bit refreshes everything.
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
        // Id 14 routes to setLibrary and 7 to setClickListener; other ids return false with no
        // change.
        if (14 == variableId) {
            setLibrary((es.selsaren.q.applibros.database.library.LibraryDatabaseItem) variable);
        }
        else if (7 == variableId) {
            setClickListener((es.selsaren.q.applibros.adapters.RecyclerLibraryListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLibrary(@Nullable es.selsaren.q.applibros.database.library.LibraryDatabaseItem Library) {
        this.mLibrary = Library;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable es.selsaren.q.applibros.adapters.RecyclerLibraryListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 is outside both masks used in executeBindings, so changing only the listener
            // redraws nothing; clicks pick up the new listener directly.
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
            // Taking and zeroing the flags under the lock keeps any bits that setters add during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String libraryAddress = null;
        java.util.List<es.selsaren.q.applibros.database.room.RoomDatabaseItem> libraryRooms = null;
        es.selsaren.q.applibros.database.library.LibraryDatabaseItem library = mLibrary;
        java.lang.String libraryThumbnail = null;
        es.selsaren.q.applibros.adapters.RecyclerLibraryListener clickListener = mClickListener;
        int libraryRoomsSizeInt0 = 0;
        java.lang.String libraryRoomsCountAndroidStringRoomsCountLibraryRoomsSizeInt0 = null;
        java.lang.String libraryName = null;

        // Runs after setLibrary or a full invalidation. Example: a library with 3 rooms gives a
        // size of 3, which is formatted into the rooms_count string.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null library leaves the name, address, thumbnail and rooms null, so the texts
                // are cleared and the count falls back to 0.
                if (library != null) {
                    // read library.rooms
                    libraryRooms = library.getRooms();
                    // read library.thumbnail
                    libraryThumbnail = library.getThumbnail();
                    // read library.name
                    libraryName = library.getName();
                    // read library.address
                    libraryAddress = library.getAddress();
                }


                // read library.rooms.size()
                libraryRoomsSizeInt0 = ((libraryRooms != null) ? libraryRooms.size() : 0);
                // read @string/rooms_count
                libraryRoomsCountAndroidStringRoomsCountLibraryRoomsSizeInt0 = libraryRoomsCount.getResources().getString(R.string.rooms_count, libraryRoomsSizeInt0);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.libraryAddress, libraryAddress);
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindImageWhiteBkg(this.libraryBkg, libraryThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.libraryRoomsCount, libraryRoomsCountAndroidStringRoomsCountLibraryRoomsSizeInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.libraryTitle, libraryName);
        }
        // After setLibrary alone dirtyFlags is 0x1, so this block is skipped and the listener set
        // on the first pass stays attached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.libraryCardView.setOnClickListener(mCallback51);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // library
        es.selsaren.q.applibros.database.library.LibraryDatabaseItem library = mLibrary;
        // clickListener
        es.selsaren.q.applibros.adapters.RecyclerLibraryListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            // A null library is still forwarded; only a null listener makes the click a no-op.
            clickListener.onClick(library);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): library
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
