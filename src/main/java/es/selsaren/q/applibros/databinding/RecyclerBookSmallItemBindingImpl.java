/*
 * Binds a Book and a SmallRecyclerBookListener to a small book card. setBook and setClickListener
 * store the value, set a bit in mDirtyFlags and request a rebind. executeBindings then writes the
 * title and a bracket-free author list into the two text views. The card's click listener is
 * installed only on a full invalidation, and each click goes through _internalCallbackOnClick,
 * which reads the listener and book current at that moment. mDirtyFlags is read and changed only
 * under this object's lock, so a setter can run while executeBindings takes its snapshot.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.selsaren.q.applibros.R;

public class RecyclerBookSmallItemBindingImpl extends RecyclerBookSmallItemBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two FAB views are listed by id, at slots 3 and 4. mapBindings fills slots 0 to
        // 2 from the views' binding tags, which is why the constructor resets those tags to null
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recylcerItemFab, 3);
        sViewsWithIds.put(R.id.recylcerItemFabImg, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public RecyclerBookSmallItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the five views by slot index; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerBookSmallItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (TextView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.bookAuthor.setTag(null);
        this.bookCardView.setTag(null);
        this.bookTitle.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it later from that view
        // without walking the tree again.
        setRootTag(root);
        // listeners
        mCallback6 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings sets the texts and the click
        // listener even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x4 alone already selects every block in
                // executeBindings: the text block tests 0x6 and the listener block tests 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll call until the next executeBindings
            // clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 7 and 1 return false, meaning this layout has no such variable. A value
        // of the wrong type throws ClassCastException at the cast.
        if (7 == variableId) {
            setClickListener((es.selsaren.q.applibros.adapters.SmallRecyclerBookListener) variable);
        }
        else if (1 == variableId) {
            setBook((es.selsaren.q.applibros.models.Book) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable es.selsaren.q.applibros.adapters.SmallRecyclerBookListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, because the click path reads
            // mClickListener when the click happens. A new listener therefore takes effect without
            // any view being rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setBook(@Nullable es.selsaren.q.applibros.models.Book Book) {
        this.mBook = Book;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rewrites both text views from
            // the new book.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor received a local field count of 0, so no observable field is
        // watched and this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit again and gets its own rebind, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        es.selsaren.q.applibros.adapters.SmallRecyclerBookListener clickListener = mClickListener;
        es.selsaren.q.applibros.models.Book book = mBook;
        java.lang.String bookAuthorGetAuthorsToString = null;
        java.lang.String bookGetTitle = null;
        java.util.List<java.lang.String> bookGetAuthors = null;
        int bookAuthorGetAuthorsToStringLength = 0;

        // List.toString gives a bracketed form such as "[Ana, Luis]", with length 11, and
        // substring(1, 10) yields "Ana, Luis". An empty list gives "[]" and substring(1, 1), the
        // empty string. A null book or null authors leave the string null, so substring is skipped
        // and the view gets null text.
        if ((dirtyFlags & 0x6L) != 0) {
                if (book != null) {
                    // read book.authors
                    bookGetAuthors = book.getAuthors();
                    // read book.title
                    bookGetTitle = book.getTitle();
                }


                // read book.authors.toString()
                bookAuthorGetAuthorsToString = (bookGetAuthors != null) ? bookGetAuthors.toString() : null;


                // read book.authors.toString().length()
                bookAuthorGetAuthorsToStringLength = (bookAuthorGetAuthorsToString != null) ? bookAuthorGetAuthorsToString.length() : 0;


                // read book.authors.toString().length() - 1
                bookAuthorGetAuthorsToStringLength = ((bookAuthorGetAuthorsToStringLength) - (1));
            // read book.authors.toString().substring(1, book.authors.toString().length() - 1)
            bookAuthorGetAuthorsToString = (bookAuthorGetAuthorsToString != null) ? bookAuthorGetAuthorsToString.substring(1, bookAuthorGetAuthorsToStringLength) : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookAuthor, bookAuthorGetAuthorsToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookTitle, bookGetTitle);
        }
        // Only a full invalidation installs the card's listener; later setter calls leave the same
        // mCallback6 in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bookCardView.setOnClickListener(mCallback6);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at click time, so the listener gets the most recently set book,
        // which may be null. With no listener set, the click is ignored.
        es.selsaren.q.applibros.adapters.SmallRecyclerBookListener clickListener = mClickListener;
        es.selsaren.q.applibros.models.Book book = mBook;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onClick(book);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): book
        flag 2 (0x4L): null
    flag mapping end*/
}
