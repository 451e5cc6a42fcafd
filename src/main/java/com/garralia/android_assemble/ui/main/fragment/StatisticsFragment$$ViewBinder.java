/*
 * Connects the views of the statistics layout to the fields of a StatisticsFragment. bind looks up
 * each id in the source, casts the view into the matching field, and attaches click listeners to
 * the detail and select views; unbind sets the same seven fields back to null. Every lookup uses
 * findRequiredView, so a layout missing one of these ids fails during binding rather than leaving
 * a null field.
 */
package com.garralia.android_assemble.ui.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.garralia.android_assemble.R;
import com.jaydenxiao.common.commonwidget.LoadingTip;

public class StatisticsFragment$$ViewBinder<T extends StatisticsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.baiduMap, "field 'baiduMap'");
    target.baiduMap = finder.castView(view, R.id.baiduMap, "field 'baiduMap'");
    // The detail and select views both forward clicks to the same onViewClicked, which tells them
    // apart by view id; the debouncing listener suppresses rapid repeated clicks.
    view = finder.findRequiredView(source, R.id.statistics_detail, "field 'statisticsDetail' and method 'onViewClicked'");
    target.statisticsDetail = finder.castView(view, R.id.statistics_detail, "field 'statisticsDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.statistics_select, "field 'statisticsSelect' and method 'onViewClicked'");
    target.statisticsSelect = finder.castView(view, R.id.statistics_select, "field 'statisticsSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_statistics, "field 'rvStatistics'");
    target.rvStatistics = finder.castView(view, R.id.rv_statistics, "field 'rvStatistics'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind remain on the views.
    target.back = null;
    target.title = null;
    target.baiduMap = null;
    target.statisticsDetail = null;
    target.statisticsSelect = null;
    target.rvStatistics = null;
    target.loadedTip = null;
  }
}
