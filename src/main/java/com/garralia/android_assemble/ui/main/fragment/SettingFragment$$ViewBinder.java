/*
 * Binds SettingFragment's title, ExitApp and about views by id and routes clicks on ExitApp and
 * about through debouncing listeners to onViewClicked; unbind nulls the three fields again.
 */
package com.garralia.android_assemble.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.android_assemble.R;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The same view that fills the field receives the listener, so onViewClicked sees the id it
    // switches on.
    view = finder.findRequiredView(source, R.id.ExitApp, "field 'ExitApp' and method 'onViewClicked'");
    target.ExitApp = finder.castView(view, R.id.ExitApp, "field 'ExitApp'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about, "field 'about' and method 'onViewClicked'");
    target.about = finder.castView(view, R.id.about, "field 'about'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.ExitApp = null;
    target.about = null;
  }
}
