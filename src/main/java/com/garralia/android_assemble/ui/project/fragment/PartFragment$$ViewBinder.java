/*
 * Binds the fragment's rvPart field to the rv_part view and clears it on unbind; if rv_part is
 * missing, findRequiredView fails and names the field in its message.
 */
package com.garralia.android_assemble.ui.project.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garralia.android_assemble.R;

public class PartFragment$$ViewBinder<T extends PartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_part, "field 'rvPart'");
    target.rvPart = finder.castView(view, R.id.rv_part, "field 'rvPart'");
  }

  @Override public void unbind(T target) {
    target.rvPart = null;
  }
}
