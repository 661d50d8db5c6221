/*
 * Wires a CartActivity to its layout through ButterKnife: the constructor looks up each view by
 * id, stores it in the activity's fields and attaches click listeners, and unbind reverses all of
 * that. Six clickable views are also held in this binding's own fields so that unbind can detach
 * their listeners later. The constructor runs on the UI thread after the activity's content view
 * is set, and unbind may be called once, since a second call throws.
 */
package com.zallalio.made.easy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.zallalio.made.easy.R;

public class CartActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CartActivity target;

  /**
   * Holds the apply view so that unbind can remove its listener. The five view fields below do the
   * same for the other clickable views.
   */
  private View view7f080052;

  private View view7f080087;

  private View view7f080060;

  private View view7f080057;

  private View view7f08008d;

  private View view7f080093;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout.
   */
  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class, and the string describes the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.web_view_coupan, "field 'mRecyclerView'", RecyclerView.class);
    target.finalAmount = Utils.findRequiredViewAsType(source, R.id.final_Amount, "field 'finalAmount'", TextView.class);
    target.coupanCodeMessage = Utils.findRequiredViewAsType(source, R.id.coupan_code_message, "field 'coupanCodeMessage'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.coupanRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'coupanRecycler'", RecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextInputEditText.class);
    // Apply and proceed both route to onViewClicked with the clicked view, so the activity tells
    // them apart by that view's id.
    view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'onViewClicked'");
    target.apply = Utils.castView(view, R.id.apply, "field 'apply'", TextView.class);
    view7f080052 = view;
    // The debouncing listener drops further clicks that arrive before the first one has been
    // handled, so rapid taps reach the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proceed, "field 'proceed' and method 'onViewClicked'");
    target.proceed = Utils.castView(view, R.id.proceed, "field 'proceed'", TextView.class);
    view7f080087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four policy links share onViewClickedUrl and are likewise told apart by the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.download_policy, "field 'downloadPolicy' and method 'onViewClickedUrl'");
    target.downloadPolicy = Utils.castView(view, R.id.download_policy, "field 'downloadPolicy'", TextView.class);
    view7f080060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedUrl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancellation_policy, "field 'cancellationPolicy' and method 'onViewClickedUrl'");
    target.cancellationPolicy = Utils.castView(view, R.id.cancellation_policy, "field 'cancellationPolicy'", TextView.class);
    view7f080057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedUrl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_policy, "field 'returnPolicy' and method 'onViewClickedUrl'");
    target.returnPolicy = Utils.castView(view, R.id.return_policy, "field 'returnPolicy'", TextView.class);
    view7f08008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedUrl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_condition, "field 'termsCondition' and method 'onViewClickedUrl'");
    target.termsCondition = Utils.castView(view, R.id.terms_condition, "field 'termsCondition'", TextView.class);
    view7f080093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedUrl(p0);
      }
    });
  }

  /**
   * Because of CallSuper, a subclass that overrides unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    CartActivity target = this.target;
    // Fails fast on a second unbind instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not use these view fields after unbind, because each one is null from here
    // on.
    target.mRecyclerView = null;
    target.finalAmount = null;
    target.coupanCodeMessage = null;
    target.text = null;
    target.coupanRecycler = null;
    target.etName = null;
    target.apply = null;
    target.proceed = null;
    target.downloadPolicy = null;
    target.cancellationPolicy = null;
    target.returnPolicy = null;
    target.termsCondition = null;

    // The listeners are removed from the stored views because each anonymous listener holds the
    // activity. The view fields are then cleared as well.
    view7f080052.setOnClickListener(null);
    view7f080052 = null;
    view7f080087.setOnClickListener(null);
    view7f080087 = null;
    view7f080060.setOnClickListener(null);
    view7f080060 = null;
    view7f080057.setOnClickListener(null);
    view7f080057 = null;
    view7f08008d.setOnClickListener(null);
    view7f08008d = null;
    view7f080093.setOnClickListener(null);
    view7f080093 = null;
  }
}
