/*
 * Binds five views of MainActivity's layout to its fields by id and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the search root, so it must run
 * after the activity's content view is set.
 */
package com.rennenex.translator.core.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennenex.translator.core.R;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout change shows up here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.thankImage = Utils.findRequiredViewAsType(source, R.id.thank_image, "field 'thankImage'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.nativeParentLayout = Utils.findRequiredViewAsType(source, R.id.native_parent_layout, "field 'nativeParentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target also serves as the bound flag: it is nulled first, so a second unbind throws instead
    // of clearing twice. @CallSuper requires subclasses to call this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.thankImage = null;
    target.mainLayout = null;
    target.nativeParentLayout = null;
  }
}
