/*
 * Stores TVFragment's indicator and pager, found by id under the source view, into its fields;
 * unbind sets them back to null and throws if called twice.
 */
package com.belbevik.sd.component.main;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevik.sd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TVFragment_ViewBinding implements Unbinder {
  private TVFragment target;

  public TVFragment_ViewBinding(TVFragment target, View source) {
    this.target = target;

    // These ids, magic_indicator and viewpager2, are the ones TabsTest looks up when it hosts a
    // TVFragment.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    TVFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
