/*
 * Finds the feedback text box, the submit view and the back arrow in the given layout, and routes
 * clicks on the last two to onViewClicked and onBackArrowClicked. Both listeners stay attached
 * until unbind clears them along with the three fields. unbind may run only once.
 */
package com.zallalio.made.easy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalio.made.easy.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view7f0a01f2;

  private View view7f0a0081;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The decor view is searched, so setContentView must come before this.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    // view7f0a01f2 and view7f0a0081 keep the two clickable views so unbind can remove their
    // listeners.
    view7f0a01f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_arrow, "field 'backArrow' and method 'onBackArrowClicked'");
    target.backArrow = Utils.castView(view, R.id.back_arrow, "field 'backArrow'", ImageView.class);
    view7f0a0081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackArrowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Calling unbind a second time throws here instead of reaching the already-nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.submit = null;
    target.backArrow = null;

    view7f0a01f2.setOnClickListener(null);
    view7f0a01f2 = null;
    view7f0a0081.setOnClickListener(null);
    view7f0a0081 = null;
  }
}
