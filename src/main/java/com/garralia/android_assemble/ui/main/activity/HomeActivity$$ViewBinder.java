/*
 * Looks up the view with id tab_layout in the given source, casts it to the activity's
 * CommonTabLayout field, and on unbind sets that field back to null.
 */
package com.garralia.android_assemble.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garralia.android_assemble.R;
import com.flyco.tablayout.CommonTabLayout;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
  }
}
