/*
 * Binds the delegate_system_data_modification layout to typed fields: four text views and a
 * UserRightsButtons. Both inflate overloads end in bind, which resolves each id below the given
 * root and throws on the first one it cannot find. Otherwise bind passes all five views with the
 * root to the private constructor. Instances expose the views as final public fields and the root
 * through getRoot.
 */
package com.melleria.interior.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melleria.interior.R;
import com.melleria.interior.widget.UserRightsButtons;

public final class DelegateSystemDataModificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView systemDataApplicantName;

  @NonNull
  public final AppCompatTextView systemDataApplicantTime;

  @NonNull
  public final AppCompatTextView systemDataProject;

  @NonNull
  public final AppCompatTextView systemDataStatus;

  @NonNull
  public final UserRightsButtons systemDataUserRights;

  private DelegateSystemDataModificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView systemDataApplicantName,
      @NonNull AppCompatTextView systemDataApplicantTime, @NonNull AppCompatTextView systemDataProject,
      @NonNull AppCompatTextView systemDataStatus, @NonNull UserRightsButtons systemDataUserRights) {
    this.rootView = rootView;
    this.systemDataApplicantName = systemDataApplicantName;
    this.systemDataApplicantTime = systemDataApplicantTime;
    this.systemDataProject = systemDataProject;
    this.systemDataStatus = systemDataStatus;
    this.systemDataUserRights = systemDataUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root is inflated without layout params from any container; the
   * result is detached, and the caller must add getRoot() to a view group itself.
   */
  @NonNull
  public static DelegateSystemDataModificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to build the root's layout params. Attaching
   * is done here with addView, so that bind always receives the inflated root rather than the
   * parent.
   */
  @NonNull
  public static DelegateSystemDataModificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_system_data_modification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateSystemDataModificationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // Each step stores the id before looking it up, so when the block is left early the id still
    // names the view that was absent. With systemDataProject missing, the two views before it were
    // found and the last two are never looked up.
    missingId: {
      id = R.id.systemDataApplicantName;
      AppCompatTextView systemDataApplicantName = ViewBindings.findChildViewById(rootView, id);
      if (systemDataApplicantName == null) {
        break missingId;
      }

      id = R.id.systemDataApplicantTime;
      AppCompatTextView systemDataApplicantTime = ViewBindings.findChildViewById(rootView, id);
      if (systemDataApplicantTime == null) {
        break missingId;
      }

      id = R.id.systemDataProject;
      AppCompatTextView systemDataProject = ViewBindings.findChildViewById(rootView, id);
      if (systemDataProject == null) {
        break missingId;
      }

      id = R.id.systemDataStatus;
      AppCompatTextView systemDataStatus = ViewBindings.findChildViewById(rootView, id);
      if (systemDataStatus == null) {
        break missingId;
      }

      id = R.id.systemDataUserRights;
      UserRightsButtons systemDataUserRights = ViewBindings.findChildViewById(rootView, id);
      if (systemDataUserRights == null) {
        break missingId;
      }

      return new DelegateSystemDataModificationBinding((ConstraintLayout) rootView,
          systemDataApplicantName, systemDataApplicantTime, systemDataProject, systemDataStatus,
          systemDataUserRights);
    }
    // Resolves that id to its resource name, which becomes the tail of the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
