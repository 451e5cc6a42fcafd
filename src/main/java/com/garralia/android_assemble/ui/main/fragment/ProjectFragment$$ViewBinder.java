/*
 * Binds the eight view fields of a ProjectFragment to views looked up by id in the given source,
 * and clears them again on unbind. bind fetches each id as a required view, casts it to the
 * field's type and stores it on the target. The search and cancel-search views also get a
 * debouncing click listener that forwards the tapped view to onViewClicked. unbind nulls the same
 * eight fields, so the fragment holds no view references once its views are released.
 */
package com.garralia.android_assemble.ui.main.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.widget.SExpandableListView;
import com.jaydenxiao.common.commonwidget.LoadingTip;

public class ProjectFragment$$ViewBinder<T extends ProjectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it is only needed after the cast for the two views
    // that receive click listeners.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The description names both the field and the click method, because this view serves both and
    // the text appears in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_content, "field 'searchContent'");
    target.searchContent = finder.castView(view, R.id.search_content, "field 'searchContent'");
    view = finder.findRequiredView(source, R.id.cancel_search, "field 'cancelSearch' and method 'onViewClicked'");
    target.cancelSearch = finder.castView(view, R.id.cancel_search, "field 'cancelSearch'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_search, "field 'goSearch'");
    target.goSearch = finder.castView(view, R.id.go_search, "field 'goSearch'");
    view = finder.findRequiredView(source, R.id.contrast_searchContent, "field 'contrastSearchContent'");
    target.contrastSearchContent = finder.castView(view, R.id.contrast_searchContent, "field 'contrastSearchContent'");
    view = finder.findRequiredView(source, R.id.elv_coupon, "field 'elvCoupon'");
    target.elvCoupon = finder.castView(view, R.id.elv_coupon, "field 'elvCoupon'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.search = null;
    target.searchContent = null;
    target.cancelSearch = null;
    target.goSearch = null;
    target.contrastSearchContent = null;
    target.elvCoupon = null;
    target.loadedTip = null;
  }
}
