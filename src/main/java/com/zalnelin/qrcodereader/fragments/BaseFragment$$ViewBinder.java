/*
 * Binds BaseFragment's three view fields to their views by id and nulls them again on unbind; the
 * creation-date field is bound to the history_item_text id.
 */
package com.zalnelin.qrcodereader.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnelin.qrcodereader.R;

public class BaseFragment$$ViewBinder<T extends BaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source; castView casts to the field's type,
    // and the string names the field in that error.
    view = finder.findRequiredView(source, R.id.history_item_text, "field 'mCreationDate'");
    target.mCreationDate = finder.castView(view, R.id.history_item_text, "field 'mCreationDate'");
    view = finder.findRequiredView(source, R.id.history_item_type, "field 'mItemType'");
    target.mItemType = finder.castView(view, R.id.history_item_type, "field 'mItemType'");
    view = finder.findRequiredView(source, R.id.history_item_thumb, "field 'mItemThumb'");
    target.mItemThumb = finder.castView(view, R.id.history_item_thumb, "field 'mItemThumb'");
  }

  @Override public void unbind(T target) {
    target.mCreationDate = null;
    target.mItemType = null;
    target.mItemThumb = null;
  }
}
