/*
 * Shows one past ride's details in a full-height bottom sheet with a map. onViewCreated fills the
 * text views from the RootRideDetail passed in and stores pickup and drop-off coordinates, read
 * from ride actions 2 and 4, in fields. onMapReady, the map's async callback, reads those fields
 * to place two markers, center the camera and request a route polyline. Static helpers turn UTC
 * ISO stamps into local display times and hour-minute-second gaps, and compute straight-line
 * distance with the haversine formula. onCreateDialog expands the sheet to the full window when it
 * is shown.
 */
package com.quavilia.cabtifydriver.BottomSheets;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.databinding.RidehistorybottomsheetlayoutBinding;
import com.quavilia.cabtifydriver.location.GetPathFromLocation;
import com.quavilia.cabtifydriver.model.RideDetail.RootRideDetail;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The ride arrives through the constructor, not through arguments, so a sheet rebuilt by the
 * framework has no ride and closes itself in onViewCreated.
 */
public class RideHistoryDetailBottomSheet extends BottomSheetDialogFragment implements OnMapReadyCallback {
    /**
     * Null only when built by the no-argument constructor. Every read in onViewCreated comes after
     * the null check.
     */
    private final RootRideDetail rootRideDetail;
    private RidehistorybottomsheetlayoutBinding binding;
    /**
     * Filled in onViewCreated and read in onMapReady. Index 0 of a coordinate array is taken as
     * latitude and index 1 as longitude. Each pair falls back to 0,0 when the action list is too
     * short.
     */
    double pickUpLat, pickUpLng, dropOffLat, dropOffLng;
    private GoogleMap mMap;
    /**
     * Mean Earth radius, so calculateDistance returns kilometres.
     */
    private static final double EARTH_RADIUS_KM = 6371;

    /** For the framework, which recreates the sheet without its ride: onViewCreated closes it. */
    public RideHistoryDetailBottomSheet() {
        this(null);
    }

    public RideHistoryDetailBottomSheet(RootRideDetail rootRideDetail) {
        this.rootRideDetail = rootRideDetail;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view itself, and the dialog
        // attaches it.
        binding = RidehistorybottomsheetlayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returns before any binding or ride access, so a sheet without a ride never reaches the
        // field reads below.
        if (rootRideDetail == null) {
            dismiss();
            return;
        }
        // The map fragment is looked up in the child manager. If it is not found, getMapAsync is
        // never called, and the markers and route are never drawn.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.historyMapview);
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(this);
        }
        binding.materialTextView2.setText("The ride is " + rootRideDetail.getRide().getStatus());
        binding.passengerName.setText(rootRideDetail.getRide().getPassenger().getFirstName() + " " + rootRideDetail.getRide().getPassenger().getLastName());
        // formatDateTime returns null when the stamp does not parse, and TextView shows null as
        // empty text.
        binding.bookingDate.setText(formatDateTime(rootRideDetail.getRide().getBookingTime()));

        // Estimated addresses come from the original request. A missing pickup or drop-off object
        // leaves its view untouched, while a missing address clears it.
        if (rootRideDetail.getRide().getRideRequest() != null) {
            if (rootRideDetail.getRide().getRideRequest().getPickup() != null) {
                if (rootRideDetail.getRide().getRideRequest().getPickup().getAddress() != null) {
                    binding.estimatePickupAddress.setText(rootRideDetail.getRide().getRideRequest().getPickup().getAddress().getFormattedAddress());
                } else {
                    binding.estimatePickupAddress.setText("");
                }
            }
            if (rootRideDetail.getRide().getRideRequest().getDropoff() != null) {
                if (rootRideDetail.getRide().getRideRequest().getDropoff().getAddress() != null) {
                    binding.estimateDropOffAddress.setText(rootRideDetail.getRide().getRideRequest().getDropoff().getAddress().getFormattedAddress());
                } else {
                    binding.estimateDropOffAddress.setText("");
                }
            }
        }

