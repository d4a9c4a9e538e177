/*
 * Gives typed access to the views of activity_detail. inflate creates the layout and hands it to
 * bind. bind finds each required child by id and builds the object, and getRoot returns the
 * LinearLayout it was built on. Callers then reach the copy and share buttons, the inner layout
 * and the five text fields through the public fields, without further lookups.
 */
package com.synevo.aspl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.aspl.R;
import com.synevo.aspl.fonts.ButtonBold;
import com.synevo.aspl.fonts.TextView_Regular;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonBold btnCopy;

  @NonNull
  public final ButtonBold btnShare;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView_Regular tvDate;

  @NonNull
  public final TextView_Regular tvLocation;

  @NonNull
  public final TextView_Regular tvName;

  @NonNull
  public final TextView_Regular tvNumber;

  @NonNull
  public final TextView_Regular tvTime;

  private ActivityDetailBinding(@NonNull LinearLayout rootView, @NonNull ButtonBold btnCopy, @NonNull ButtonBold btnShare, @NonNull LinearLayout mainLayout, @NonNull TextView_Regular tvDate, @NonNull TextView_Regular tvLocation, @NonNull TextView_Regular tvName, @NonNull TextView_Regular tvNumber, @NonNull TextView_Regular tvTime) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.mainLayout = mainLayout;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself when asked. This means attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. When a view is missing, the break leaves the block with
    // id still naming that view, and later views are not looked up.
    missingId: {
      id = R.id.btnCopy;
      // findChildViewById searches the children under rootView, so a view with this id elsewhere
      // in the window does not count.
      ButtonBold btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ButtonBold btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView_Regular tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView_Regular tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView_Regular tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView_Regular tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView_Regular tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout. Binding any other kind of view throws
      // ClassCastException here, after all eight lookups have succeeded.
      return new ActivityDetailBinding((LinearLayout) rootView, btnCopy, btnShare, mainLayout, tvDate, tvLocation, tvName, tvNumber, tvTime);
    }
    // Converts the failing id into its full resource name, for example com.synevo.aspl:id/tv_date,
    // so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
