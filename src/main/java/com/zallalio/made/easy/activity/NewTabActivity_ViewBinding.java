/*
 * Connects NewTabActivity's view fields to views found by id, and routes clicks on the three tab
 * buttons and the enroll button to onViewClicked. unbind undoes both. It must be built after the
 * activity's content view is set, because each required lookup throws if its id is not found.
 */
package com.zallalio.made.easy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zallalio.made.easy.R;

public class NewTabActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call throws.
     */
    private NewTabActivity target;

    /**
     * Kept so that unbind can remove the click listeners of the four clickable views after the
     * activity's fields have been cleared.
     */
    private View view7f0a022d;
    private View view7f0a00b0;
    private View view7f0a013a;
    private View view7f0a00dd;

    @UiThread
    public NewTabActivity_ViewBinding(NewTabActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewTabActivity_ViewBinding(final NewTabActivity target, View source) {
        this.target = target;

        View view;
        // A typed lookup throws if the id is missing or the view has a different type. The quoted
        // text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        // The view is first taken as a plain View so the same reference can be cast into the field
        // and also kept for unbinding.
        view = Utils.findRequiredView(source, R.id.to_competed, "field 'toCompeted' and method 'onViewClicked'");
        target.toCompeted = Utils.castView(view, R.id.to_competed, "field 'toCompeted'", RadioButton.class);
        view7f0a022d = view;
        // The debouncing listener filters rapid repeat clicks and passes on the clicked view,
        // whose id onViewClicked switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vSep1 = Utils.findRequiredView(source, R.id.vSep1, "field 'vSep1'");
        view = Utils.findRequiredView(source, R.id.completed, "field 'completed' and method 'onViewClicked'");
        target.completed = Utils.castView(view, R.id.completed, "field 'completed'", RadioButton.class);
        view7f0a00b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vSep2 = Utils.findRequiredView(source, R.id.vSep2, "field 'vSep2'");
        view = Utils.findRequiredView(source, R.id.marked_for_review, "field 'markedForReview' and method 'onViewClicked'");
        target.markedForReview = Utils.castView(view, R.id.marked_for_review, "field 'markedForReview'", RadioButton.class);
        view7f0a013a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rgTask = Utils.findRequiredViewAsType(source, R.id.rgTask, "field 'rgTask'", RadioGroup.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.enroll_button, "field 'enrollButton' and method 'onViewClicked'");
        target.enrollButton = Utils.castView(view, R.id.enroll_button, "field 'enrollButton'", AppCompatButton.class);
        view7f0a00dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewTabActivity target = this.target;
        // Calling unbind a second time is treated as an error instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the activity from holding views after unbinding.
        target.toolbar = null;
        target.appBar = null;
        target.toCompeted = null;
        target.vSep1 = null;
        target.completed = null;
        target.vSep2 = null;
        target.markedForReview = null;
        target.rgTask = null;
        target.linear = null;
        target.recyclerView = null;
        target.enrollButton = null;
        target.progress = null;

        // Listeners are removed before the stored views are dropped, so the views no longer call
        // back into the activity.
        view7f0a022d.setOnClickListener(null);
        view7f0a022d = null;
        view7f0a00b0.setOnClickListener(null);
        view7f0a00b0 = null;
        view7f0a013a.setOnClickListener(null);
        view7f0a013a = null;
        view7f0a00dd.setOnClickListener(null);
        view7f0a00dd = null;
    }
}
