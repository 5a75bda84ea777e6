/*
 * Implements the my-books screen binding: it maps the inflated views into a 13-slot array and
 * routes five click listeners through one dispatcher to MyBooksViewModel. No LiveData is observed,
 * so the only state is two dirty bits, 0x1 for a new view model and 0x2 for full invalidation.
 * executeBindings acts only on 0x2, where it attaches the listeners. Each click reads
 * mMybooksViewModel when it happens, so replacing the view model needs no update to the views.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.selsaren.q.applibros.R;

public class FragmentMyBooksBindingImpl extends FragmentMyBooksBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views reached only by id take slots 6 to 12. Slots 1 to 5 are the clickable views and slot 0
     * is the root, and the constructor clears the tags of all six.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchTextInput, 6);
        sViewsWithIds.put(R.id.searchEditText, 7);
        sViewsWithIds.put(R.id.filterRecylcer, 8);
        sViewsWithIds.put(R.id.libraryRecycler, 9);
        sViewsWithIds.put(R.id.bottomBar, 10);
        sViewsWithIds.put(R.id.filterOrder, 11);
        sViewsWithIds.put(R.id.addLayout, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener fabCallback;
    /**
     * Source ids for _internalCallbackOnClick: 1 is title, 2 is author, 3 is add book, 4 is add
     * multiple books and 5 is the fab.
     */
    private final android.view.View.OnClickListener addBookCallback;
    private final android.view.View.OnClickListener addMultipleBooksCallback;
    private final android.view.View.OnClickListener titleCallback;
    private final android.view.View.OnClickListener authorCallback;

    public FragmentMyBooksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Casts the 13 slots, 0 to 12, into fields in the super constructor's order; for example slot
     * 1 is bottomBarTitle and slot 2 is bottomBarAuthor. The leading 0 reserves no observable
     * slots.
     */
    private FragmentMyBooksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[3]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            );
        // Clears the tags of the five clickable views, and then of the root, once they have been
        // mapped.
        this.bottomBarAuthor.setTag(null);
        this.bottomBarTitle.setTag(null);
        this.extendedFabBook.setTag(null);
        this.extendedFabMultipleBook.setTag(null);
        this.fab.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        fabCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 5);
        addBookCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 3);
        addMultipleBooksCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 4);
        titleCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        authorCallback = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 2);
        // The listeners must exist before this call, because the first pass attaches them.
        invalidateAll();
    }

    /**
     * Sets only 0x2, the bit that makes executeBindings attach all five listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment setMybooksViewModel or invalidateAll sets a bit until
        // executeBindings clears the flags, even though a pass with only 0x1 changes nothing.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 20, the same id that setMybooksViewModel notifies with. Any other
     * id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setMybooksViewModel((es.selsaren.q.applibros.screens.mybooks.MyBooksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind, but executeBindings does not act on 0x1, so no view
     * changes. The new model takes effect at the next click.
     */
    @Override
    public void setMybooksViewModel(@Nullable es.selsaren.q.applibros.screens.mybooks.MyBooksViewModel MybooksViewModel) {
        this.mMybooksViewModel = MybooksViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * There are no observed fields, so every change report is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock. With flags 0x1 alone, after a new view model, the
     * 0x2 check fails and nothing is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        es.selsaren.q.applibros.screens.mybooks.MyBooksViewModel mybooksViewModel = mMybooksViewModel;
        // 0x2 is set by invalidateAll, so the listeners are attached again on each full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.bottomBarAuthor.setOnClickListener(authorCallback);
            this.bottomBarTitle.setOnClickListener(titleCallback);
            this.extendedFabBook.setOnClickListener(addBookCallback);
            this.extendedFabMultipleBook.setOnClickListener(addMultipleBooksCallback);
            this.fab.setOnClickListener(fabCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mMybooksViewModel to a local and calls its handler only when it is
        // non-null. A click before a model is set is dropped, and a concurrent setter cannot null
        // the model between the check and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mybooksViewModel != null
                boolean mybooksViewModelJavaLangObjectNull = false;
                // mybooksViewModel
                es.selsaren.q.applibros.screens.mybooks.MyBooksViewModel mybooksViewModel = mMybooksViewModel;



                mybooksViewModelJavaLangObjectNull = (mybooksViewModel) != (null);
                if (mybooksViewModelJavaLangObjectNull) {




                    // Source 1 is wired to bottomBarTitle by executeBindings.
                    mybooksViewModel.onEventTitleClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mybooksViewModel != null
                boolean mybooksViewModelJavaLangObjectNull = false;
                // mybooksViewModel
                es.selsaren.q.applibros.screens.mybooks.MyBooksViewModel mybooksViewModel = mMybooksViewModel;



                mybooksViewModelJavaLangObjectNull = (mybooksViewModel) != (null);
                if (mybooksViewModelJavaLangObjectNull) {




                    // Source 2 is wired to bottomBarAuthor.
                    mybooksViewModel.onEventAuthorClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mybooksViewModel != null
                boolean mybooksViewModelJavaLangObjectNull = false;
                // mybooksViewModel
                es.selsaren.q.applibros.screens.mybooks.MyBooksViewModel mybooksViewModel = mMybooksViewModel;



                mybooksViewModelJavaLangObjectNull = (mybooksViewModel) != (null);
                if (mybooksViewModelJavaLangObjectNull) {




                    // Source 3 is wired to extendedFabBook.
                    mybooksViewModel.onFabButtonAddNewBookClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // mybooksViewModel != null
                boolean mybooksViewModelJavaLangObjectNull = false;
                // mybooksViewModel
                es.selsaren.q.applibros.screens.mybooks.MyBooksViewModel mybooksViewModel = mMybooksViewModel;



                mybooksViewModelJavaLangObjectNull = (mybooksViewModel) != (null);
                if (mybooksViewModelJavaLangObjectNull) {




                    // Source 4 belongs to extendedFabMultipleBook and source 5 below to fab.
                    mybooksViewModel.onFabButtonAddMultipleNewBookClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // mybooksViewModel != null
                boolean mybooksViewModelJavaLangObjectNull = false;
                // mybooksViewModel
                es.selsaren.q.applibros.screens.mybooks.MyBooksViewModel mybooksViewModel = mMybooksViewModel;



                mybooksViewModelJavaLangObjectNull = (mybooksViewModel) != (null);
                if (mybooksViewModelJavaLangObjectNull) {




                    mybooksViewModel.onEventFabClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mybooksViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
