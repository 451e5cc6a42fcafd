/*
 * Binds the design list, the construction list and the loading tip to their layout views. On
 * unbind it sets all three fields back to null, so the fragment drops its references to those
 * views.
 */
package com.garralia.android_assemble.ui.project.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garralia.android_assemble.R;
import com.jaydenxiao.common.commonwidget.LoadingTip;

public class OtherMessageFragment$$ViewBinder<T extends OtherMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_designList, "field 'designList'");
    target.designList = finder.castView(view, R.id.iv_designList, "field 'designList'");
    view = finder.findRequiredView(source, R.id.iv_constructionList, "field 'constructionList'");
    target.constructionList = finder.castView(view, R.id.iv_constructionList, "field 'constructionList'");
    // The loadingTip field is looked up under the id loadedTip; the field and id names differ, and
    // both the annotation and this lookup use loadedTip.
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadingTip'");
    target.loadingTip = finder.castView(view, R.id.loadedTip, "field 'loadingTip'");
  }

  @Override public void unbind(T target) {
    target.designList = null;
    target.constructionList = null;
    target.loadingTip = null;
  }
}
