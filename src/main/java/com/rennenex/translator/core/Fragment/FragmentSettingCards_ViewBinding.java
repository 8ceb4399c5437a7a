/*
 * Finds five views by id in the inflated settings layout and stores them in FragmentSettingCards'
 * fields, then clears them on unbind. Three fields are fetched with a type check. The two banners
 * are stored as plain Views, so no cast is needed. Any missing id makes construction throw. unbind
 * may run only once per binding.
 */
package com.rennenex.translator.core.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennenex.translator.core.R;

public class FragmentSettingCards_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state marks that the bindings are already
   * cleared.
   */
  private FragmentSettingCards target;

  @UiThread
  public FragmentSettingCards_ViewBinding(FragmentSettingCards target, View source) {
    this.target = target;

    // The quoted field name appears only in the error thrown when the id is missing or the view is
    // not a NestedScrollView.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_setting_nestedScrollView_main, "field 'nestedScrollView'", NestedScrollView.class);
    target.frameLayoutContent = Utils.findRequiredViewAsType(source, R.id.fragment_setting_frameLayout_content, "field 'frameLayoutContent'", FrameLayout.class);
    target.linearLayoutPleaseWait = Utils.findRequiredViewAsType(source, R.id.fragment_setting_linearLayout_pleaseWait, "field 'linearLayoutPleaseWait'", LinearLayout.class);
    // findRequiredView skips the type check because the banner fields are declared as View.
    target.bannerManageSuscription = Utils.findRequiredView(source, R.id.fragment_setting_banner_manageSuscription, "field 'bannerManageSuscription'");
    target.bannerGoToPremium = Utils.findRequiredView(source, R.id.fragment_setting_banner_goToPremium, "field 'bannerGoToPremium'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSettingCards target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated unbind throws instead of running again.
    this.target = null;

    target.nestedScrollView = null;
    target.frameLayoutContent = null;
    target.linearLayoutPleaseWait = null;
    target.bannerManageSuscription = null;
    target.bannerGoToPremium = null;
  }
}
