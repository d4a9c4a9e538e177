/*
 * Binds the profile layout: first and last name, mobile number, email, parent mobile number and
 * the back control. inflate builds activity_profile and hands it to bind. bind looks up each view
 * in the order the fields are declared and constructs the binding only when all six exist.
 * AccountTest reads the text of these ids after the access check to verify the stored details are
 * shown.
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
import com.synevo.aspl.fonts.TextView_Bold;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edParentMobileNumber;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final TextView_Bold ivBack;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final EditText mobileNumber;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText edEmail, @NonNull EditText edParentMobileNumber, @NonNull EditText firstName, @NonNull TextView_Bold ivBack, @NonNull EditText lastName, @NonNull EditText mobileNumber) {
    this.rootView = rootView;
    this.edEmail = edEmail;
    this.edParentMobileNumber = edParentMobileNumber;
    this.firstName = firstName;
    this.ivBack = ivBack;
    this.lastName = lastName;
    this.mobileNumber = mobileNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, which leaves the root detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating. A true attachToParent with a null parent fails at
    // addView rather than here.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which id the exception reports when more than one view is
    // missing.
    missingId: {
      id = R.id.ed_email;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_parent_mobile_number;
      EditText edParentMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edParentMobileNumber == null) {
        break missingId;
      }

      // firstName, lastName and mobileNumber are resolved by camel-case ids, while the other views
      // use snake-case ids. The id constants must match the XML exactly.
      id = R.id.firstName;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      TextView_Bold ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      EditText mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      // Every view now exists. The root must be a LinearLayout, or the cast throws.
      return new ActivityProfileBinding((LinearLayout) rootView, edEmail, edParentMobileNumber, firstName, ivBack, lastName, mobileNumber);
    }
    // Converts the id of the view that could not be found into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
