/*
 * Binds the suggestion screen's title, text input and submit button to SuggestionActivity, and
 * sends debounced button taps to saveSuggestion, which takes no view argument. unbind reverses
 * this once: it clears the three fields and detaches the button's listener, and it throws if
 * called again.
 */
package com.cydafen.stagebao.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydafen.stagebao.R;

public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  private View btnSuggestionView;

  @UiThread
  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    // Searches the whole decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtSuggestion = Utils.findRequiredViewAsType(source, R.id.edtSuggestion, "field 'edtSuggestion'", EditText.class);
    // The view is looked up once and then cast, so the field and the click handler refer to the
    // same instance; a missing id or a view that is not a Button throws IllegalStateException
    // naming the field.
    view = Utils.findRequiredView(source, R.id.btnSuggestion, "field 'btnSuggestion' and method 'saveSuggestion'");
    target.btnSuggestion = Utils.castView(view, R.id.btnSuggestion, "field 'btnSuggestion'", Button.class);
    btnSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveSuggestion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtSuggestion = null;
    target.btnSuggestion = null;

    // Detaching the listener releases the activity reference that the inner class captured.
    btnSuggestionView.setOnClickListener(null);
    btnSuggestionView = null;
  }
}
