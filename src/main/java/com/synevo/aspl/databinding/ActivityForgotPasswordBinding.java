/*
 * Binds the password-change layout. inflate builds activity_forgot_password and calls bind, which
 * finds the two password fields, the back control and the submit button and fails fast if any is
 * absent. AccountTest types into ed_password and ed_c_password and clicks tv_submit through these
 * same ids.
 */
package com.synevo.aspl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.aspl.R;
import com.synevo.aspl.fonts.ButtonSemiBold;
import com.synevo.aspl.fonts.TextView_Bold;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCPassword;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final TextView_Bold ivBack;

  @NonNull
  public final ButtonSemiBold tvSubmit;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText edCPassword, @NonNull EditText edPassword, @NonNull TextView_Bold ivBack, @NonNull ButtonSemiBold tvSubmit) {
    this.rootView = rootView;
    this.edCPassword = edCPassword;
    this.edPassword = edPassword;
    this.ivBack = ivBack;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root params come from the XML alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view manually after inflating keeps one code path for both attach choices. It
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and only the first missing view is reported, even when several
    // are absent.
    missingId: {
      id = R.id.ed_c_password;
      EditText edCPassword = ViewBindings.findChildViewById(rootView, id);
      if (edCPassword == null) {
        break missingId;
      }

      id = R.id.ed_password;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      TextView_Bold ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      ButtonSemiBold tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The cast requires the root to be a
      // LinearLayout.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, edCPassword, edPassword, ivBack, tvSubmit);
    }
    // The resource name turns a bare int id into a readable message for the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
