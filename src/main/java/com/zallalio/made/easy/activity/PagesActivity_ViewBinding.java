/*
 * Binds PagesActivity's title, back icon and web view by id, and sends back-icon clicks to
 * onViewClicked. unbind clears the fields and the listener. Each lookup throws if its id is
 * missing, and a second unbind also throws.
 */
package com.zallalio.made.easy.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalio.made.easy.R;

public class PagesActivity_ViewBinding implements Unbinder {
  private PagesActivity target;

  /**
   * Holds the back icon so that unbind can remove its click listener.
   */
  private View view7f0a0122;

  @UiThread
  public PagesActivity_ViewBinding(PagesActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PagesActivity_ViewBinding(final PagesActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a0122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.content = null;

    // The listener is removed before the stored view is dropped, so the icon no longer calls back
    // into the activity.
    view7f0a0122.setOnClickListener(null);
    view7f0a0122 = null;
  }
}
