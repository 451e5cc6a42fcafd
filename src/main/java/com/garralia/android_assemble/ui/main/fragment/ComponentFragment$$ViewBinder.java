/*
 * Binds ComponentFragment's nine annotated view fields to views found by id in the given source,
 * and releases them again. bind looks up each id, casts the view to the field's type and stores it
 * on the target. For the search, scan and cancel_search views it also installs a listener that
 * passes clicks to the target's onClick. unbind nulls the same fields.
 */
package com.garralia.android_assemble.ui.main.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.irecyclerview.IRecyclerView;
import com.garralia.android_assemble.R;
import com.jaydenxiao.common.commonwidget.LoadingTip;

public class ComponentFragment$$ViewBinder<T extends ComponentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so every id used here must exist
    // in the layout passed in. The message string names the field for that failure.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scan, "field 'scan' and method 'onClick'");
    target.scan = finder.castView(view, R.id.scan, "field 'scan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only search, scan and cancel_search receive listeners; the remaining fields are just stored
    // for the fragment to use directly.
    view = finder.findRequiredView(source, R.id.contrast_searchContent, "field 'RlsearchContent'");
    target.RlsearchContent = finder.castView(view, R.id.contrast_searchContent, "field 'RlsearchContent'");
    view = finder.findRequiredView(source, R.id.search_content, "field 'searchContent'");
    target.searchContent = finder.castView(view, R.id.search_content, "field 'searchContent'");
    view = finder.findRequiredView(source, R.id.cancel_search, "field 'cancelSearch' and method 'onClick'");
    target.cancelSearch = finder.castView(view, R.id.cancel_search, "field 'cancelSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_search, "field 'goSearch'");
    target.goSearch = finder.castView(view, R.id.go_search, "field 'goSearch'");
    view = finder.findRequiredView(source, R.id.rv_component, "field 'RvComponent'");
    target.RvComponent = finder.castView(view, R.id.rv_component, "field 'RvComponent'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, so bind must run again before the fragment touches these
    // views.
    target.title = null;
    target.search = null;
    target.scan = null;
    target.RlsearchContent = null;
    target.searchContent = null;
    target.cancelSearch = null;
    target.goSearch = null;
    target.RvComponent = null;
    target.loadedTip = null;
  }
}
