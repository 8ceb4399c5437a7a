/*
 * Butter Knife binding for FragmentTranslator: the constructor finds each required view in
 * `source` by id, checks its type, and stores it in the matching field of the fragment. `unbind()`
 * then clears every field and forgets the fragment. The constructor has to run before the fragment
 * touches any of these fields, and `unbind()` can be called only once per binding object. After
 * that, the fields are null until a new binding is made.
 */
package com.rennenex.translator.core.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennenex.translator.core.R;

public class FragmentTranslator_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until `unbind()`. The null value afterwards doubles as
   * the marker that the bindings were already cleared.
   */
  private FragmentTranslator target;

  @UiThread
  public FragmentTranslator_ViewBinding(FragmentTranslator target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails with an exception if the id is not in `source` or the view
    // has another type. The quoted field name is there only to make that error message point at
    // the right field.
    target.languageSpinnerContainer = Utils.findRequiredViewAsType(source, R.id.language_spinner_container, "field 'languageSpinnerContainer'", FrameLayout.class);
    target.micImage = Utils.findRequiredViewAsType(source, R.id.mic_image, "field 'micImage'", ImageView.class);
    target.toSpeakerImage = Utils.findRequiredViewAsType(source, R.id.to_speaker_image, "field 'toSpeakerImage'", ImageView.class);
    target.toStopImage = Utils.findRequiredViewAsType(source, R.id.to_stop_image, "field 'toStopImage'", ImageView.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'shareImage'", ImageView.class);
    target.sendImage = Utils.findRequiredViewAsType(source, R.id.send_image, "field 'sendImage'", ImageView.class);
    target.clearTextImage = Utils.findRequiredViewAsType(source, R.id.clear_text_image, "field 'clearTextImage'", ImageView.class);
    target.copyImage = Utils.findRequiredViewAsType(source, R.id.copy_image, "field 'copyImage'", ImageView.class);
    target.fromLanguageText = Utils.findRequiredViewAsType(source, R.id.from_language_text, "field 'fromLanguageText'", TextView.class);
    target.enterText = Utils.findRequiredViewAsType(source, R.id.enter_text, "field 'enterText'", EditText.class);
    target.toLayout = Utils.findRequiredViewAsType(source, R.id.to_layout, "field 'toLayout'", RelativeLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.translatedText = Utils.findRequiredViewAsType(source, R.id.translated_text, "field 'translatedText'", TextView.class);
    target.toLanguageText = Utils.findRequiredViewAsType(source, R.id.to_language_text, "field 'toLanguageText'", TextView.class);
    target.synonymText = Utils.findRequiredViewAsType(source, R.id.synonym_text, "field 'synonymText'", TextView.class);
    target.synonymListText = Utils.findRequiredViewAsType(source, R.id.synonym_list_text, "field 'synonymListText'", TextView.class);
    // The card and the three layouts after it are looked up the same way as the other views. They
    // must all exist in the inflated layout, or construction fails.
    target.premiumCardView = Utils.findRequiredViewAsType(source, R.id.premium_card_view, "field 'premiumCardView'", CardView.class);
    target.tryFreePremiumLayout = Utils.findRequiredViewAsType(source, R.id.try_free_premium_layout, "field 'tryFreePremiumLayout'", RelativeLayout.class);
    target.goPremiumInfoLayout = Utils.findRequiredViewAsType(source, R.id.go_premium_info_layout, "field 'goPremiumInfoLayout'", LinearLayout.class);
    target.goPremiumRightButtonLayout = Utils.findRequiredViewAsType(source, R.id.go_premium_right_button_layout, "field 'goPremiumRightButtonLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the method clear the stored reference while still reaching the
    // fragment's fields below.
    FragmentTranslator target = this.target;
    // A second call finds the field already null and throws, so the same binding cannot be unbound
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the view hierarchy. Any code that
    // reads these fields after `unbind()` will see null.
    target.languageSpinnerContainer = null;
    target.micImage = null;
    target.toSpeakerImage = null;
    target.toStopImage = null;
    target.shareImage = null;
    target.sendImage = null;
    target.clearTextImage = null;
    target.copyImage = null;
    target.fromLanguageText = null;
    target.enterText = null;
    target.toLayout = null;
    target.loadingProgressBar = null;
    target.translatedText = null;
    target.toLanguageText = null;
    target.synonymText = null;
    target.synonymListText = null;
    target.premiumCardView = null;
    target.tryFreePremiumLayout = null;
    target.goPremiumInfoLayout = null;
    target.goPremiumRightButtonLayout = null;
  }
}
