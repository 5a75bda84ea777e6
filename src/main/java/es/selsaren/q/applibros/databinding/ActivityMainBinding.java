/*
 * Gives typed access to the views of the activity_main layout, which here means one toolbar field.
 * There are two ways to get an instance: the inflate overloads create the view tree from the
 * layout, and the bind overloads wrap a tree that is already inflated. Overloads that take no
 * component argument pass DataBindingUtil's default component and forward to the deprecated
 * overload of the same shape. That overload is the only one that calls into ViewDataBinding.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import es.selsaren.q.applibros.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Set once by the subclass constructor from the view found in the inflated tree; it is never
     * reassigned afterwards.
     */
    public final MaterialToolbar toolbar;

    protected ActivityMainBinding(Object bindingComponent, View view, int i, MaterialToolbar toolbar) {
        super(bindingComponent, view, i);
        this.toolbar = toolbar;
    }

    /**
     * z is LayoutInflater's attach-to-root flag. With true, the new root is added to viewGroup;
     * with false, viewGroup only supplies layout parameters.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object component) {
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_main, viewGroup, z, component);
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Same as the four-argument overload with a null parent and attach false, so the root gets
        // no layout parameters from a container.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(View view, Object component) {
        return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
    }
}
