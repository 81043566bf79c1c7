/*
 * Binds the nine view fields of a TowDates to their ids within a source view and wires the
 * calculate and cancel buttons to submit1 and submit2. The two clickable views are also held in
 * view2131165217 and view2131165219 so unbind can remove their listeners. unbind then nulls every
 * field and refuses a second call.
 */
package com.belvalio.datecalculation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TowDates_ViewBinding implements Unbinder {
  private TowDates target;

  private View view2131165217;

  private View view2131165219;

  @UiThread
  public TowDates_ViewBinding(TowDates target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TowDates_ViewBinding(final TowDates target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view is not of the named class, so a layout
    // change surfaces here.
    target.date_selected_1 = Utils.findRequiredViewAsType(source, R.id.date_selected1, "field 'date_selected_1'", TextView.class);
    target.date_selected_2 = Utils.findRequiredViewAsType(source, R.id.date_selected2, "field 'date_selected_2'", TextView.class);
    // The two date buttons get fields only; no listener is attached to them here.
    target.btn_select_date1 = Utils.findRequiredViewAsType(source, R.id.btn_date_button1, "field 'btn_select_date1'", Button.class);
    target.btn_select_date2 = Utils.findRequiredViewAsType(source, R.id.btn_date_button2, "field 'btn_select_date2'", Button.class);
    target.txtyears = Utils.findRequiredViewAsType(source, R.id.view_years_2, "field 'txtyears'", TextView.class);
    target.txtmonths = Utils.findRequiredViewAsType(source, R.id.view_months_2, "field 'txtmonths'", TextView.class);
    target.txtdays = Utils.findRequiredViewAsType(source, R.id.view_days_2, "field 'txtdays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calculate_button, "field 'btn_calculate' and method 'submit1'");
    target.btn_calculate = Utils.castView(view, R.id.calculate_button, "field 'btn_calculate'", Button.class);
    view2131165217 = view;
    // The debouncing listener ignores a second tap that comes before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'btn_cancel' and method 'submit2'");
    target.btn_cancel = Utils.castView(view, R.id.cancel_button, "field 'btn_cancel'", Button.class);
    view2131165219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit2(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TowDates target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_selected_1 = null;
    target.date_selected_2 = null;
    target.btn_select_date1 = null;
    target.btn_select_date2 = null;
    target.txtyears = null;
    target.txtmonths = null;
    target.txtdays = null;
    target.btn_calculate = null;
    target.btn_cancel = null;

    // Removing the listeners releases the anonymous classes that capture target.
    view2131165217.setOnClickListener(null);
    view2131165217 = null;
    view2131165219.setOnClickListener(null);
    view2131165219 = null;
  }
}
