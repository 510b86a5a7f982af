/*
 * Builds a typed holder for the personal info layout. It exposes a toolbar; a ConstraintLayout and
 * an AppCompatTextView each for account, ID, name, phone and section; and two further containers.
 * Both inflate overloads inflate R.layout.activity_personage_info and finish in bind. bind
 * performs thirteen lookups in field order and either constructs an instance with every field set
 * or throws on the first absent ID. Fields are final and assigned only in the private constructor.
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
import com.melleria.interior.widget.InteriorToolBar;

public final class ActivityPersonageInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteriorToolBar interiorToolBar;

  @NonNull
  public final ConstraintLayout personageAccountLayout;

  @NonNull
  public final AppCompatTextView personageAccountText;

  @NonNull
  public final ConstraintLayout personageIDLayout;

  @NonNull
  public final AppCompatTextView personageIDText;

  @NonNull
  public final ConstraintLayout personageNameLayout;

  @NonNull
  public final AppCompatTextView personageNameText;

  @NonNull
  public final ConstraintLayout personageOneLayout;

  @NonNull
  public final ConstraintLayout personagePhoneLayout;

  @NonNull
  public final AppCompatTextView personagePhoneText;

  @NonNull
  public final ConstraintLayout personageSectionLayout;

  @NonNull
  public final AppCompatTextView personageSectionText;

  @NonNull
  public final ConstraintLayout settingTwoLayout;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only after every
   * lookup succeeded.
   */
  private ActivityPersonageInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteriorToolBar interiorToolBar, @NonNull ConstraintLayout personageAccountLayout,
      @NonNull AppCompatTextView personageAccountText,
      @NonNull ConstraintLayout personageIDLayout, @NonNull AppCompatTextView personageIDText,
      @NonNull ConstraintLayout personageNameLayout,
      @NonNull AppCompatTextView personageNameText,
      @NonNull ConstraintLayout personageOneLayout,
      @NonNull ConstraintLayout personagePhoneLayout,
      @NonNull AppCompatTextView personagePhoneText,
      @NonNull ConstraintLayout personageSectionLayout,
      @NonNull AppCompatTextView personageSectionText,
      @NonNull ConstraintLayout settingTwoLayout) {
    this.rootView = rootView;
    this.interiorToolBar = interiorToolBar;
    this.personageAccountLayout = personageAccountLayout;
    this.personageAccountText = personageAccountText;
    this.personageIDLayout = personageIDLayout;
    this.personageIDText = personageIDText;
    this.personageNameLayout = personageNameLayout;
    this.personageNameText = personageNameText;
    this.personageOneLayout = personageOneLayout;
    this.personagePhoneLayout = personagePhoneLayout;
    this.personagePhoneText = personagePhoneText;
    this.personageSectionLayout = personageSectionLayout;
    this.personageSectionText = personageSectionText;
    this.settingTwoLayout = settingTwoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without adding the view.
    // The addView below attaches on request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_personage_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonageInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. A new view needs its own
      // lookup before the return and must be passed in the matching constructor position.
      id = R.id.interiorToolBar;
      InteriorToolBar interiorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (interiorToolBar == null) {
        break missingId;
      }

      id = R.id.personageAccountLayout;
      ConstraintLayout personageAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (personageAccountLayout == null) {
        break missingId;
      }

      id = R.id.personageAccountText;
      AppCompatTextView personageAccountText = ViewBindings.findChildViewById(rootView, id);
      if (personageAccountText == null) {
        break missingId;
      }

      id = R.id.personageIDLayout;
      ConstraintLayout personageIDLayout = ViewBindings.findChildViewById(rootView, id);
      if (personageIDLayout == null) {
        break missingId;
      }

      id = R.id.personageIDText;
      AppCompatTextView personageIDText = ViewBindings.findChildViewById(rootView, id);
      if (personageIDText == null) {
        break missingId;
      }

      id = R.id.personageNameLayout;
      ConstraintLayout personageNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (personageNameLayout == null) {
        break missingId;
      }

      id = R.id.personageNameText;
      AppCompatTextView personageNameText = ViewBindings.findChildViewById(rootView, id);
      if (personageNameText == null) {
        break missingId;
      }

      // personageOneLayout and settingTwoLayout have no text view beside them here, but they are
      // checked like the others, so removing either from the layout makes bind throw.
      id = R.id.personageOneLayout;
      ConstraintLayout personageOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (personageOneLayout == null) {
        break missingId;
      }

      id = R.id.personagePhoneLayout;
      ConstraintLayout personagePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (personagePhoneLayout == null) {
        break missingId;
      }

      id = R.id.personagePhoneText;
      AppCompatTextView personagePhoneText = ViewBindings.findChildViewById(rootView, id);
      if (personagePhoneText == null) {
        break missingId;
      }

      id = R.id.personageSectionLayout;
      ConstraintLayout personageSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (personageSectionLayout == null) {
        break missingId;
      }

      id = R.id.personageSectionText;
      AppCompatTextView personageSectionText = ViewBindings.findChildViewById(rootView, id);
      if (personageSectionText == null) {
        break missingId;
      }

      id = R.id.settingTwoLayout;
      ConstraintLayout settingTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingTwoLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityPersonageInfoBinding((ConstraintLayout) rootView, interiorToolBar,
          personageAccountLayout, personageAccountText, personageIDLayout, personageIDText,
          personageNameLayout, personageNameText, personageOneLayout, personagePhoneLayout,
          personagePhoneText, personageSectionLayout, personageSectionText, settingTwoLayout);
    }
    // For example, if personagePhoneText is absent, nine lookups pass and the tenth breaks. The
    // message names personagePhoneText even when later views are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
