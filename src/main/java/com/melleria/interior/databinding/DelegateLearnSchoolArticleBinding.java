/*
 * Binds a list-item layout with an article info line, an article title and a UserRightsButtons
 * widget to typed fields. Inflation through either inflate overload uses
 * R.layout.delegate_learn_school_article and ends in bind. bind checks the three children and
 * throws on the first one that is missing.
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

/**
 * The rights widget is exposed under the name carListUserRights. Callers must use that name, even
 * though the other fields are named after the article.
 */
public final class DelegateLearnSchoolArticleBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this layout's top-level view must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView articleInfo;

  @NonNull
  public final AppCompatTextView articleTitle;

  @NonNull
  public final UserRightsButtons carListUserRights;

  private DelegateLearnSchoolArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView articleInfo, @NonNull AppCompatTextView articleTitle,
      @NonNull UserRightsButtons carListUserRights) {
    this.rootView = rootView;
    this.articleInfo = articleInfo;
    this.articleTitle = articleTitle;
    this.carListUserRights = carListUserRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateLearnSchoolArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static DelegateLearnSchoolArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_learn_school_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateLearnSchoolArticleBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block to the error path, so the constructor is never
    // called with a null view.
    missingId: {
      id = R.id.articleInfo;
      AppCompatTextView articleInfo = ViewBindings.findChildViewById(rootView, id);
      if (articleInfo == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      AppCompatTextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.carListUserRights;
      UserRightsButtons carListUserRights = ViewBindings.findChildViewById(rootView, id);
      if (carListUserRights == null) {
        break missingId;
      }

      // Reached only when articleInfo, articleTitle and carListUserRights were all found.
      return new DelegateLearnSchoolArticleBinding((ConstraintLayout) rootView, articleInfo,
          articleTitle, carListUserRights);
    }
    // Example: if articleTitle is absent, id is R.id.articleTitle at this point, and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