        // Actual addresses come from the route. These can differ from the estimated ones above.
        if (rootRideDetail.getRide().getRoute().getPickup() != null) {
            if (rootRideDetail.getRide().getRoute().getPickup().getAddress() != null) {
                binding.actualPickUpAddress.setText(rootRideDetail.getRide().getRoute().getPickup().getAddress().getFormattedAddress());
            } else {
                binding.actualPickUpAddress.setText("");
            }
        }
        if (rootRideDetail.getRide().getRoute().getDropoff() != null) {
            if (rootRideDetail.getRide().getRoute().getDropoff().getAddress() != null) {
                binding.actualDropOffAddress.setText(rootRideDetail.getRide().getRoute().getDropoff().getAddress().getFormattedAddress());
            } else {
                binding.actualDropOffAddress.setText("");
            }
        }

        // Ride actions are read by position. Waiting time spans actions 1 to 2, ride time spans
        // actions 3 to 4, and arrival time is action 1's stamp. Each size check guards the highest
        // index used: with three actions, waiting time is shown but ride time is cleared.
        if (rootRideDetail.getRide().getRideActions() != null) {
            if (rootRideDetail.getRide().getRideActions().size() > 2) {
                String duration = calculateDuration(rootRideDetail.getRide().getRideActions().get(1).getTimestamp(), rootRideDetail.getRide().getRideActions().get(2).getTimestamp());
                binding.waitingTime.setText(duration);
                // Logs the server's waiting minutes beside the value computed from the stamps.
                // Only the computed value is displayed.
                Log.d("waitingTime", String.valueOf(rootRideDetail.getRide().getRoute().getWaitingTimeInMinutes()));
            } else {
                binding.waitingTime.setText("");
            }

            if (rootRideDetail.getRide().getRideActions().size() > 4) {
                String duration = calculateDuration(rootRideDetail.getRide().getRideActions().get(3).getTimestamp(), rootRideDetail.getRide().getRideActions().get(4).getTimestamp());
                binding.rideTime.setText(duration);
                Log.d("rideTime", String.valueOf(rootRideDetail.getRide().getRoute().getPickupToDropoffTimeInMinutes()));
            } else {
                binding.rideTime.setText("");
            }

            //Arrival Time
            if (rootRideDetail.getRide().getRideActions().size() > 1) {
                binding.arrivalTime.setText(formatTime(rootRideDetail.getRide().getRideActions().get(1).getTimestamp()));
            } else {
                binding.arrivalTime.setText("");
            }
        }


        // The fare shown is the one without commission, as the currency followed by the amount. If
        // either part is missing, the text is cleared.
        if (rootRideDetail.getRide().getRoute().getFareDetails() != null) {
            if (rootRideDetail.getRide().getRoute().getFareDetails().getCurrency() != null && rootRideDetail.getRide().getRoute().getFareDetails().getFareWithoutCommission() != null) {
                binding.totalAmount.setText(rootRideDetail.getRide().getRoute().getFareDetails().getCurrency() + " " + rootRideDetail.getRide().getRoute().getFareDetails().getFareWithoutCommission());
            } else {
                binding.totalAmount.setText("");
            }
        }

        // A missing route pickup or drop-off shows a single space instead of a time.
        if (rootRideDetail.getRide().getRoute().getPickup() != null) {
            binding.pickUpTime.setText(formatTime(rootRideDetail.getRide().getRoute().getPickup().getTimestamp()));
        } else {
            binding.pickUpTime.setText(" ");
        }
        if (rootRideDetail.getRide().getRoute().getDropoff() != null) {
            binding.dropOffTime.setText(formatTime(rootRideDetail.getRide().getRoute().getDropoff().getTimestamp()));
        } else {
            binding.dropOffTime.setText(" ");
        }

        // Pickup coordinates come from action 2 and drop-off coordinates from action 4, the same
        // actions that end the waiting and ride periods. With fewer actions, each point defaults
        // to 0,0.
        if (rootRideDetail.getRide().getRideActions().size() > 2) {
            pickUpLat = rootRideDetail.getRide().getRideActions().get(2).getLocation().getCoordinates()[0];
            pickUpLng = rootRideDetail.getRide().getRideActions().get(2).getLocation().getCoordinates()[1];
        } else {
            pickUpLat = 0.00;
            pickUpLng = 0.00;
        }

