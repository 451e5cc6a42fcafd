/*
 * Binds the fragment's rvComponent field to the rv_component view and clears it on unbind; if that
 * id is missing from the layout, findRequiredView fails with the field description.
 */
package com.garralia.android_assemble.ui.project.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garralia.android_assemble.R;

public class ComponentsFragment$$ViewBinder<T extends ComponentsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_component, "field 'rvComponent'");
    target.rvComponent = finder.castView(view, R.id.rv_component, "field 'rvComponent'");
  }

  @Override public void unbind(T target) {
    target.rvComponent = null;
  }
}
