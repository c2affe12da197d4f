/*
 * Connects a LogoutAty's title bar, clear icon, code field, get-code label and ensure button to
 * views found under a root view. It forwards code-field edits to txtCode and both clicks to the
 * target's single onClick. The code field, its watcher and the two clickable views are also kept
 * here so unbind can detach their listeners. unbind clears the target's fields and throws if it is
 * called a second time.
 */
package com.belbevik.component_login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevik.core.view.TitleBar;

public class LogoutAty_ViewBinding implements Unbinder {
  private LogoutAty target;

  private View txtCodeView;
  private TextWatcher txtCodeWatcher;
  private View txtGetCodeView;
  private View btEnsureView;

  public LogoutAty_ViewBinding(LogoutAty target) {
    // The decor view is only a usable root once the activity's content view has been set;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LogoutAty_ViewBinding(final LogoutAty target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.imgCodeClear = Utils.findRequiredViewAsType(source, R.id.img_code_clear, "field 'imgCodeClear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_code, "field 'txtCode' and method 'txtCode'");
    target.txtCode = Utils.castView(view, R.id.txt_code, "field 'txtCode'", EditText.class);
    txtCodeView = view;
    // Only onTextChanged forwards; it runs on every edit, so the target sees the field's full text
    // after each change.
    txtCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.txtCode(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(txtCodeWatcher);
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onClick'");
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    txtGetCodeView = view;
    // Both clicks go to the same onClick; the debouncing listener drops a click that arrives while
    // an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ensure, "field 'btEnsure' and method 'onClick'");
    target.btEnsure = Utils.castView(view, R.id.bt_ensure, "field 'btEnsure'", Button.class);
    btEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutAty target = this.target;
    // The target field doubles as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgCodeClear = null;
    target.txtCode = null;
    target.txtGetCode = null;
    target.btEnsure = null;

    ((TextView) txtCodeView).removeTextChangedListener(txtCodeWatcher);
    txtCodeWatcher = null;
    txtCodeView = null;
    txtGetCodeView.setOnClickListener(null);
    txtGetCodeView = null;
    btEnsureView.setOnClickListener(null);
    btEnsureView = null;
  }
}