        if (rootRideDetail.getRide().getRideActions().size() > 4) {
            dropOffLat = rootRideDetail.getRide().getRideActions().get(4).getLocation().getCoordinates()[0];
            dropOffLng = rootRideDetail.getRide().getRideActions().get(4).getLocation().getCoordinates()[1];
        } else {
            dropOffLat = 0.00;
            dropOffLng = 0.00;
        }

        // This is the straight-line distance between the two action points, not the route length.
        // Rounding keeps two decimals: 3.14159 becomes 314.159, rounds to 314, and shows as 3.14.
        double rideDistance = calculateDistance(pickUpLat, pickUpLng, dropOffLat, dropOffLng);
        double roundedDistance = Math.round(rideDistance * 100.0) / 100.0;
        binding.rideDistance.setText(roundedDistance+ " Km");


        //Distance till pick up
        if (rootRideDetail.getRide().getRideActions().size() > 2) {
            // Distance to pickup runs from action 0 to action 1. It is guarded by the same size
            // check that the waiting time uses.
            double tillPickUpDistance;
            // A distance is computed only when the first action's coordinate array has both
            // entries. Otherwise 0.0 is shown.
            if (rootRideDetail.getRide().getRideActions().get(0).getLocation().getCoordinates().length > 1) {
                tillPickUpDistance = calculateDistance(rootRideDetail.getRide().getRideActions().get(0).getLocation().getCoordinates()[0], rootRideDetail.getRide().getRideActions().get(0).getLocation().getCoordinates()[1],
                        rootRideDetail.getRide().getRideActions().get(1).getLocation().getCoordinates()[0], rootRideDetail.getRide().getRideActions().get(1).getLocation().getCoordinates()[1]);
            } else {
                tillPickUpDistance = 0.00;
            }
            double roundedTillDistance = Math.round(tillPickUpDistance * 100.0) / 100.0;
            binding.distanceTillPickUp.setText(roundedTillDistance + " Km");
        } else {
            binding.distanceTillPickUp.setText("0.0 Km");
        }


        // intValue drops any fraction of a decimal rating, so 4.7 shows four stars. When a rating
        // is missing, its bar is hidden and a not-rated view is shown instead.
        if (rootRideDetail.getRide().getRatingDetails().getDriverRating() != null) {
            binding.driverRatingBar.setRating(rootRideDetail.getRide().getRatingDetails().getDriverRating().getRating().intValue());
        } else {
            binding.driverRatingBar.setVisibility(View.GONE);
            binding.driverNotRate.setVisibility(View.VISIBLE);
        }

