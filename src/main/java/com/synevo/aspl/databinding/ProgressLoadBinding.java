/*
 * Wraps the progress_load layout, whose root is a single CardView, in a ViewBinding. The inflate
 * overloads build the view tree and hand it to bind, which casts the root and exposes it as both
 * getRoot and frame.
 */
package com.synevo.aspl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.synevo.aspl.R;

public final class ProgressLoadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView frame;

  private ProgressLoadBinding(@NonNull CardView rootView, @NonNull CardView frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false lets parent supply layout params without adding the view; adding
    // happens only in the check below.
    View root = inflater.inflate(R.layout.progress_load, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLoadBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the frame, so both fields hold the same CardView; a root of any other
    // type throws ClassCastException.
    CardView frame = (CardView) rootView;

    return new ProgressLoadBinding((CardView) rootView, frame);
  }
}
