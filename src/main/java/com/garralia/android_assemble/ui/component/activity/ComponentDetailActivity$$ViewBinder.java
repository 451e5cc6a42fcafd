/*
 * Connects ComponentDetailActivity's view fields to the views of its layout and sends clicks on
 * two of them to the activity. bind looks up each id in the given source, casts the view to the
 * field's type and stores it. The back view and the commit view also get a listener that forwards
 * to onViewClicked. unbind clears the same fields, so it expects bind to have run on the same
 * target first.
 */
package com.garralia.android_assemble.ui.component.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.android_assemble.R;

public class ComponentDetailActivity$$ViewBinder<T extends com.garralia.android_assemble.ui.component.activity.ComponentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread next runs its
    // queue, so a quick double tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_projectTitleContent, "field 'tvProjectTitleContent'");
    target.tvProjectTitleContent = finder.castView(view, R.id.tv_projectTitleContent, "field 'tvProjectTitleContent'");
    view = finder.findRequiredView(source, R.id.tv_projectCodeContent, "field 'tvProjectCodeContent'");
    target.tvProjectCodeContent = finder.castView(view, R.id.tv_projectCodeContent, "field 'tvProjectCodeContent'");
    view = finder.findRequiredView(source, R.id.tv_projectComCodeContent, "field 'tvProjectComCodeContent'");
    target.tvProjectComCodeContent = finder.castView(view, R.id.tv_projectComCodeContent, "field 'tvProjectComCodeContent'");
    view = finder.findRequiredView(source, R.id.tv_projectMaxSizeContent, "field 'tvProjectMaxSizeContent'");
    target.tvProjectMaxSizeContent = finder.castView(view, R.id.tv_projectMaxSizeContent, "field 'tvProjectMaxSizeContent'");
    view = finder.findRequiredView(source, R.id.tv_projectSpecContent, "field 'tvProjectSpecContent'");
    target.tvProjectSpecContent = finder.castView(view, R.id.tv_projectSpecContent, "field 'tvProjectSpecContent'");
    // tv_projectLengthContent is stored in tvProjectProduction, and tv_projectHeightContent (next
    // lookup) in tvProjectAlreadyContent. Ids and field names differ here, so a change on either
    // side must keep this pairing.
    view = finder.findRequiredView(source, R.id.tv_projectLengthContent, "field 'tvProjectProduction'");
    target.tvProjectProduction = finder.castView(view, R.id.tv_projectLengthContent, "field 'tvProjectProduction'");
    view = finder.findRequiredView(source, R.id.tv_projectHeightContent, "field 'tvProjectAlreadyContent'");
    target.tvProjectAlreadyContent = finder.castView(view, R.id.tv_projectHeightContent, "field 'tvProjectAlreadyContent'");
    view = finder.findRequiredView(source, R.id.tv_usePosition, "field 'tvUsePosition'");
    target.tvUsePosition = finder.castView(view, R.id.tv_usePosition, "field 'tvUsePosition'");
    view = finder.findRequiredView(source, R.id.ed_usePositionContent, "field 'edUsePositionContent'");
    target.edUsePositionContent = finder.castView(view, R.id.ed_usePositionContent, "field 'edUsePositionContent'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    // Both listeners call the same onViewClicked, and the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tg_position, "field 'tgPosition'");
    target.tgPosition = finder.castView(view, R.id.tg_position, "field 'tgPosition'");
    view = finder.findRequiredView(source, R.id.tv_projectArriveContent, "field 'tvProjectArriveContent'");
    target.tvProjectArriveContent = finder.castView(view, R.id.tv_projectArriveContent, "field 'tvProjectArriveContent'");
    view = finder.findRequiredView(source, R.id.tv_projectInstallContent, "field 'tvProjectInstallContent'");
    target.tvProjectInstallContent = finder.castView(view, R.id.tv_projectInstallContent, "field 'tvProjectInstallContent'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.tvProjectTitleContent = null;
    target.tvProjectCodeContent = null;
    target.tvProjectComCodeContent = null;
    target.tvProjectMaxSizeContent = null;
    target.tvProjectSpecContent = null;
    target.tvProjectProduction = null;
    target.tvProjectAlreadyContent = null;
    target.tvUsePosition = null;
    target.edUsePositionContent = null;
    target.tvCommit = null;
    target.tgPosition = null;
    target.tvProjectArriveContent = null;
    target.tvProjectInstallContent = null;
  }
}
