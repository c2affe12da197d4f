/*
 * Binds MainCommonFragment's titleBar to the TitleBar with id titlebar under the source view,
 * failing if it is missing or of another type; unbind clears it, and a second unbind throws
 * because target is already null.
 */
package com.belbevik.sd.component.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevik.core.view.TitleBar;
import com.belbevik.sd.R;

public class MainCommonFragment_ViewBinding implements Unbinder {
  private MainCommonFragment target;

  public MainCommonFragment_ViewBinding(MainCommonFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    MainCommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
