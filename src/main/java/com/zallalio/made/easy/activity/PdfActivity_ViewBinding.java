/*
 * Assigns PdfActivity's annotated fields from views found by id under a root view, and routes
 * back-arrow clicks to onViewClicked through a listener that ignores rapid repeat clicks. The
 * one-argument constructor uses the window's decor view as that root. unbind clears the fields and
 * the listener, and it can run only once.
 */
package com.zallalio.made.easy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zallalio.made.easy.R;

public class PdfActivity_ViewBinding implements Unbinder {
  private PdfActivity target;

  /**
   * Keeps the back-arrow view so that unbind can remove its click listener.
   */
  private View view7f0a0081;

  public PdfActivity_ViewBinding(PdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PdfActivity_ViewBinding(final PdfActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the layout lacks this id, so a
    // missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.back_arrow, "field 'backArrow' and method 'onViewClicked'");
    target.backArrow = Utils.castView(view, R.id.back_arrow, "field 'backArrow'", ImageView.class);
    view7f0a0081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.web, "field 'pdfView'", PDFView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    PdfActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backArrow = null;
    target.pdfView = null;
    target.progressBar = null;
    target.name = null;

    view7f0a0081.setOnClickListener(null);
    view7f0a0081 = null;
  }
}
