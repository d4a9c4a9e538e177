/*
 * Binds the tracking layout: the back control, the mobile number field, the spinner, the two limit
 * text views and the submit button. inflate builds activity_track_location and passes it to bind.
 * bind finds every child by id and returns the binding or throws for the first one absent. getRoot
 * gives back the LinearLayout the lookups started from.
 */
package com.synevo.aspl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.aspl.R;
import com.synevo.aspl.fonts.Round_button;
import com.synevo.aspl.fonts.TextView_Bold;
import com.synevo.aspl.fonts.TextView_Regular;

public final class ActivityTrackLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView_Bold ivBack;

  @NonNull
  public final EditText mobileNumber;

  /**
   * A plain Spinner, so the adapter set on it decides how its rows are drawn.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView_Regular tvDailyLimit;

  @NonNull
  public final TextView_Regular tvRemainMessage;

  @NonNull
  public final Round_button tvSubmit;

  private ActivityTrackLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView_Bold ivBack, @NonNull EditText mobileNumber, @NonNull Spinner spinner, @NonNull TextView_Regular tvDailyLimit, @NonNull TextView_Regular tvRemainMessage, @NonNull Round_button tvSubmit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mobileNumber = mobileNumber;
    this.spinner = spinner;
    this.tvDailyLimit = tvDailyLimit;
    this.tvRemainMessage = tvRemainMessage;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form passes no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in both cases, and then adds the view when attachToParent is true. The
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_track_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackLocationBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first missing view. Lookups after it are skipped, and id keeps the failing
    // value.
    missingId: {
      id = R.id.iv_back;
      TextView_Bold ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      EditText mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // tvDailyLimit and tvRemainMessage are required like the rest, so a layout without them
      // cannot be bound even if the screen never sets their text.
      id = R.id.tvDailyLimit;
      TextView_Regular tvDailyLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyLimit == null) {
        break missingId;
      }

      id = R.id.tvRemainMessage;
      TextView_Regular tvRemainMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainMessage == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      Round_button tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast assumes the root of the layout is a
      // LinearLayout.
      return new ActivityTrackLocationBinding((LinearLayout) rootView, ivBack, mobileNumber, spinner, tvDailyLimit, tvRemainMessage, tvSubmit);
    }
    // The resource name of the failing id goes into the NullPointerException message, so a layout
    // mismatch is easy to locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
