/*
 * Binds the statistics screen's views into a StatisticalInfoActivity. bind finds each required
 * view by id and casts it into the back, title, bar, tab and pager fields of the target. It also
 * gives back a debounced click that calls onViewClicked. unbind clears those same five fields.
 */
package com.garralia.android_assemble.ui.statistical.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.android_assemble.R;

public class StatisticalInfoActivity$$ViewBinder<T extends StatisticalInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing base class filters out rapid repeated taps before doClick runs, so finish is
    // not triggered several times by one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // bar is bound even though the activity does not touch it in initView, so the layout must
    // still contain this id or binding fails.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.tb_projectInfo, "field 'tbProjectInfo'");
    target.tbProjectInfo = finder.castView(view, R.id.tb_projectInfo, "field 'tbProjectInfo'");
    view = finder.findRequiredView(source, R.id.vp_projectInfo, "field 'vpProjectInfo'");
    target.vpProjectInfo = finder.castView(view, R.id.vp_projectInfo, "field 'vpProjectInfo'");
  }

  /**
   * Only the references held by the activity are cleared; the views themselves are left alone.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.bar = null;
    target.tbProjectInfo = null;
    target.vpProjectInfo = null;
  }
}
