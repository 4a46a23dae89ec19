/*
 * Binds mUrl to the first info line and hooks the open and share buttons to openUrl and shareUrl,
 * calling the parent binder first. unbind clears only mUrl; the click listeners stay on the views.
 */
package com.zalnelin.qrcodereader.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnelin.qrcodereader.R;

public class WeblinkInfoFragment$$ViewBinder<T extends WeblinkInfoFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.fragment_info_first, "field 'mUrl'");
    target.mUrl = finder.castView(view, R.id.fragment_info_first, "field 'mUrl'");
    view = finder.findRequiredView(source, R.id.fragment_weblink_info_open_url, "method 'openUrl'");
    // DebouncingOnClickListener drops clicks that arrive before its reset, posted after the first
    // click, has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openUrl();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_weblink_info_share, "method 'shareUrl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareUrl();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mUrl = null;
  }
}
