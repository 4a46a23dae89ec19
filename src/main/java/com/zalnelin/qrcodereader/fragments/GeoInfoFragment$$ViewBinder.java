/*
 * Wires GeoInfoFragment to its layout. Four view fields are looked up by id and cast, and two
 * buttons get click listeners that call openUrl and shareUrl. Each lookup uses findRequiredView,
 * so a missing id fails the bind. unbind clears only the view fields, and the click listeners stay
 * on their views.
 */
package com.zalnelin.qrcodereader.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnelin.qrcodereader.R;

public class GeoInfoFragment$$ViewBinder<T extends GeoInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.history_item_text, "field 'mCreationDate'");
    target.mCreationDate = finder.castView(view, R.id.history_item_text, "field 'mCreationDate'");
    view = finder.findRequiredView(source, R.id.fragment_geo_info_map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.fragment_geo_info_map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.history_item_type, "field 'mItemType'");
    target.mItemType = finder.castView(view, R.id.history_item_type, "field 'mItemType'");
    view = finder.findRequiredView(source, R.id.history_item_thumb, "field 'mItemThumb'");
    target.mItemThumb = finder.castView(view, R.id.history_item_thumb, "field 'mItemThumb'");
    view = finder.findRequiredView(source, R.id.fragment_weblink_info_open_url, "method 'openUrl'");
    // The debouncing listener ignores clicks that arrive right after one was just handled, which
    // guards against a double tap starting two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is final so that the anonymous listener can capture it.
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

  /**
   * Clears the references so the fragment holds no views after it is unbound.
   */
  @Override public void unbind(T target) {
    target.mCreationDate = null;
    target.mMapView = null;
    target.mItemType = null;
    target.mItemThumb = null;
  }
}
