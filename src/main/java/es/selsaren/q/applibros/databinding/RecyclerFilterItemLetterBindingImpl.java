/*
 * Binds a Filter and a FilterListener to a filter item row. The setters store each value, set a
 * dirty bit and request a rebind. executeBindings then pushes the filter into four views through
 * the BindingFiltersKt adapters and a text setter. The row layout's click listener is installed on
 * a full invalidation. On each click it passes the filter held at that moment to the listener held
 * at that moment.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerFilterItemLetterBindingImpl extends RecyclerFilterItemLetterBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id. All five slots, including the root at slot 0, come from
        // binding tags, which is why each of those tags is reset to null afterwards.
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public RecyclerFilterItemLetterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerFilterItemLetterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.recyclerItemLetter.setTag(null);
        this.recyclerItemLetterBkg.setTag(null);
        this.recyclerItemLetterLayout.setTag(null);
        this.recyclerItemLetterText.setTag(null);
        this.recylcerItemIconImg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own reaches both blocks of executeBindings, since the filter block
                // tests 0x5 and the listener block tests 0x4.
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
        // Id 8 maps to the filter and id 7 to the click listener, matching the ids passed to
        // notifyPropertyChanged. Any other id returns false.
        if (8 == variableId) {
            setFilter((es.selsaren.q.applibros.models.Filter) variable);
        }
        else if (7 == variableId) {
            setClickListener((es.selsaren.q.applibros.adapters.FilterListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable es.selsaren.q.applibros.models.Filter Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            // 0x1 lies in the 0x5 mask, so a new filter repaints the letter, background color,
            // name and icon on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable es.selsaren.q.applibros.adapters.FilterListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // executeBindings does not test 0x2 because no view reads the listener; the new value
            // is picked up on the next click.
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
            // Snapshotting and clearing under the lock means a setter that races with this pass
            // sets its bit again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        es.selsaren.q.applibros.models.Filter filter = mFilter;
        es.selsaren.q.applibros.adapters.FilterListener clickListener = mClickListener;
        java.lang.String filterGetName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null filter leaves the name null, so the text view gets null text and the
                // adapters below receive null.
                if (filter != null) {
                    // read filter.name
                    filterGetName = filter.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All four views are rewritten together whenever the filter changes or everything is
            // invalidated; there is no bit for each view.
            es.selsaren.q.applibros.bindings.BindingFiltersKt.setAddFilterLetter(this.recyclerItemLetter, filter);
            es.selsaren.q.applibros.bindings.BindingFiltersKt.bindFilterCheckedColor(this.recyclerItemLetterBkg, filter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recyclerItemLetterText, filterGetName);
            es.selsaren.q.applibros.bindings.BindingFiltersKt.bindFilterIcon(this.recylcerItemIconImg, filter);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.recyclerItemLetterLayout.setOnClickListener(mCallback16);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time, so the listener sees the latest filter, possibly null.
        // Without a listener the click does nothing.
        es.selsaren.q.applibros.models.Filter filter = mFilter;
        es.selsaren.q.applibros.adapters.FilterListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onClick(filter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
