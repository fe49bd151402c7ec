/*
 * Shows a profile's ratings in a full-height bottom sheet with a cancel button. The constructor
 * receives the profile. Once the view exists, the profile's rating list goes into a RatingAdapter
 * attached to the list view. Once the dialog shows, the sheet is stretched and expanded. A sheet
 * created without a profile closes at once.
 */
package com.quavilia.cabtifydriver.BottomSheets;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavilia.cabtifydriver.Adapter.RatingAdapter;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.databinding.RatingbottomsheetBinding;
import com.quavilia.cabtifydriver.model.ProfileModel.ProfileRoot;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RatingDetailBottomsheet extends BottomSheetDialogFragment {

    private RatingbottomsheetBinding binding;

    /**
     * Source of the rating list; it is null only after the no-argument constructor.
     */
    private ProfileRoot profileRoot;
    private RatingAdapter ratingAdapter;

    /** For the framework, which recreates a shown sheet without its profile: it then closes. */
    public RatingDetailBottomsheet() {
    }

    public RatingDetailBottomsheet(ProfileRoot profileRoot)
    {
        this.profileRoot = profileRoot;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without the container; the framework adds the returned root to the dialog.
        binding = RatingbottomsheetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Closing here keeps the adapter from reading ratings from a null profile.
        if (profileRoot == null) {
            dismiss();
            return;
        }

        // The adapter is built only after the null check, so it always receives the profile's
        // list.
        ratingAdapter = new RatingAdapter(requireContext(),profileRoot.getRatings().getList());
        binding.ratingList.setAdapter(ratingAdapter);


        binding.cancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflates its own copy of the layout as the dialog content, apart from the binding. The
        // sheet behavior comes from that content's parent.
        View contentView = View.inflate(getContext(), R.layout.ratingbottomsheet, null);
        dialog.setContentView(contentView);
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setHideable(true);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        // The lookup waits for show, because the sheet container exists only once the dialog has
        // built its views.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            View bottomSheet = bottomSheetDialog.findViewById(ai.garvevel.navigation.ui.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                setupFullHeight(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    /**
     * MATCH_PARENT lets the expanded state fill the screen rather than stop at the content's
     * height.
     */
    private void setupFullHeight(View bottomSheet) {
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        bottomSheet.setLayoutParams(layoutParams);
    }


    @Override
    public int getTheme() {
        return R.style.RideHistoryBottomSheetDialogTheme;
    }
}
