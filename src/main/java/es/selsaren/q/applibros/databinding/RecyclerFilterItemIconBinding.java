/*
 * Holds typed references to the four views of the recycler_filter_item_icon layout and offers
 * static ways to inflate that layout or to attach to a view already inflated. There are no data
 * variables, so a caller only inflates it and reads the view fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import es.selsaren.q.applibros.R;

public abstract class RecyclerFilterItemIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView recylcerItemIconImg;

  @NonNull
  public final MaterialCardView recylcerItemIconImgBkg;

  @NonNull
  public final LinearLayout recylcerItemIconLayout;

  @NonNull
  public final TextView recylcerItemIconText;

  /**
   * Only stores the views found by the subclass. _localFieldCount is passed on to ViewDataBinding
   * as the number of observable fields to watch.
   */
  protected RecyclerFilterItemIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView recylcerItemIconImg,
      MaterialCardView recylcerItemIconImgBkg, LinearLayout recylcerItemIconLayout,
      TextView recylcerItemIconText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recylcerItemIconImg = recylcerItemIconImg;
    this.recylcerItemIconImgBkg = recylcerItemIconImgBkg;
    this.recylcerItemIconLayout = recylcerItemIconLayout;
    this.recylcerItemIconText = recylcerItemIconText;
  }

  @NonNull
  public static RecyclerFilterItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default DataBindingComponent taken from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerFilterItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root. When it is not attached, root
    // still supplies the layout parameters.
    return ViewDataBinding.<RecyclerFilterItemIconBinding>inflateInternal(inflater, R.layout.recycler_filter_item_icon, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerFilterItemIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerFilterItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<RecyclerFilterItemIconBinding>inflateInternal(inflater, R.layout.recycler_filter_item_icon, null, false, component);
  }

  public static RecyclerFilterItemIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerFilterItemIconBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view inflated elsewhere, and the cast assumes that view came from
    // recycler_filter_item_icon.
    return (RecyclerFilterItemIconBinding)bind(component, view, R.layout.recycler_filter_item_icon);
  }
}
