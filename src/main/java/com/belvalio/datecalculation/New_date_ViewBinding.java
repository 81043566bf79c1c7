/*
 * Fills the nine view fields of a New_date from a source view and forwards clicks on the cancel
 * and save buttons to submit2 and submit1. Each field is looked up by id and checked against its
 * expected type. The two clickable views are also kept in view2131165227 and view2131165216 so
 * unbind can detach their listeners. unbind clears every field and listener and throws if run a
 * second time.
 */
package com.belvalio.datecalculation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class New_date_ViewBinding implements Unbinder {
  private New_date target;

  private View view2131165227;

  private View view2131165216;

  @UiThread
  public New_date_ViewBinding(New_date target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public New_date_ViewBinding(final New_date target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not of the given class.
    target.current_date = Utils.findRequiredViewAsType(source, R.id.current_date_view, "field 'current_date'", TextView.class);
    target.date_select = Utils.findRequiredViewAsType(source, R.id.date_selected, "field 'date_select'", TextView.class);
    target.text_discription = Utils.findRequiredViewAsType(source, R.id.text_discription, "field 'text_discription'", EditText.class);
    target.txtyears = Utils.findRequiredViewAsType(source, R.id.view_years, "field 'txtyears'", TextView.class);
    target.txtmonths = Utils.findRequiredViewAsType(source, R.id.view_months, "field 'txtmonths'", TextView.class);
    target.txtdays = Utils.findRequiredViewAsType(source, R.id.view_days, "field 'txtdays'", TextView.class);
    // The date button gets a field but no listener here.
    target.btn_select_date = Utils.findRequiredViewAsType(source, R.id.btn_date_button, "field 'btn_select_date'", Button.class);
    view = Utils.findRequiredView(source, R.id.cnacel_button, "field 'btn_cancel' and method 'submit2'");
    target.btn_cancel = Utils.castView(view, R.id.cnacel_button, "field 'btn_cancel'", Button.class);
    view2131165227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_save, "field 'btn_save' and method 'submit1'");
    target.btn_save = Utils.castView(view, R.id.button_save, "field 'btn_save'", Button.class);
    view2131165216 = view;
    // A second tap that arrives before the first has been handled is ignored, so a double tap
    // cannot run submit1 twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit1(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    New_date target = this.target;
    // A null target marks bindings that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_date = null;
    target.date_select = null;
    target.text_discription = null;
    target.txtyears = null;
    target.txtmonths = null;
    target.txtdays = null;
    target.btn_select_date = null;
    target.btn_cancel = null;
    target.btn_save = null;

    // Detaching the listeners drops the anonymous classes that capture target.
    view2131165227.setOnClickListener(null);
    view2131165227 = null;
    view2131165216.setOnClickListener(null);
    view2131165216 = null;
  }
}
