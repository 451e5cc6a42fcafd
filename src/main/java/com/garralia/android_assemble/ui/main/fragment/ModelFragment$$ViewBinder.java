/*
 * Binds ModelFragment's three view fields: for each one it finds the view by id in source, which
 * must exist, then casts it to the field's type, and the quoted field name goes into the error
 * text if either step fails. unbind nulls the same fields so the fragment keeps no view
 * references.
 */
package com.garralia.android_assemble.ui.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralia.android_assemble.R;
import com.jaydenxiao.common.commonwidget.LoadingTip;

public class ModelFragment$$ViewBinder<T extends ModelFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'BimBartitle'");
    target.BimBartitle = (TextView) finder.castView(view, R.id.title, "field 'BimBartitle'");
    view = (View) finder.findRequiredView(source, R.id.bim_project_list_irv, "field 'ProjectIrv'");
    target.ProjectIrv = (RecyclerView) finder.castView(view, R.id.bim_project_list_irv, "field 'ProjectIrv'");
    view = (View) finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = (LoadingTip) finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
  }

  @Override public void unbind(T target) {
    target.BimBartitle = null;
    target.ProjectIrv = null;
    target.loadedTip = null;
  }
}
