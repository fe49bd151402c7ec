/*
 * Shows a bottom sheet with the driver's vehicle details taken from the ProfileRoot passed to its
 * constructor. onCreateDialog builds the dialog with the theme from getTheme. Once the dialog is
 * shown, it stretches the sheet to full height and expands it. onCreateView inflates the view
 * binding, and onViewCreated then fills its text views and wires the cancel button.
 */
package com.quavilia.cabtifydriver.BottomSheets;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.databinding.VehiceldetailbottomsheetlayoutBinding;
import com.quavilia.cabtifydriver.model.ProfileModel.ProfileRoot;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class VehicleDetailBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView and read in onViewCreated, which the fragment runs afterwards.
     */
    private VehiceldetailbottomsheetlayoutBinding binding;

    /**
     * Source of every value shown; when null, onViewCreated dismisses the sheet instead.
     */
    ProfileRoot profileRoot;

    /** For the framework, which recreates a shown sheet without its profile: it then closes. */
    public VehicleDetailBottomSheet() {
    }

    /**
     * The profile is held only in this field, not in fragment arguments.
     */
    public VehicleDetailBottomSheet(ProfileRoot profileRoot) {
        this.profileRoot = profileRoot;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = VehiceldetailbottomsheetlayoutBinding.inflate(getLayoutInflater());


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stops before any view is filled, since every line below reads through profileRoot.
        if (profileRoot == null) {
            dismiss();
            return;
        }

        binding.carColor.setText(profileRoot.getVehicleDetails().getColor());
        binding.carName.setText(profileRoot.getVehicleDetails().getCategory().getName());
        // Numbers go through String.valueOf because TextView.setText(int) would treat them as
        // string resource ids.
        binding.seatingSpace.setText(String.valueOf(profileRoot.getVehicleDetails().getCategory().getSeatingSpace()));
        // Joins three fields with single spaces, e.g. year 2019, make X and model Y show as "2019
        // X Y".
        binding.carModel.setText(profileRoot.getVehicleDetails().getYear()+" "+profileRoot.getVehicleDetails().getMake()+" "+profileRoot.getVehicleDetails().getModel());
        binding.plateNumber.setText(profileRoot.getVehicleDetails().getPlateNumber());
        binding.engineCC.setText(String.valueOf(profileRoot.getVehicleDetails().getEngineCC()));
        binding.status.setText(profileRoot.getVehicleDetails().getStatus());


        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflate the layout for the Bottom Sheet
        View contentView = View.inflate(getContext(), R.layout.profilebottomsheetlayout, null);
        dialog.setContentView(contentView);

        // Allow the bottom sheet to be hidden
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setHideable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        // The listener runs once the dialog is shown, when its sheet container can be looked up;
        // the null check skips resizing if that view is absent.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                // Set the height of the bottom sheet to fill the parent (full screen)
                setupFullHeight(bottomSheet);
                // Expanding after the height change opens the sheet at its full size rather than
                // at a peek height.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    /**
     * Overwrites the height in the view's existing layout params and sets them back so the sheet
     * is laid out again at its parent's height.
     */
    private void setupFullHeight(View bottomSheet) {
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT; // Full screen height
        bottomSheet.setLayoutParams(layoutParams);
    }

    @Override
    public int getTheme() {
        // Style handed to the BottomSheetDialog created in onCreateDialog.
        return R.style.RideHistoryBottomSheetDialogTheme;
    }
}
