/*
 * Looks up the required rv_Area view in the source and casts it into the target's rvArea field on
 * bind, then sets that field back to null on unbind.
 */
package com.garralia.android_assemble.ui.statistical.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garralia.android_assemble.R;

public class AreaFragment$$ViewBinder<T extends AreaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_Area, "field 'rvArea'");
    target.rvArea = finder.castView(view, R.id.rv_Area, "field 'rvArea'");
  }

  @Override
  public void unbind(T target) {
    target.rvArea = null;
  }
}
