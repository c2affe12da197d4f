/*
 * Wires PoliticsFragment's indicator, pager and back image to views found by id under the source
 * view, each lookup failing when the view is missing or of another type; unbind nulls those
 * fields.
 */
package com.belbevik.sd.component.main;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevik.sd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PoliticsFragment_ViewBinding implements Unbinder {
  private PoliticsFragment target;

  public PoliticsFragment_ViewBinding(PoliticsFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator3, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager2.class);
    target.image_left = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'image_left'", ImageView.class);
  }

  @Override
  public void unbind() {
    PoliticsFragment target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so a second unbind fails
    // here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager2 = null;
    target.image_left = null;
  }
}
