package com.selnolia.control.old.phone.module.Online.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolia.control.old.phone.R;

public class OnlineSearchActivity_ViewBinding implements Unbinder {
  private OnlineSearchActivity target;

  public OnlineSearchActivity_ViewBinding(OnlineSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineSearchActivity_ViewBinding(final OnlineSearchActivity target, View source) {
    this.target = target;

    target.search_text = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'search_text'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageButton.class);
  }

  @Override
  public void unbind() {
    OnlineSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_text = null;
    target.search = null;
  }
}
