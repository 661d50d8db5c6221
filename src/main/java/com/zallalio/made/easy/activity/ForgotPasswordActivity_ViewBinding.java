/*
 * Looks up the views of a ForgotPasswordActivity layout by resource id, stores each one in a field
 * of the activity, and sends taps on the submit button to the activity's onViewClicked method. The
 * constructors fill the fields, with the window's decor view as the default search root. unbind
 * later clears those fields and the click listener. The binding must be constructed before unbind
 * runs, and unbind works only once.
 */
package com.zallalio.made.easy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zallalio.made.easy.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Keeps the activity so unbind can clear its fields; unbind sets this to null, which marks the
   * binding as used up.
   */
  private ForgotPasswordActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on the submit button.
   */
  private View view7f0a01f4;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Searches the whole window's view tree, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong class, so a
    // layout change fails here at bind time instead of leaving a null field.
    target.pin1 = Utils.findRequiredViewAsType(source, R.id.pin1, "field 'pin1'", EditText.class);
    target.pin2 = Utils.findRequiredViewAsType(source, R.id.pin2, "field 'pin2'", EditText.class);
    target.pin3 = Utils.findRequiredViewAsType(source, R.id.pin3, "field 'pin3'", EditText.class);
    target.pin4 = Utils.findRequiredViewAsType(source, R.id.pin4, "field 'pin4'", EditText.class);
    target.pin5 = Utils.findRequiredViewAsType(source, R.id.pin5, "field 'pin5'", EditText.class);
    target.pin6 = Utils.findRequiredViewAsType(source, R.id.pin6, "field 'pin6'", EditText.class);
    target.pin7 = Utils.findRequiredViewAsType(source, R.id.pin7, "field 'pin7'", EditText.class);
    target.pin8 = Utils.findRequiredViewAsType(source, R.id.pin8, "field 'pin8'", EditText.class);
    target.pin9 = Utils.findRequiredViewAsType(source, R.id.pin9, "field 'pin9'", EditText.class);
    target.pin10 = Utils.findRequiredViewAsType(source, R.id.pin10, "field 'pin10'", EditText.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.etMail, "field 'etMail'", TextInputEditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.etOTP = Utils.findRequiredViewAsType(source, R.id.etOTP, "field 'etOTP'", TextInputEditText.class);
    // The button is fetched once as a plain View and then cast, so the same object fills
    // submitButton and receives the listener.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", AppCompatButton.class);
    view7f0a01f4 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so rapid taps
    // call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.textInputLayout4 = Utils.findRequiredViewAsType(source, R.id.textInputLayout4, "field 'textInputLayout4'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Rejects a second unbind; target is set to null before the fields are cleared, so any later
    // call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pin1 = null;
    target.pin2 = null;
    target.pin3 = null;
    target.pin4 = null;
    target.pin5 = null;
    target.pin6 = null;
    target.pin7 = null;
    target.pin8 = null;
    target.pin9 = null;
    target.pin10 = null;
    target.textView7 = null;
    target.etMail = null;
    target.mobile = null;
    target.message = null;
    target.etOTP = null;
    target.submitButton = null;
    target.textInputLayout4 = null;

    // Removing the listener breaks the button's reference to the anonymous class, which captures
    // the target activity.
    view7f0a01f4.setOnClickListener(null);
    view7f0a01f4 = null;
  }
}
