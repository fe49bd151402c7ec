package com.quavilia.cabtifydriver.BottomSheets;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.Sockets.SocketClient;
import com.quavilia.cabtifydriver.Utils.LocationUtils;
import com.quavilia.cabtifydriver.activity.DrawRouteLineActivity;
import com.quavilia.cabtifydriver.databinding.Riderequestslistitem1Binding;
import com.quavilia.cabtifydriver.model.AcceptRide;
import com.quavilia.cabtifydriver.model.RideRequest.FareDetails;
import com.quavilia.cabtifydriver.model.RideRequest.Passenger;
import com.quavilia.cabtifydriver.model.RideRequest.Root;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import io.socket.client.Ack;

import org.json.JSONObject;

/**
 * Shows an incoming ride request with a countdown. The driver accepts or rejects it over the
 * socket, and the sheet closes when the time runs out.
 */
public class RideRequestBottomSheet extends BottomSheetDialogFragment {
    private final Root rideRequest;
    private final SocketClient socketManager;
    private Riderequestslistitem1Binding binding;
    String passengerName, passengerNameLast, currency;
    double totalFare;
    private CountDownTimer countDownTimer;


    public RideRequestBottomSheet(Root rideRequest, SocketClient socketManager) {
        this.rideRequest = rideRequest;
        this.socketManager = socketManager;
    }

