/*
 * Wires LoginFragment's annotated fields to views in the inflated layout and sends clicks on the
 * back, login and visible views to the fragment's single onClick. The constructor looks up each
 * required view, casts it to the field's type and stores it on the fragment. For the three
 * clickable views it also attaches a ButterKnife debouncing listener and keeps the view so unbind
 * can detach it. unbind clears fields and listeners, and it may run only once per binding.
 */
package com.selnolia.tidalmusic.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolia.tidalmusic.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null value marks the bindings as cleared.
   */
  private LoginFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View backView;
  private View loginView;
  private View visibleView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Every click listener forwards to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.visible, "field 'visible' and method 'onClick'");
    target.visible = Utils.castView(view, R.id.visible, "field 'visible'", ImageView.class);
    visibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.userName = null;
    target.password = null;
    target.login = null;
    target.visible = null;

    // Listeners are removed so the views no longer call into the fragment after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    visibleView.setOnClickListener(null);
    visibleView = null;
  }
}
