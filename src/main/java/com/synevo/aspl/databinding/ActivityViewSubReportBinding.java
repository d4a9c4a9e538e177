/*
 * Binds the history layout: the number filter, the two date texts, the back control, the radio
 * group with its second button and the list. inflate builds activity_view_sub_report and calls
 * bind. bind returns the binding only when all seven views are found. ViewSubReportAct uses these
 * fields to attach its listeners and to decide which history to show.
 */
package com.synevo.aspl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.aspl.R;
import com.synevo.aspl.fonts.TextView_Bold;
import com.synevo.aspl.fonts.TextView_Regular;

public final class ActivityViewSubReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ViewSubReportAct watches this field and rebuilds the list on every change.
   */
  @NonNull
  public final EditText edSuspectNumber;

  /**
   * fromDate and toDate are text views that open a date picker when clicked. They display the
   * chosen date rather than accept typed input.
   */
  @NonNull
  public final TextView_Regular fromDate;

  @NonNull
  public final TextView_Bold ivBack;

  /**
   * Only this button of the group is bound. ViewSubReportAct treats it being checked as the
   * sent-history choice and anything else as received.
   */
  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView rvViewList;

  @NonNull
  public final TextView_Regular toDate;

  private ActivityViewSubReportBinding(@NonNull LinearLayout rootView, @NonNull EditText edSuspectNumber, @NonNull TextView_Regular fromDate, @NonNull TextView_Bold ivBack, @NonNull RadioButton radioButton2, @NonNull RadioGroup radioGroup, @NonNull RecyclerView rvViewList, @NonNull TextView_Regular toDate) {
    this.rootView = rootView;
    this.edSuspectNumber = edSuspectNumber;
    this.fromDate = fromDate;
    this.ivBack = ivBack;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.rvViewList = rvViewList;
    this.toDate = toDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewSubReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewSubReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The view is added below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_sub_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewSubReportBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go in field order. The first null ends the block with id still holding the id
    // that failed.
    missingId: {
      id = R.id.ed_suspect_number;
      EditText edSuspectNumber = ViewBindings.findChildViewById(rootView, id);
      if (edSuspectNumber == null) {
        break missingId;
      }

      id = R.id.fromDate;
      TextView_Regular fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      TextView_Bold ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // rv_view_list has no layout manager here. ViewSubReportAct sets a LinearLayoutManager
      // before any adapter is attached.
      id = R.id.rv_view_list;
      RecyclerView rvViewList = ViewBindings.findChildViewById(rootView, id);
      if (rvViewList == null) {
        break missingId;
      }

      id = R.id.toDate;
      TextView_Regular toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      // All seven views were found. The root cast requires a LinearLayout.
      return new ActivityViewSubReportBinding((LinearLayout) rootView, edSuspectNumber, fromDate, ivBack, radioButton2, radioGroup, rvViewList, toDate);
    }
    // Looks up the name of the missing id so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
