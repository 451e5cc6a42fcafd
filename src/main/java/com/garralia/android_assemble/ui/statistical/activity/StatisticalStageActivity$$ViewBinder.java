/*
 * Looks up back, title, bar, the tab layout and the view pager by id in StatisticalStageActivity's
 * layout and assigns them to its fields; unbind nulls the same five fields. No click listener is
 * attached here, so the activity wires back itself.
 */
package com.garralia.android_assemble.ui.statistical.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralia.android_assemble.R;

public class StatisticalStageActivity$$ViewBinder<T extends StatisticalStageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws when its id is absent, and the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.tb_projectInfo, "field 'tbProjectInfo'");
    target.tbProjectInfo = finder.castView(view, R.id.tb_projectInfo, "field 'tbProjectInfo'");
    view = finder.findRequiredView(source, R.id.vp_projectInfo, "field 'vpProjectInfo'");
    target.vpProjectInfo = finder.castView(view, R.id.vp_projectInfo, "field 'vpProjectInfo'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bind set, so the activity stops holding its views.
    target.back = null;
    target.title = null;
    target.bar = null;
    target.tbProjectInfo = null;
    target.vpProjectInfo = null;
  }
}