        if (rootRideDetail.getRide().getRatingDetails().getPassengerRating() != null) {
            binding.Ratingbypassenger.setRating(rootRideDetail.getRide().getRatingDetails().getPassengerRating().getRating().intValue());
        } else {
            binding.Ratingbypassenger.setVisibility(View.GONE);
            binding.passangerNotRate.setVisibility(View.VISIBLE);
        }
        // Vehicle line reads color, make, model and year, separated by spaces.
        binding.vehical.setText(rootRideDetail.getRide().getVehicle().getColor() + " " +
                rootRideDetail.getRide().getVehicle().getMake() + " " +
                rootRideDetail.getRide().getVehicle().getModel() + " " +
                rootRideDetail.getRide().getVehicle().getYear());

    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog takes its style from getTheme below.
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());

        // The sheet container is looked up when the dialog shows, once its content view is in
        // place. Only then can its behavior and height be changed.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            // If the container is not found, the sheet keeps its default height and collapsed
            // state.
            View bottomSheetInternal = bottomSheetDialog.findViewById(ai.garvevel.navigation.ui.R.id.design_bottom_sheet);
            if (bottomSheetInternal != null) {
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheetInternal);
                setupFullHeight(bottomSheetInternal);
                // Expanding after setting MATCH_PARENT makes the sheet open at the full window
                // height rather than at a peek height.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED); // Expand to full height
            }
        });

        return dialog;
    }

    /**
     * Changes only the height of the container's existing layout params, then sets them back so
     * the view lays out again.
     */
    private void setupFullHeight(View bottomSheet) {
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        bottomSheet.setLayoutParams(layoutParams);
    }


    @Override
    public int getTheme() {
        return R.style.RideHistoryBottomSheetDialogTheme; // Set the custom style
    }

    /**
     * The markers use whatever coordinates the fields hold. A fallback of 0,0 puts a marker at
     * latitude 0, longitude 0.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;

        // Pickup and drop-off locations from the ride actions
        LatLng pickupLocation = new LatLng(pickUpLat, pickUpLng);
        LatLng dropOffLocation = new LatLng(dropOffLat, dropOffLng);

        // Add markers for pickup and drop-off
        mMap.addMarker(new MarkerOptions().position(pickupLocation).title("Pickup Location"));
        // The camera centers on the pickup point at zoom 11. The route is fetched in the
        // background, and its points are added to the same map as a polyline.
        mMap.addMarker(new MarkerOptions().position(dropOffLocation).title("Drop-off Location"));

        // Move camera to pickup location
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pickupLocation, 11));

        // Fetch the route and draw it as a polyline
        new GetPathFromLocation(pickupLocation, dropOffLocation, points -> mMap.addPolyline(points)).execute();
    }


    /**
     * Parses a UTC ISO stamp with milliseconds and a trailing Z, then prints it in the device zone
     * as a 12-hour time, an at sign, and the day, short month and year. Returns null when the
     * stamp does not match.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(String isoDateTime) {
        // The trailing Z is matched as literal text, so the time zone is set to UTC.
        SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        inputSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat outputSdf = new SimpleDateFormat("hh:mm a ' @ ' dd MMM, yyyy", Locale.getDefault());
        try {
            Date date = inputSdf.parse(isoDateTime);
            return outputSdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatTime(String isoDateTime) {
        // Same parsing as formatDateTime, but prints only the 12-hour time with an AM/PM marker,
        // such as 09:30 PM.
        SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        inputSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat outputSdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        try {
            Date date = inputSdf.parse(isoDateTime);
            return outputSdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Helper method to calculate the difference as hours, minutes and seconds
    @SuppressLint("SimpleDateFormat")
    public static String calculateDuration(String startTime, String endTime) {
        // Both stamps must match the ISO pattern. If either one fails to parse, the method returns
        // null. Both are read as UTC, so a daylight-saving change between them adds or drops no
        // hour.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date start = sdf.parse(startTime);
            Date end = sdf.parse(endTime);
            // Worked example: from 10:00:00.000 to 11:02:05.500 is 3725500 ms. That gives 3725 %
            // 60 = 5 seconds, 62 % 60 = 2 minutes and 1 hour, shown as "1h 02m 05s".
            long diffInMillis = end.getTime() - start.getTime();
            int seconds = (int) (diffInMillis / 1000) % 60;
            int minutes = (int) ((diffInMillis / (1000 * 60)) % 60);
            // Hours wrap at 24, so a 25-hour gap shows as 1h.
            int hours = (int) ((diffInMillis / (1000 * 60 * 60)) % 24);
            return String.format(Locale.getDefault(), "%dh %02dm %02ds", hours, minutes, seconds);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inputs are in degrees and the result is in kilometres. Worked example: one degree of
     * latitude along a meridian gives c = π/180 ≈ 0.017453, and 6371 × 0.017453 ≈ 111.19 km.
     */
    public static double calculateDistance(double lat1, double lon1, double lat2, double lon2) {
        // Convert degrees to radians
        lat1 = Math.toRadians(lat1);
        lon1 = Math.toRadians(lon1);
        lat2 = Math.toRadians(lat2);
        lon2 = Math.toRadians(lon2);

        // Haversine formula
        double dLat = lat2 - lat1;
        double dLon = lon2 - lon1;

        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2)
                * Math.pow(Math.sin(dLon / 2), 2);

        // atan2 of the square roots gives the central angle and stays accurate for both very short
        // and nearly antipodal distances.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return EARTH_RADIUS_KM * c;
    }

}
