/*
 * Looks up the five views of StatisticalProjectActivity's layout by id, assigns them to its
 * fields, and routes clicks on back and ok to onViewClicked; unbind clears the same fields.
 */
package com.garralia.android_assemble.ui.statistical.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.android_assemble.R;
import com.jaydenxiao.common.commonwidget.LoadingTip;

public class StatisticalProjectActivity$$ViewBinder<T extends StatisticalProjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // quick repeated taps on back or ok call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rv_project, "field 'rvProject'");
    target.rvProject = finder.castView(view, R.id.rv_project, "field 'rvProject'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, so the activity no longer holds its views after unbinding.
    target.back = null;
    target.title = null;
    target.rvProject = null;
    target.loadedTip = null;
    target.ok = null;
  }
}
