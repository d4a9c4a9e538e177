/*
 * Binds the send_message_dialog layout, a ConstraintLayout root with three required children, to
 * typed fields. inflate builds the tree and passes it to bind. bind looks up each child by id in a
 * fixed order and either returns a filled binding or throws naming the first id it could not find.
 */
package com.synevo.aspl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.aspl.R;

public final class SendMessageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWhitebg;

  @NonNull
  public final LinearLayout llRhr;

  @NonNull
  public final TextView tvOk;

  private SendMessageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWhitebg, @NonNull LinearLayout llRhr, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.clWhitebg = clWhitebg;
    this.llRhr = llRhr;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.send_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMessageDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cl_whitebg;
      // The lookup searches below the root; id is set before each lookup, so after a break it
      // still holds the id that failed.
      ConstraintLayout clWhitebg = ViewBindings.findChildViewById(rootView, id);
      if (clWhitebg == null) {
        break missingId;
      }

      id = R.id.ll_rhr;
      LinearLayout llRhr = ViewBindings.findChildViewById(rootView, id);
      if (llRhr == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // All three children were found; the root must itself be a ConstraintLayout or this cast
      // throws.
      return new SendMessageDialogBinding((ConstraintLayout) rootView, clWhitebg, llRhr, tvOk);
    }
    // For example, if only tvOk is missing, the message ends in the full resource name of
    // R.id.tvOk in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
