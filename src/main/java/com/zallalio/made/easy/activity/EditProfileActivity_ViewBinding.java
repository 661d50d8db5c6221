/*
 * Ties EditProfileActivity's profile fields and its update button to views found in a layout, and
 * sends the button's clicks to the activity's onViewClicked. The constructor does every lookup at
 * once. unbind later clears each field and the click listener, and may run only once.
 */
package com.zallalio.made.easy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalio.made.easy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  private View view7f0a024c;

  /**
   * Views are looked up from the window's decor view, so the activity's content view must already
   * be set when this runs.
   */
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source tree or the view is not of
    // the stated type; the quoted text names the field in that error.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.dob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dob'", TextView.class);
    target.mdsSpeciality = Utils.findRequiredViewAsType(source, R.id.mds_speciality, "field 'mdsSpeciality'", TextView.class);
    target.currentYear = Utils.findRequiredViewAsType(source, R.id.current_year, "field 'currentYear'", TextView.class);
    target.finalExamYear = Utils.findRequiredViewAsType(source, R.id.final_exam_year, "field 'finalExamYear'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.mpin = Utils.findRequiredViewAsType(source, R.id.mpin, "field 'mpin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", AppCompatButton.class);
    // view7f0a024c keeps the update button so unbind can still detach its listener after the
    // activity's field is nulled.
    view7f0a024c = view;
    // DebouncingOnClickListener holds back rapid repeat clicks before passing a click on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second unbind stops here with a clear error instead of reaching the already-nulled button
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.name = null;
    target.gender = null;
    target.dob = null;
    target.mdsSpeciality = null;
    target.currentYear = null;
    target.finalExamYear = null;
    target.mobile = null;
    target.email = null;
    target.mpin = null;
    target.update = null;

    view7f0a024c.setOnClickListener(null);
    view7f0a024c = null;
  }
}
