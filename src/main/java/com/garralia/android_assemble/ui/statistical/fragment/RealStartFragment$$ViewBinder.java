/*
 * Wires the four text views of RealStartFragment's layout into the fragment's fields, sends clicks
 * on each to its single onViewClicked handler, and clears the fields again in unbind. bind needs
 * the inflated layout, because every lookup is required and fails if an id is missing.
 */
package com.garralia.android_assemble.ui.statistical.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.android_assemble.R;

public class RealStartFragment$$ViewBinder<T extends RealStartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error raised when the view is missing, naming both the
    // field and the click method bound here.
    view = finder.findRequiredView(source, R.id.tv_stageTitle, "field 'tvStageTitle' and method 'onViewClicked'");
    target.tvStageTitle = finder.castView(view, R.id.tv_stageTitle, "field 'tvStageTitle'");
    // All four listeners call the same onViewClicked, which tells them apart by view id;
    // DebouncingOnClickListener drops rapid repeat clicks.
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

  /**
   * Only the field references are released; the click listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.tvStageTitle = null;
    target.tvStageContent = null;
    target.tvStageEndContent = null;
    target.tvCommit = null;
  }
}
