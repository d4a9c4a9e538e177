/*
 * Binds the login layout: the remember-me checkbox, the mobile and password fields and the login
 * button. inflate builds activity_login and passes it to bind. bind returns the filled object or
 * throws naming the first absent view. AppHarness drives login through the edMobile, ed_password
 * and tv_login ids that bind resolves here.
 */
package com.synevo.aspl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.aspl.R;
import com.synevo.aspl.fonts.ButtonBold;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkRememberMe;

  @NonNull
  public final EditText edMobile;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final ButtonBold tvLogin;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkRememberMe, @NonNull EditText edMobile, @NonNull EditText edPassword, @NonNull ButtonBold tvLogin) {
    this.rootView = rootView;
    this.checkRememberMe = checkRememberMe;
    this.edMobile = edMobile;
    this.edPassword = edPassword;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the root, typically via
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. The parent only receives the view below, when attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: any null lookup breaks out with id set to that
    // view's id.
    missingId: {
      id = R.id.checkRememberMe;
      CheckBox checkRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (checkRememberMe == null) {
        break missingId;
      }

      id = R.id.edMobile;
      EditText edMobile = ViewBindings.findChildViewById(rootView, id);
      if (edMobile == null) {
        break missingId;
      }

      id = R.id.ed_password;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      ButtonBold tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // All four views were found, so every public field is non-null from here on.
      return new ActivityLoginBinding((LinearLayout) rootView, checkRememberMe, edMobile, edPassword, tvLogin);
    }
    // The message is built only on failure, using the id of the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
