/*
 * Connects a LoginAty's view fields and event handlers to the views found under one root view, and
 * undoes that connection in unbind. The constructor looks up each view by id through ButterKnife's
 * Utils, which throws when a required view is missing or has the wrong type, and stores it in the
 * target's package-visible fields. It then attaches listeners that forward username and code edits
 * to txtUsername and txtCode, the password-show checkbox to chkPasswdShow, and every click to the
 * target's single onClick. Views that get a listener are also kept in this object's own fields so
 * unbind can detach them, and a second unbind throws.
 */
package com.belbevik.component_login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginAty_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null value here means the bindings were
   * already released.
   */
  private LoginAty target;

  /**
   * Each of these view fields holds a view that received a listener, so unbind can remove it. Some
   * of them (back, the social icons, one-key login, the password-show checkbox) have no field on
   * the target at all, so this object is the only place that still refers to them.
   */
  private View txtUsernameView;
  /**
   * The watcher instance is kept because removeTextChangedListener only removes the exact object
   * that was added.
   */
  private TextWatcher txtUsernameWatcher;
  private View txtCodeView;
  private TextWatcher txtCodeWatcher;
  private View txtGetCodeView;
  private View btLoginView;
  private View imgUsernameClearView;
  private View imgCodeClearView;
  private View txtForgetPasswdView;
  private View btPasswdLoginView;
  private View btRegisterView;
  private View btPhoneLoginView;
  private View imgBackView;
  private View imgWxView;
  private View imgQqView;
  private View imgWeiboView;
  private View imgDouyinView;
  private View imgOnekeyLoginView;

  private View chkPasswdShowView;

  /**
   * Uses the window's decor view as the search root, so it only finds the views once the
   * activity's content view has been set; otherwise the first required lookup throws.
   */
  public LoginAty_ViewBinding(LoginAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and any failure throws from the middle of the constructor, leaving the
   * fields bound so far assigned and no unbind handle returned to the caller.
   */
  public LoginAty_ViewBinding(final LoginAty target, View source) {
    this.target = target;

    View view;
    target.txtLoginTitle = Utils.findRequiredViewAsType(source, R.id.txt_login_title, "field 'txtLoginTitle'", TextView.class);
    target.txtPhoneHint = Utils.findRequiredViewAsType(source, R.id.txt_phone_hint, "field 'txtPhoneHint'", TextView.class);
    // The description string is used only in the exception message when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.txt_username, "field 'txtUsername' and method 'txtUsername'");
    target.txtUsername = Utils.castView(view, R.id.txt_username, "field 'txtUsername'", EditText.class);
    txtUsernameView = view;
    // Only onTextChanged forwards to the target. It fires on every edit, including text set from
    // code, with the full current text rather than just the changed part.
    txtUsernameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.txtUsername(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(txtUsernameWatcher);
    view = Utils.findRequiredView(source, R.id.txt_code, "field 'txtCode' and method 'txtCode'");
    target.txtCode = Utils.castView(view, R.id.txt_code, "field 'txtCode'", EditText.class);
    txtCodeView = view;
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
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a rapid double tap normally reaches onClick once.
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onClick'");
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    txtGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same onClick, which has to tell them apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_username_clear, "field 'imgUsernameClear' and method 'onClick'");
    target.imgUsernameClear = Utils.castView(view, R.id.img_username_clear, "field 'imgUsernameClear'", ImageView.class);
    imgUsernameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Groups, guidelines, the password field, the agreement checkbox and the protocol text are
    // bound as fields only and get no listener here.
    target.groupCode = Utils.findRequiredViewAsType(source, R.id.group_code, "field 'groupCode'", Group.class);
    view = Utils.findRequiredView(source, R.id.img_code_clear, "field 'imgCodeClear' and method 'onClick'");
    target.imgCodeClear = Utils.castView(view, R.id.img_code_clear, "field 'imgCodeClear'", ImageView.class);
    imgCodeClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtPasswd = Utils.findRequiredViewAsType(source, R.id.txt_passwd, "field 'txtPasswd'", EditText.class);
    target.groupPasswd = Utils.findRequiredViewAsType(source, R.id.group_passwd, "field 'groupPasswd'", Group.class);
    target.txtPasswdHint = Utils.findRequiredViewAsType(source, R.id.txt_passwd_hint, "field 'txtPasswdHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_forget_passwd, "field 'txtForgetPasswd' and method 'onClick'");
    target.txtForgetPasswd = Utils.castView(view, R.id.txt_forget_passwd, "field 'txtForgetPasswd'", TextView.class);
    txtForgetPasswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_passwd_login, "field 'btPasswdLogin' and method 'onClick'");
    target.btPasswdLogin = Utils.castView(view, R.id.bt_passwd_login, "field 'btPasswdLogin'", TextView.class);
    btPasswdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onClick'");
    target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", TextView.class);
    btRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_phone_login, "field 'btPhoneLogin' and method 'onClick'");
    target.btPhoneLogin = Utils.castView(view, R.id.bt_phone_login, "field 'btPhoneLogin'", TextView.class);
    btPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupThirdLogin = Utils.findRequiredViewAsType(source, R.id.group_third_login, "field 'groupThirdLogin'", Group.class);
    target.guidelineCode = Utils.findRequiredViewAsType(source, R.id.guideline_code, "field 'guidelineCode'", Guideline.class);
    target.guidelinePasswd = Utils.findRequiredViewAsType(source, R.id.guideline_passwd, "field 'guidelinePasswd'", Guideline.class);
    target.checkAgree = Utils.findRequiredViewAsType(source, R.id.check_agree, "field 'checkAgree'", CheckBox.class);
    target.txtProtocol = Utils.findRequiredViewAsType(source, R.id.txt_protocol, "field 'txtProtocol'", TextView.class);
    target.groupProtocol = Utils.findRequiredViewAsType(source, R.id.group_protocol, "field 'groupProtocol'", Group.class);
    // This checkbox has no target field; only its listener is bound, which is why it is looked up
    // with a method-only description.
    view = Utils.findRequiredView(source, R.id.chk_passwd_show, "method 'chkPasswdShow'");
    chkPasswdShowView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is forwarded; the button argument is ignored.
        target.chkPasswdShow(p1);
      }
    });
    // From here on the views are bound for clicks only, and the target never holds a reference to
    // them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wx, "method 'onClick'");
    imgWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq, "method 'onClick'");
    imgQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weibo, "method 'onClick'");
    imgWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_douyin, "method 'onClick'");
    imgDouyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_onekey_login, "method 'onClick'");
    imgOnekeyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a repeated call hits the
    // null check and throws instead of unbinding twice.
    LoginAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its references to the views; target code that reads any
    // of them after unbind gets null.
    target.txtLoginTitle = null;
    target.txtPhoneHint = null;
    target.txtUsername = null;
    target.txtCode = null;
    target.txtGetCode = null;
    target.btLogin = null;
    target.imgUsernameClear = null;
    target.groupCode = null;
    target.imgCodeClear = null;
    target.txtPasswd = null;
    target.groupPasswd = null;
    target.txtPasswdHint = null;
    target.txtForgetPasswd = null;
    target.btPasswdLogin = null;
    target.btRegister = null;
    target.btPhoneLogin = null;
    target.groupThirdLogin = null;
    target.guidelineCode = null;
    target.guidelinePasswd = null;
    target.checkAgree = null;
    target.txtProtocol = null;
    target.groupProtocol = null;

    ((TextView) txtUsernameView).removeTextChangedListener(txtUsernameWatcher);
    txtUsernameWatcher = null;
    txtUsernameView = null;
    ((TextView) txtCodeView).removeTextChangedListener(txtCodeWatcher);
    txtCodeWatcher = null;
    txtCodeView = null;
    txtGetCodeView.setOnClickListener(null);
    txtGetCodeView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    imgUsernameClearView.setOnClickListener(null);
    imgUsernameClearView = null;
    imgCodeClearView.setOnClickListener(null);
    imgCodeClearView = null;
    txtForgetPasswdView.setOnClickListener(null);
    txtForgetPasswdView = null;
    btPasswdLoginView.setOnClickListener(null);
    btPasswdLoginView = null;
    btRegisterView.setOnClickListener(null);
    btRegisterView = null;
    btPhoneLoginView.setOnClickListener(null);
    btPhoneLoginView = null;
    ((CompoundButton) chkPasswdShowView).setOnCheckedChangeListener(null);
    chkPasswdShowView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgWxView.setOnClickListener(null);
    imgWxView = null;
    imgQqView.setOnClickListener(null);
    imgQqView = null;
    imgWeiboView.setOnClickListener(null);
    imgWeiboView = null;
    imgDouyinView.setOnClickListener(null);
    imgDouyinView = null;
    imgOnekeyLoginView.setOnClickListener(null);
    imgOnekeyLoginView = null;
  }
}
