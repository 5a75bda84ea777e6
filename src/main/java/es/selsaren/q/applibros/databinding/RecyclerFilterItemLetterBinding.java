/*
 * Declares the views of the recycler_filter_item_letter layout, two bindable inputs (a Filter and
 * a FilterListener), and static inflate and bind entry points. Callers set the inputs through the
 * abstract setters. RecyclerFilterItemLetterBindingImpl implements these by storing the value in
 * mFilter or mClickListener and scheduling a rebind. The getters only return those fields, which
 * are null until set.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.adapters.FilterListener;
import es.selsaren.q.applibros.models.Filter;

public abstract class RecyclerFilterItemLetterBinding extends ViewDataBinding {
  @NonNull
  public final TextView recyclerItemLetter;

  @NonNull
  public final MaterialCardView recyclerItemLetterBkg;

  @NonNull
  public final LinearLayout recyclerItemLetterLayout;

  @NonNull
  public final TextView recyclerItemLetterText;

  @NonNull
  public final ImageView recylcerItemIconImg;

  @Bindable
  protected Filter mFilter;

  @Bindable
  protected FilterListener mClickListener;

  protected RecyclerFilterItemLetterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView recyclerItemLetter, MaterialCardView recyclerItemLetterBkg,
      LinearLayout recyclerItemLetterLayout, TextView recyclerItemLetterText,
      ImageView recylcerItemIconImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerItemLetter = recyclerItemLetter;
    this.recyclerItemLetterBkg = recyclerItemLetterBkg;
    this.recyclerItemLetterLayout = recyclerItemLetterLayout;
    this.recyclerItemLetterText = recyclerItemLetterText;
    this.recylcerItemIconImg = recylcerItemIconImg;
  }

  /**
   * In RecyclerFilterItemLetterBindingImpl this stores the filter, marks it dirty and requests a
   * rebind of the letter, background color, name and icon.
   */
  public abstract void setFilter(@Nullable Filter filter);

  @Nullable
  public Filter getFilter() {
    return mFilter;
  }

  /**
   * The listener is read only when the item is clicked, so setting it updates no view.
   */
  public abstract void setClickListener(@Nullable FilterListener clickListener);

  @Nullable
  public FilterListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static RecyclerFilterItemLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerFilterItemLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates recycler_filter_item_letter and returns its binding. When attachToRoot is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<RecyclerFilterItemLetterBinding>inflateInternal(inflater, R.layout.recycler_filter_item_letter, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerFilterItemLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerFilterItemLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no container layout
    // parameters.
    return ViewDataBinding.<RecyclerFilterItemLetterBinding>inflateInternal(inflater, R.layout.recycler_filter_item_letter, null, false, component);
  }

  public static RecyclerFilterItemLetterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerFilterItemLetterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view inflated elsewhere, and the cast assumes that view came from
    // recycler_filter_item_letter.
    return (RecyclerFilterItemLetterBinding)bind(component, view, R.layout.recycler_filter_item_letter);
  }
}
