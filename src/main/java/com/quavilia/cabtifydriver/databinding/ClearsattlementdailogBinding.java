/*
 * Binds the clearsattlementdailog layout to its root LinearLayout and two buttons,
 * PayViaMobileMoney and PayViaWallet. Either inflate method inflates the layout detached and, if
 * asked, adds it to the given parent before handing the root to bind. bind is the single place
 * instances are built, and it refuses to build one unless both buttons are found.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;

public final class ClearsattlementdailogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton PayViaMobileMoney;

  @NonNull
  public final AppCompatButton PayViaWallet;

  /**
   * Private constructor; both button fields are non-null because bind passes them only after null
   * checks.
   */
  private ClearsattlementdailogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton PayViaMobileMoney, @NonNull AppCompatButton PayViaWallet) {
    this.rootView = rootView;
    this.PayViaMobileMoney = PayViaMobileMoney;
    this.PayViaWallet = PayViaWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearsattlementdailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearsattlementdailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clearsattlementdailog, parent, false);
    // A true attachToParent with a null parent fails here, so callers asking for attachment must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearsattlementdailogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The mobile money button is looked up first, so if both are absent only its id reaches the
    // exception message.
    missingId: {
      id = R.id.Pay_via_Mobile_Money;
      AppCompatButton PayViaMobileMoney = ViewBindings.findChildViewById(rootView, id);
      if (PayViaMobileMoney == null) {
        break missingId;
      }

      id = R.id.Pay_Via_Wallet;
      AppCompatButton PayViaWallet = ViewBindings.findChildViewById(rootView, id);
      if (PayViaWallet == null) {
        break missingId;
      }

      return new ClearsattlementdailogBinding((LinearLayout) rootView, PayViaMobileMoney,
          PayViaWallet);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
