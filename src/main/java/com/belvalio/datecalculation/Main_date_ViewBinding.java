/*
 * Connects the four buttons of a Main_date screen to its fields and click methods. The constructor
 * looks each one up by id in a source view, stores it on the target, and attaches a debouncing
 * listener that forwards the click to submit1 through submit4. The view2131165213-style fields
 * keep each view that has a listener, so unbind can detach it later. unbind may run only once; a
 * second call throws.
 */
package com.belvalio.datecalculation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Main_date_ViewBinding implements Unbinder {
  private Main_date target;

  private View view2131165213;

  private View view2131165211;

  private View view2131165210;

  private View view2131165214;

  @UiThread
  public Main_date_ViewBinding(Main_date target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Main_date_ViewBinding(final Main_date target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_past, "field 'past' and method 'submit1'");
    target.past = Utils.castView(view, R.id.btn_past, "field 'past'", Button.class);
    view2131165213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_future, "field 'future' and method 'submit2'");
    target.future = Utils.castView(view, R.id.btn_future, "field 'future'", Button.class);
    view2131165211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'exit' and method 'submit3'");
    target.exit = Utils.castView(view, R.id.btn_exit, "field 'exit'", Button.class);
    view2131165210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tow_dates, "field 'two_dates' and method 'submit4'");
    target.two_dates = Utils.castView(view, R.id.btn_tow_dates, "field 'two_dates'", Button.class);
    view2131165214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit4(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Main_date target = this.target;
    // The target reference doubles as the bound flag: clearing it first makes a repeated unbind
    // fail here instead of nulling the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.past = null;
    target.future = null;
    target.exit = null;
    target.two_dates = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep a reference to it.
    view2131165213.setOnClickListener(null);
    view2131165213 = null;
    view2131165211.setOnClickListener(null);
    view2131165211 = null;
    view2131165210.setOnClickListener(null);
    view2131165210 = null;
    view2131165214.setOnClickListener(null);
    view2131165214 = null;
  }
}
