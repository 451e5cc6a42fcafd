/*
 * Connects StartedWorkFragment's four text views to its fields and its click handler. bind looks
 * up each view by id in source through the finder, casts it into the matching field of target, and
 * attaches a listener that passes the clicked view to onViewClicked, where the view id decides the
 * action. unbind nulls the same four fields but leaves the listeners on the views.
 */
package com.garralia.android_assemble.ui.statistical.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.android_assemble.R;

public class StartedWorkFragment$$ViewBinder<T extends StartedWorkFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife reports if this id is missing from the layout;
    // the same view object is then both stored in the field and given a listener.
    view = finder.findRequiredView(source, R.id.tv_stageTitle, "field 'tvStageTitle' and method 'onViewClicked'");
    target.tvStageTitle = finder.castView(view, R.id.tv_stageTitle, "field 'tvStageTitle'");
    // Debouncing drops a click that arrives before the previous one has been handled, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_stageContent, "field 'tvStageContent' and method 'onViewClicked'");
    target.tvStageContent = finder.castView(view, R.id.tv_stageContent, "field 'tvStageContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_stageEndContent, "field 'tvStageEndContent' and method 'onViewClicked'");
    target.tvStageEndContent = finder.castView(view, R.id.tv_stageEndContent, "field 'tvStageEndContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvStageTitle = null;
    target.tvStageContent = null;
    target.tvStageEndContent = null;
    target.tvCommit = null;
  }
}
