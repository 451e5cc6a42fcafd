/*
 * Wires the About screen's views into an AboutActivity. bind looks up each required view by id in
 * the source, casts it into the matching field of the target, and gives the back view a debounced
 * click that calls the activity's onViewClicked. unbind sets those same four fields back to null.
 */
package com.garralia.android_assemble.ui.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.android_assemble.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what findRequiredView reports if the id is missing, so it names
    // both the field and the click method that depend on this view.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The listener is attached while view still refers to the back view, before the variable is
    // reused for the next lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.setting_version, "field 'settingVersion'");
    target.settingVersion = finder.castView(view, R.id.setting_version, "field 'settingVersion'");
    view = finder.findRequiredView(source, R.id.Version_message, "field 'VersionMessage'");
    target.VersionMessage = finder.castView(view, R.id.Version_message, "field 'VersionMessage'");
  }

  /**
   * Only the activity's references are dropped; any later use of these fields sees null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.settingVersion = null;
    target.VersionMessage = null;
  }
}