    /**
     * For the framework, which recreates a shown sheet without its request: onViewCreated then
     * closes it.
     */
    public RideRequestBottomSheet() {
        this(null, null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = Riderequestslistitem1Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (rideRequest == null) {
            dismiss();
            return;
        }

        // Extract coordinates for pickup and dropoff
        double[] pickupCoordinates = rideRequest.getRideRequest().getPickup().getLocation().getCoordinates();
        double[] dropoffCoordinates = rideRequest.getRideRequest().getDropoff().getLocation().getCoordinates();

        // The pickup array is indexed without a length check, so it must hold at least two values.
        // Drop-off falls back to 0,0 when it has fewer.
        double pickupLat = pickupCoordinates[0];
        double pickupLng = pickupCoordinates[1];

        double dropoffLat = 0.0, dropoffLng = 0.0; // Default values if dropoff coordinates are not available

        if (dropoffCoordinates.length > 1) { // Check if the array has enough elements
            dropoffLat = dropoffCoordinates[0];
            dropoffLng = dropoffCoordinates[1];
        }

        String driverId = rideRequest.getRideRequest().getDriver();
        Passenger passenger = rideRequest.getRideRequest().getPassenger();
        passengerName = passenger.getFirstName();
        passengerNameLast = passenger.getLastName();
        String passengerPhone = passenger.getPhone();
        String passengerProfile = passenger.getProfileImageUrl();

        Glide.with(this).load(passengerProfile).into(binding.imageView29);

        if (rideRequest != null) {
            // The timeout is given in seconds.
            setTimer(rideRequest.getRequestTimeout());
        } else {
            int defaultTiming = 60;
            setTimer(defaultTiming);
        }

        FareDetails fareDetails = rideRequest.getRideRequest().getFareDetails();
        if (fareDetails != null) {
            totalFare = fareDetails.getTotalFare();
            currency = fareDetails.getCurrency();
        } else {
            totalFare = 0.0; currency = "";
        }
        // E.g. a fare of 12.5 gives "12.5" followed by a space and the currency. Without fare
        // details it shows "0.0" and a trailing space.
        String totalFareCurrency = totalFare + " " + currency;
        String duration = rideRequest.getRideRequest().getDuration();
        String distance = rideRequest.getRideRequest().getDistance();
        String requestIdentifier = rideRequest.getRideRequest().getRequestIdentifier();

        String passengerFullName = passengerName + " " + passengerNameLast;
        binding.nameShow.setText(passengerFullName);
        binding.phoneNoShow.setText(passengerPhone);

        String pickUpLocation = LocationUtils.getAddressFromLocation(getContext(), pickupLat, pickupLng);
        binding.pickupLocation.setText(pickUpLocation);
        String dropOffLocation = LocationUtils.getAddressFromLocation(getContext(), dropoffLat, dropoffLng);
        binding.dropoffLocation.setText(dropOffLocation);
        binding.paymentShow.setText(totalFareCurrency);
        binding.distanceTimeShow.setText(distance);
        binding.duration.setText(duration);

        binding.accept.setOnClickListener(v -> {
            AcceptRide acceptRide = new AcceptRide(requestIdentifier, driverId);
            String rideId = rideRequest.getRideRequest().getId();
            // The ride id is stored before the accept is sent, so it is saved even if the server
            // refuses.
            TokenManager.saveRideStatus(rideId);
            emitAcceptDriverData(acceptRide);
        });

        binding.reject.setOnClickListener(v -> {
            // Rejection sends the same request identifier and driver id payload as acceptance.
            AcceptRide acceptRide = new AcceptRide(requestIdentifier, driverId);
            driverRejectRide(acceptRide);
        });

        setupBackPressListener();
    }

    // Setting up the back press listener to finish the affinity
    private void setupBackPressListener() {
        // Key events reach the view only while it holds focus, hence focusable in touch mode and
        // requestFocus.
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Finish the activity affinity instead of just this bottom sheet
                    requireActivity().finishAffinity();  // Closes all activities in the task
                    // Consuming the key keeps the default back handling from also running.
                    return true;
                }
                return false;
            });
        }
    }

    private void driverRejectRide(AcceptRide acceptRide) {
        // Convert the AcceptRide object to a JSON string
        Gson gson = new Gson();
        String jsonString = gson.toJson(acceptRide);

        // Emit the "reject-ride" event with the JSON request and a callback function
        socketManager.socket.emit("reject-ride", jsonString, new Ack() {
            @Override
            public void call(Object... args) {
                if (args.length > 0) {
                    // Assuming the response is a JSONObject
                    JSONObject response = (JSONObject) args[0];
                    boolean success = response.optBoolean("success", false); // Default to false if 'success' is missing

                    if (success) {
                        Log.d("reject-ride", "reject-ride-successFully");
                        // On failure the sheet stays open and only the server message is printed.
                        // The ack comes on the socket's thread: the sheet closes on the main one.
                        new Handler(Looper.getMainLooper()).post(() -> dismiss());
                    } else {
                        String message = response.optString("message", ""); // Default to empty string if no message
                        System.out.println("Error response: " + message);
                    }
                }
            }
        });
    }

    private void emitAcceptDriverData(AcceptRide acceptRide) {
        // Convert the AcceptRide object to a JSON string
        Gson gson = new Gson();
        String jsonString = gson.toJson(acceptRide);

        // Emit the "accept-ride" event with the JSON request and a callback function
        socketManager.socket.emit("accept-ride", jsonString, new Ack() {
            @Override
            public void call(Object... args) {
                if (args.length > 0) {
                    // Assuming the response is a JSONObject
                    JSONObject response = (JSONObject) args[0];
                    boolean success = response.optBoolean("success", false); // Default to false if 'success' is missing
                    if (success) {
                        // The ack comes on the socket's thread: the sheet closes and the route
                        // screen opens on the main one, while the sheet still has its screen (the
                        // countdown may have closed it first).
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (getActivity() == null) {
                                return;
                            }
                            dismiss();
                            // The full request is handed to the route screen under the
                            // "RideRequestData" key.
                            Intent i = new Intent(requireActivity(), DrawRouteLineActivity.class);
                            i.putExtra("RideRequestData", rideRequest);
                            startActivity(i);
                        });
                    } else {
                        String message = response.optString("message", ""); // Default to empty string if no message
                        System.out.println("Error response: " + message);
                    }
                }
            }
        });
    }

    private void setTimer(int seconds) {
        // Convert integer max time (in seconds) to milliseconds
        long maxTimeInMillis = seconds * 1000L;

        // Create a countdown timer for the provided max time with a 1-second interval
        countDownTimer = new CountDownTimer(maxTimeInMillis, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Update UI with remaining time in seconds
                long secondsRemaining = millisUntilFinished / 1000;
                // Integer division floors the value, so 59999 ms shows as "59s".
                binding.requestTime.setText(secondsRemaining + "s");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                // dismiss is attempted only while the sheet is attached and has a view.
                if (isAdded() && getView() != null) {
                    dismiss(); // Safe to perform the dismiss call
                }
                binding.requestTime.setText("00:00"); // Set to "00:00" when the timer finishes
            }
        };

        countDownTimer.start();
    }

    /**
     * The countdown ends with the sheet's view, whether it was answered, timed out or closed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Together with setHideable(false) below, neither an outside touch nor a swipe down closes
        // the sheet.
        dialog.setCanceledOnTouchOutside(false); // Prevent closing when touching outside

        // Inflate the content view and get the BottomSheetBehavior from its parent
        View view = View.inflate(getContext(), R.layout.riderequestslistitem1, null);
        dialog.setContentView(view);

        // After setContentView, the inflated view's parent is the bottom sheet container that owns
        // the behavior.
        BottomSheetBehavior<?> bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());

        // Keep the bottom sheet from being hidden
        bottomSheetBehavior.setHideable(false);
    }

}
