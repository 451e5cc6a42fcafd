/*
 * Wires RealEndFragment's four TextViews from a view hierarchy. For each id it looks up the
 * required view, casts it into the matching field on the target, and attaches a click listener
 * that forwards to the target's single onViewClicked handler, which branches on the view id.
 * unbind clears the four fields so the fragment stops holding the views.
 */
package com.garralia.android_assemble.ui.statistical.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.android_assemble.R;

public class RealEndFragment$$ViewBinder<T extends RealEndFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error raised when the id is absent, so binding fails at
    // once instead of leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.tv_stageTitle, "field 'tvStageTitle' and method 'onViewClicked'");
    target.tvStageTitle = finder.castView(view, R.id.tv_stageTitle, "field 'tvStageTitle'");
    // ButterKnife's debouncing listener ignores further clicks on debounced views until the
    // current click has been handled, so a double tap reaches onViewClicked once.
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
