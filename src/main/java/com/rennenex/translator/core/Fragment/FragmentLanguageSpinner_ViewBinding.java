/*
 * Finds five views by id in an inflated layout and stores them in FragmentLanguageSpinner's
 * fields, then clears them again on unbind. Construction fails if any id is missing or the view
 * has the wrong type. unbind may run only once per binding, because it nulls the stored target and
 * a second call throws.
 */
package com.rennenex.translator.core.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennenex.translator.core.R;

public class FragmentLanguageSpinner_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null state is how a repeated unbind is
   * detected.
   */
  private FragmentLanguageSpinner target;

  @UiThread
  public FragmentLanguageSpinner_ViewBinding(FragmentLanguageSpinner target, View source) {
    this.target = target;

    // The quoted field name is used only in the error thrown when the id is absent or the view is
    // not an ImageView.
    target.swapImage = Utils.findRequiredViewAsType(source, R.id.swap_image, "field 'swapImage'", ImageView.class);
    target.fromFlagImage = Utils.findRequiredViewAsType(source, R.id.from_flag_image, "field 'fromFlagImage'", ImageView.class);
    target.toFlagImage = Utils.findRequiredViewAsType(source, R.id.to_flag_image, "field 'toFlagImage'", ImageView.class);
    target.fromLanguageText = Utils.findRequiredViewAsType(source, R.id.from_language_text, "field 'fromLanguageText'", TextView.class);
    target.toLanguageText = Utils.findRequiredViewAsType(source, R.id.to_language_text, "field 'toLanguageText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLanguageSpinner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a second unbind call hits the null check above and
    // throws instead of silently running again.
    this.target = null;

    target.swapImage = null;
    target.fromFlagImage = null;
    target.toFlagImage = null;
    target.fromLanguageText = null;
    target.toLanguageText = null;
  }
}
