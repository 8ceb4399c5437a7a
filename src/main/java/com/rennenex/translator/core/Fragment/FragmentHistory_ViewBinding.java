/*
 * ButterKnife binding for FragmentHistory, created by ButterKnife.bind in onCreateView. The
 * constructor finds three views by id in the inflated layout and assigns them to the fragment's
 * @BindView fields. unbind clears those fields and can run only once.
 */
package com.rennenex.translator.core.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennenex.translator.core.R;

public class FragmentHistory_ViewBinding implements Unbinder {
  private FragmentHistory target;

  @UiThread
  public FragmentHistory_ViewBinding(FragmentHistory target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.historyDragListView = Utils.findRequiredViewAsType(source, R.id.history_drag_list_view, "field 'historyDragListView'", RecyclerView.class);
    target.enterSearchHistory = Utils.findRequiredViewAsType(source, R.id.enter_search_history, "field 'enterSearchHistory'", EditText.class);
    target.closeSearchImage = Utils.findRequiredViewAsType(source, R.id.close_search_image, "field 'closeSearchImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHistory target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyDragListView = null;
    target.enterSearchHistory = null;
    target.closeSearchImage = null;
  }
}
