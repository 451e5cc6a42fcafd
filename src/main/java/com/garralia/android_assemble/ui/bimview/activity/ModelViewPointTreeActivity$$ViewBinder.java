/*
 * Connects a ModelViewPointTreeActivity to its inflated layout for ButterKnife. bind looks up each
 * required view by id and casts it into the matching field of the target. For back,
 * tv_selectFloorTitle, cancel_search and search it also sets a click listener that forwards to the
 * target's single onViewClicked method. unbind is meant to run after bind and sets every field
 * that bind assigned back to null, so the activity keeps no view references afterwards.
 */
package com.garralia.android_assemble.ui.bimview.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.utils.DrawableRightCenterTextView;
import com.jaydenxiao.common.commonwidget.LoadingTip;

public class ModelViewPointTreeActivity$$ViewBinder<T extends ModelViewPointTreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given description if the id is absent from
    // source, so every id looked up here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView casts the found view to the field's declared type, here a TextView; the description
    // string also goes into the error raised if that cast fails.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap calls onViewClicked once. All four clickable views share that one handler, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener are only assigned here; the list, the loading tip, the bar
    // and the search views get their behaviour inside the activity itself.
    view = finder.findRequiredView(source, R.id.el_bimViewPointTree, "field 'elBimViewPointTree'");
    target.elBimViewPointTree = finder.castView(view, R.id.el_bimViewPointTree, "field 'elBimViewPointTree'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
    view = finder.findRequiredView(source, R.id.tv_selectFloorTitle, "field 'drawableRightCenterTextView' and method 'onViewClicked'");
    target.drawableRightCenterTextView = finder.castView(view, R.id.tv_selectFloorTitle, "field 'drawableRightCenterTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.point_searchContent, "field 'RlsearchContent'");
    target.RlsearchContent = finder.castView(view, R.id.point_searchContent, "field 'RlsearchContent'");
    view = finder.findRequiredView(source, R.id.search_content, "field 'searchContent'");
    target.searchContent = finder.castView(view, R.id.search_content, "field 'searchContent'");
    view = finder.findRequiredView(source, R.id.cancel_search, "field 'cancelSearch' and method 'onViewClicked'");
    target.cancelSearch = finder.castView(view, R.id.cancel_search, "field 'cancelSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_search, "field 'goSearch'");
    target.goSearch = finder.castView(view, R.id.go_search, "field 'goSearch'");
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind filled; a field added to bind must also be cleared here,
    // or the activity keeps holding that view after unbinding.
    target.back = null;
    target.elBimViewPointTree = null;
    target.loadedTip = null;
    target.drawableRightCenterTextView = null;
    target.bar = null;
    target.RlsearchContent = null;
    target.searchContent = null;
    target.cancelSearch = null;
    target.goSearch = null;
    target.search = null;
  }
}
