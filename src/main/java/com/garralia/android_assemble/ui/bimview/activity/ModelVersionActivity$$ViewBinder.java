/*
 * Looks up each view the activity uses in the given source, stores it in the target's matching
 * field, and routes clicks on back and ok to the target's single onViewClicked handler. bind must
 * run before the activity touches these fields, and unbind undoes the field assignments
 * afterwards.
 */
package com.garralia.android_assemble.ui.bimview.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.android_assemble.R;
import com.jaydenxiao.common.commonwidget.LoadingTip;

public class ModelVersionActivity$$ViewBinder<T extends ModelVersionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Back and ok share one handler that tells them apart by view id; the debouncing listener
    // collapses rapid repeat clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The loading tip, version list and title only get their fields set, with no click listener.
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
    view = finder.findRequiredView(source, R.id.ModelVersion, "field 'ModelVersion'");
    target.ModelVersion = finder.castView(view, R.id.ModelVersion, "field 'ModelVersion'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  /**
   * Clears the same five fields bind set, so the activity holds no view references after teardown.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.ok = null;
    target.loadedTip = null;
    target.ModelVersion = null;
    target.title = null;
  }
}
