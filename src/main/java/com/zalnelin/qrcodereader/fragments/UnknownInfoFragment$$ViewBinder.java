/*
 * Wires UnknownInfoFragment's three TextView fields to the first, second and third info lines
 * after the parent binder has run, and nulls them on unbind. findRequiredView throws when an id is
 * absent from the inflated view, naming the quoted field in its message, and castView converts the
 * found view to the field's type.
 */
package com.zalnelin.qrcodereader.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnelin.qrcodereader.R;

public class UnknownInfoFragment$$ViewBinder<T extends UnknownInfoFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.fragment_info_first, "field 'mFirst'");
    target.mFirst = finder.castView(view, R.id.fragment_info_first, "field 'mFirst'");
    view = finder.findRequiredView(source, R.id.fragment_info_second, "field 'mSecond'");
    target.mSecond = finder.castView(view, R.id.fragment_info_second, "field 'mSecond'");
    view = finder.findRequiredView(source, R.id.fragment_info_third, "field 'mThird'");
    target.mThird = finder.castView(view, R.id.fragment_info_third, "field 'mThird'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mFirst = null;
    target.mSecond = null;
    target.mThird = null;
  }
}
