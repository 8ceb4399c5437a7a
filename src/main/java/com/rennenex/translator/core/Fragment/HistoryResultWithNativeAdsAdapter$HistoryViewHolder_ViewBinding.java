/*
 * Butter Knife binding for one history row holder: the constructor finds every row view by id and
 * assigns it to the holder's fields, and `unbind()` nulls those fields again. All fifteen ids must
 * be present in the row layout, or construction throws. `unbind()` works only once, because it
 * clears the stored holder that it checks on entry.
 */
package com.rennenex.translator.core.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennenex.translator.core.R;

public class HistoryResultWithNativeAdsAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and `unbind()`. Its null value is what makes a repeated
   * `unbind()` throw.
   */
  private HistoryResultWithNativeAdsAdapter.HistoryViewHolder target;

  @UiThread
  public HistoryResultWithNativeAdsAdapter$HistoryViewHolder_ViewBinding(HistoryResultWithNativeAdsAdapter.HistoryViewHolder target, View source) {
    this.target = target;

    // The row root is declared as a plain View, so it uses `findRequiredView`, which skips the
    // type check. It still fails if the id is missing.
    target.view = Utils.findRequiredView(source, R.id.history_item_layout, "field 'view'");
    // Each typed lookup also checks the class, so a layout change that swaps a widget type breaks
    // construction here, not later at use.
    target.fromFlag = Utils.findRequiredViewAsType(source, R.id.from_flag, "field 'fromFlag'", ImageView.class);
    target.fromLanguageText = Utils.findRequiredViewAsType(source, R.id.from_language_text, "field 'fromLanguageText'", TextView.class);
    target.fromText = Utils.findRequiredViewAsType(source, R.id.from_text, "field 'fromText'", TextView.class);
    target.fromShare = Utils.findRequiredViewAsType(source, R.id.from_share, "field 'fromShare'", ImageView.class);
    target.fromSpeak = Utils.findRequiredViewAsType(source, R.id.from_speak, "field 'fromSpeak'", ImageView.class);
    target.fromStop = Utils.findRequiredViewAsType(source, R.id.from_stop, "field 'fromStop'", ImageView.class);
    target.fromLoading = Utils.findRequiredViewAsType(source, R.id.from_loading, "field 'fromLoading'", ProgressBar.class);
    target.toFlag = Utils.findRequiredViewAsType(source, R.id.to_flag, "field 'toFlag'", ImageView.class);
    target.toLanguageText = Utils.findRequiredViewAsType(source, R.id.to_language_text, "field 'toLanguageText'", TextView.class);
    target.toText = Utils.findRequiredViewAsType(source, R.id.to_text, "field 'toText'", TextView.class);
    target.toShare = Utils.findRequiredViewAsType(source, R.id.to_share, "field 'toShare'", ImageView.class);
    target.toSpeak = Utils.findRequiredViewAsType(source, R.id.to_speak, "field 'toSpeak'", ImageView.class);
    target.toStop = Utils.findRequiredViewAsType(source, R.id.to_stop, "field 'toStop'", ImageView.class);
    target.toLoading = Utils.findRequiredViewAsType(source, R.id.to_loading, "field 'toLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local before the field is cleared, so the field nulling below can
    // still reach it.
    HistoryResultWithNativeAdsAdapter.HistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the row views held by this holder.
    target.view = null;
    target.fromFlag = null;
    target.fromLanguageText = null;
    target.fromText = null;
    target.fromShare = null;
    target.fromSpeak = null;
    target.fromStop = null;
    target.fromLoading = null;
    target.toFlag = null;
    target.toLanguageText = null;
    target.toText = null;
    target.toShare = null;
    target.toSpeak = null;
    target.toStop = null;
    target.toLoading = null;
  }
}
