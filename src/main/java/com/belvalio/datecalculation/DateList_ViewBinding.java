/*
 * Connects a DateList to its layout. It finds the three buttons and the list by id, stores them in
 * the activity's fields, and routes each button's clicks to submit1, submit2 or submit3. It keeps
 * the button views so unbind can remove their listeners and null every field, after which the
 * binding cannot be used again.
 */
package com.belvalio.datecalculation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DateList_ViewBinding implements Unbinder {
  private DateList target;

  private View newDateView;
  private View clearDateView;
  private View cancelView;

  @UiThread
  public DateList_ViewBinding(DateList target) {
    // Binds against the activity's whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateList_ViewBinding(final DateList target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.btn_new_date, "field 'new_date' and method 'submit1'");
    target.new_date = Utils.castView(view, R.id.btn_new_date, "field 'new_date'", Button.class);
    newDateView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_date, "field 'clear_list' and method 'submit2'");
    target.clear_list = Utils.castView(view, R.id.btn_clear_date, "field 'clear_list'", Button.class);
    clearDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'cancel' and method 'submit3'");
    target.cancel = Utils.castView(view, R.id.btn_cancel, "field 'cancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit3(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list_past_date, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateList target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.new_date = null;
    target.clear_list = null;
    target.cancel = null;
    target.list = null;

    newDateView.setOnClickListener(null);
    newDateView = null;
    clearDateView.setOnClickListener(null);
    clearDateView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
