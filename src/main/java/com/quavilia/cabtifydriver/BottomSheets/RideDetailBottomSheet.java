/*
 * Shows one ride's passenger, addresses, fare, distance and duration in a bottom sheet, and walks
 * the driver through five steps: reached pickup, passenger picked, ride started, ride ended and
 * payment received. Each step is sent as a JSON string on the shared Socket.IO client's
 * "ride-action" event with an ack. The ack's success flag decides, on the main thread, whether the
 * next button is enabled through buttonEnables. The sheet is built from either a fresh ride
 * request (Root) or a ride already under way (CurrentRideRoot), whose route flags restore the
 * button states. Every action carries the last location reported to LocationListenerManager, and
 * payment leads to a rating dialog, a Retrofit call and a return to HomeActivity.
 */
package com.quavilia.cabtifydriver.BottomSheets;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.quavilia.cabtifydriver.Api.RetrofitClient;
import com.quavilia.cabtifydriver.Api.submitRatings;
import com.quavilia.cabtifydriver.Interface.pickUpAndDropOffCoordinate;
import com.quavilia.cabtifydriver.LocationListener.LocationListenerManager;
import com.quavilia.cabtifydriver.LocationListener.LocationUpdateListener;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.Sockets.SocketClient;
import com.quavilia.cabtifydriver.Utils.LocationUtils;
import com.quavilia.cabtifydriver.activity.HomeActivity;
import com.quavilia.cabtifydriver.databinding.Riderequestslistitem3Binding;
import com.quavilia.cabtifydriver.model.ActiveRideDetail.CurrentRideRoot;
import com.quavilia.cabtifydriver.model.CancelRide.CancelRideModel;
import com.quavilia.cabtifydriver.model.PickUp.CancelDetails;
import com.quavilia.cabtifydriver.model.PickUp.Location;
import com.quavilia.cabtifydriver.model.PickUp.PassengerPicked;
import com.quavilia.cabtifydriver.model.PickUp.PaymentModel;
import com.quavilia.cabtifydriver.model.PickUp.PickUpRoot;
import com.quavilia.cabtifydriver.model.PickUp.RideEnded;
import com.quavilia.cabtifydriver.model.PickUp.RideStarted;
import com.quavilia.cabtifydriver.model.PickUp.action;
import com.quavilia.cabtifydriver.model.RatingResponse;
import com.quavilia.cabtifydriver.model.RideRequest.FareDetails;
import com.quavilia.cabtifydriver.model.RideRequest.Passenger;
import com.quavilia.cabtifydriver.model.RideRequest.Root;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import io.socket.client.Ack;

import java.io.IOException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RideDetailBottomSheet extends BottomSheetDialogFragment{
    /**
     * The socket client is shared with the caller. Every emit in this sheet goes through its
     * public socket field.
     */
    private final SocketClient socketManager;
    /**
     * Receives the pickup and drop-off coordinates when the reached-pickup button is tapped,
     * before that step is emitted.
     */
    private final pickUpAndDropOffCoordinate pickUpAndDropOffCoordinateInterface;
    private Riderequestslistitem3Binding binding;
    String duration,distance;
    /**
     * Filled once in onViewCreated from whichever root was given. They are read later by the
     * cancel emit, the payment dialog, the rating request and the phone call.
     */
    String driverId, passengerName,passengerNameLast,passengerId,imgUrl,passengerPhone,pickUp,dropOff,rideId,currency,durationDistance,totalFareCurrency;
    /**
     * Stays 0.0 when the ride carries no fare details.
     */
    double totalFare;
    private CurrentRideRoot rootRideDetail;
    /**
     * True only through the Root constructor, including the no-argument one. It chooses which root
     * onViewCreated and the reached-pickup handler read.
     */
    private final boolean isRootInitialized;
    private Root rootRide;
    private  LocationManager locationManager;
    /**
     * The latest location from the listener. Until the first update arrives both are 0.0, and any
     * action sent before then carries 0,0.
     */
    double longitudeNew,latitudeNew;
    String accessToken;
    Drawable doneIcon;
    int drawablePadding;
    /**
     * Sent as the rating if the driver submits without touching the bar.
     */
    int newRating = 3;
    String feedback;

    /**
     * Used for a ride already in progress. The route and payment flags of rootRideDetail then
     * decide which steps show as done.
     */
    public RideDetailBottomSheet(CurrentRideRoot rootRideDetail, SocketClient socketManager, pickUpAndDropOffCoordinate pickUpAndDropOffCoordinate) {
        this.rootRideDetail = rootRideDetail;
        this.socketManager  = socketManager;
        this.isRootInitialized = false;
        this.pickUpAndDropOffCoordinateInterface=pickUpAndDropOffCoordinate;
    }

    /**
     * Used for a newly accepted request: every step starts from the layout's initial button state.
     */
    public RideDetailBottomSheet(Root rootRide,SocketClient socketManager,pickUpAndDropOffCoordinate pickUpAndDropOffCoordinate) {
        this.rootRide = rootRide;
        this.socketManager  = socketManager;
        this.isRootInitialized = true;
        this.pickUpAndDropOffCoordinateInterface=pickUpAndDropOffCoordinate;
    }

    /**
     * For the framework, which recreates a shown sheet without its ride: onViewCreated then closes
     * it.
     */
    public RideDetailBottomSheet() {
        // The null is cast to Root so that this call resolves to the Root constructor. That leaves
        // isRootInitialized true with rootRide null.
        this((Root) null, null, null);
    }

    @Override
    public int getTheme() {
        // Also passed to the BottomSheetDialog built in onCreateDialog, so both use the same
        // style.
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field, because onViewCreated and every later handler and ack
        // reach the sheet's views through it.
        binding = Riderequestslistitem3Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }



    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // A tap outside the sheet cancels the dialog and so closes the sheet.
        dialog.setCanceledOnTouchOutside(true);

        @SuppressLint("RestrictedApi") View contentView = View.inflate(getContext(), R.layout.riderequestslistitem3, null);
        dialog.setContentView(contentView);

        // Allow the bottom sheet to be hidden
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((View) contentView.getParent());
        // BottomSheetBehavior.from needs the parent view to carry that behavior. Hideable lets the
        // sheet be swiped or set fully out of view.
        behavior.setHideable(true);

    }


    /**
     * Reads the ride from whichever root was given and fills the views. For a resumed ride it
     * replays the finished steps on the buttons, then wires every button to its socket action.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both roots are null only after the no-argument constructor, so there is no ride to show.
        if (rootRide == null && rootRideDetail == null) {
            dismiss();
            return;
        }
        // Loaded before the status branches below, because they and buttonEnables set this icon
        // and padding on the finished buttons.
        doneIcon = ContextCompat.getDrawable(requireContext(), R.drawable.baseline_done_24);
        drawablePadding = (int) getResources().getDimension(R.dimen.mediumDrawablePadding);
        // Kept for the Bearer header of the rating request.
        accessToken = TokenManager.getToken();
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Replaces any listener registered earlier with this sheet's listener. Each emit reads
        // these two fields at tap time, not at the time of the update.
        LocationListenerManager.setListener(new LocationUpdateListener() {
            @Override
            public void onLocationUpdated(double latitude, double longitude) {
                latitudeNew = latitude;
                longitudeNew = longitude;
                Log.d("bottomSheetLatitude", String.valueOf(latitude));
                Log.d("bottomSheetLongitude", String.valueOf(longitude));
            }
        });

        if(isRootInitialized()){
            // Index 0 is used as latitude and index 1 as longitude. This is the same order the
            // emits use when they build their Location from {latitude, longitude}.
            double[] pickupCoordinates = rootRide.getRideRequest().getPickup().getLocation().getCoordinates();
            double[] dropoffCoordinates = rootRide.getRideRequest().getDropoff().getLocation().getCoordinates();
            double pickupLat=pickupCoordinates[0];
            double pickupLng =pickupCoordinates[1];
            double dropoffLat=dropoffCoordinates[0];
            double dropoffLng =dropoffCoordinates[1];
            driverId=  rootRide.getRideRequest().getDriver();
            Passenger passenger = rootRide.getRideRequest().getPassenger();
            passengerName=passenger.getFirstName();
            passengerNameLast=passenger.getLastName();
            passengerPhone=passenger.getPhone();
            passengerId=passenger.getId();
            imgUrl= passenger.getProfileImageUrl();
            rideId=rootRide.getRideRequest().getId();
            Log.d("rideId",rideId);
            FareDetails fareDetails = rootRide.getRideRequest().getFareDetails();
            // Without fare details the fare line reads "0.0 " (zero and an empty currency).
            if (fareDetails != null) {
                Log.d("estimateFare",String.valueOf(fareDetails.getTotalFare()));
                totalFare = fareDetails.getTotalFare();
                currency = fareDetails.getCurrency();
            } else {
                totalFare = 0.0;
                currency = "";
            }

            // For example, a total fare of 12.5 and currency "USD" give "12.5 USD". A whole fare
            // of 12 shows as "12.0 USD", because the double is turned into text as it stands.
            totalFareCurrency = totalFare+" "+currency;

            duration  = rootRide.getRideRequest().getDuration();
            distance  = rootRide.getRideRequest().getDistance();
            rootRide.getRideRequest().getRequestIdentifier();

            String fullName = passengerName+" "+passengerNameLast;
            // The two addresses are kept in fields so that the payment dialog can show them again
            // without another lookup.
            pickUp = LocationUtils.getAddressFromLocation(getContext(),pickupLat,pickupLng);
            dropOff = LocationUtils.getAddressFromLocation(getContext(),dropoffLat,dropoffLng);

            updateView(fullName,passengerPhone, pickUp, dropOff);

        }
        else {
            // On a resumed ride the pickup must hold two values. The drop-off is read only if it
            // has at least two.
            double[] pickupCoordinates = rootRideDetail.getRideRequest().getPickup().getLocation().getCoordinates();
            double[] dropoffCoordinates = rootRideDetail.getRideRequest().getDropoff().getLocation().getCoordinates();
            double pickupLat=pickupCoordinates[0];
            double pickupLng =pickupCoordinates[1];
            // A drop-off with fewer than two coordinates is looked up as 0,0.
            double dropoffLat =0;
            double dropoffLng =0;

            // Check if the array has at least 2 elements
            if (dropoffCoordinates.length > 1) {
                dropoffLat = dropoffCoordinates[0];
                dropoffLng = dropoffCoordinates[1];
            }
            // In this model the driver and passenger sit on the root itself, and the fare is read
            // from the route rather than from the ride request.
            driverId=  rootRideDetail.getDriver();
            com.quavilia.cabtifydriver.model.ActiveRideDetail.Passenger passenger = rootRideDetail.getPassenger();
            passengerName=passenger.getFirstName();
            passengerNameLast=passenger.getLastName();
            passengerPhone=passenger.getPhone();
            passengerId=passenger.getId();
            imgUrl= passenger.getProfileImageUrl();
            rideId= rootRideDetail.getId();
            com.quavilia.cabtifydriver.model.RideDetail.FareDetails fareDetails = rootRideDetail.getRoute().getFareDetails();
            if (fareDetails != null) {
                totalFare = fareDetails.getTotalFare();
                currency = fareDetails.getCurrency();
            } else {
                totalFare = 0.0;
                currency = "";
            }

            totalFareCurrency = totalFare+" "+currency;

            duration  = rootRideDetail.getRideRequest().getDuration();
            distance  = rootRideDetail.getRideRequest().getDistance();
            rootRideDetail.getRideRequest().getRequestIdentifier();

            String fullName = passengerName+" "+passengerNameLast;
            pickUp = LocationUtils.getAddressFromLocation(getContext(),pickupLat,pickupLng);
            dropOff = LocationUtils.getAddressFromLocation(getContext(),dropoffLat,dropoffLng);

            // Update buttons based on the ride status
            if (rootRideDetail.getRoute().getReachedAtPickup() && !rootRideDetail.getRoute().getPassengerPicked()) {
                buttonEnables(binding.reachedPickup,binding.pickPassenger,"You have reached to the pickup location, pick the passenger!");
            } else if (rootRideDetail.getRoute().getPassengerPicked() && !rootRideDetail.getRoute().getRideStarted()) {
                // A later branch marks each earlier button done by hand, since those steps
                // finished before this sheet was shown and buttonEnables only handles one pair.
                buttonEnables(binding.pickPassenger,binding.startRide,"Passenger is picked, now you can start the ride!");
                binding.reachedPickup.setTextColor(Color.WHITE);
                binding.reachedPickup.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.rideactiondone));
                binding.reachedPickup.setEnabled(false);
                binding.reachedPickup.setCompoundDrawablePadding(drawablePadding);
                binding.reachedPickup.setGravity(Gravity.CENTER_VERTICAL);
                binding.reachedPickup.setCompoundDrawablesWithIntrinsicBounds(doneIcon, null, null, null);
                // Once the passenger is picked, cancelling is no longer offered. In the first
                // branch it stays visible.
                binding.cancelRide.setVisibility(View.GONE); // Set visibility to GONE

            } else if (rootRideDetail.getRoute().getRideStarted() && !rootRideDetail.getRoute().getRideEnded()) {
                buttonEnables(binding.startRide,binding.endRide,"Ride in progress, drive safely!");
                binding.reachedPickup.setTextColor(Color.WHITE);
                binding.reachedPickup.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.rideactiondone));
                binding.reachedPickup.setEnabled(false);
                binding.reachedPickup.setCompoundDrawablePadding(drawablePadding);
                binding.reachedPickup.setGravity(Gravity.CENTER_VERTICAL);


                binding.pickPassenger.setTextColor(Color.WHITE);
                binding.pickPassenger.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.rideactiondone));
                binding.pickPassenger.setEnabled(false);


               binding.reachedPickup.setCompoundDrawablesWithIntrinsicBounds(doneIcon, null, null, null);
               binding.pickPassenger.setCompoundDrawablesWithIntrinsicBounds(doneIcon, null, null, null);
               binding.pickPassenger.setCompoundDrawablePadding(drawablePadding);
               binding.pickPassenger.setGravity(Gravity.CENTER_VERTICAL);
                binding.cancelRide.setVisibility(View.GONE); // Set visibility to GONE

            } else if (rootRideDetail.getRoute().getRideEnded()) {
                // The ride has ended but may not be paid yet. The payment check below then decides
                // whether the payment button stays enabled.
                buttonEnables(binding.endRide,binding.paymentReceived,"Ride has ended, please collect the fare!");
                binding.reachedPickup.setTextColor(Color.WHITE);
                binding.reachedPickup.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.rideactiondone));
                binding.reachedPickup.setEnabled(false);
                binding.reachedPickup.setCompoundDrawablePadding(drawablePadding);
                binding.reachedPickup.setGravity(Gravity.CENTER_VERTICAL);


                binding.pickPassenger.setTextColor(Color.WHITE);
                binding.pickPassenger.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.rideactiondone));
                binding.pickPassenger.setEnabled(false);
                binding.pickPassenger.setCompoundDrawablePadding(drawablePadding);
                binding.pickPassenger.setGravity(Gravity.CENTER_VERTICAL);


                binding.startRide.setTextColor(Color.WHITE);
                binding.startRide.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.rideactiondone));
                binding.startRide.setEnabled(false);
                binding.startRide.setCompoundDrawablePadding(drawablePadding);
                binding.startRide.setGravity(Gravity.CENTER_VERTICAL);


                binding.reachedPickup.setCompoundDrawablesWithIntrinsicBounds(doneIcon, null, null, null);
                binding.pickPassenger.setCompoundDrawablesWithIntrinsicBounds(doneIcon, null, null, null);
                binding.startRide.setCompoundDrawablesWithIntrinsicBounds(doneIcon, null, null, null);


                binding.cancelRide.setVisibility(View.GONE); // Set visibility to GONE

            }
            // A paid ride shows the payment done after the ended ride's steps.
            if (rootRideDetail.getPaymentDetails().getPaymentDone()) {
                // Runs after the branch above, so its "Payment is done!" text replaces the
                // branch's status text.
                paymentDone();
            }

            // Called after the status branches, so the fare, distance and duration fields are
            // already set.
            updateView(fullName,passengerPhone,pickUp,dropOff);

        }

        binding.phoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCallBtnClick();
            }

        });

        binding.cancelRide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Marks the driver as the one who cancels, with the role "Driver" and a fixed third
               // value.
               CancelDetails cancelDetails = new CancelDetails(driverId,"Driver","Test");

                CancelRideModel cancelRideModel = new CancelRideModel(rideId,passengerId,driverId,cancelDetails);
                Gson gson = new Gson();
                String jsonCancelRideData = gson.toJson(cancelRideModel);

                Log.d("cancel-ride",jsonCancelRideData);
                // The ack comes on the socket's thread. Whether it reports success or not, the
                // sheet is closed; only the log line differs.
                socketManager.socket.emit("cancel-ride", jsonCancelRideData, new Ack() {
                    @Override
                    public void call(Object... args) {
                        // An ack without arguments does nothing, and the sheet stays open.
                        if (args.length > 0) {
                            Log.d("cancelRide", "SocketCall");
                            JSONObject response = (JSONObject) args[0];

                            // Extract fields from the JSON response
                            boolean success = response.optBoolean("success", false);

                            // Execute the following code on the main UI thread
                            runOnUiThread(() -> {
                                if (success) {
                                   dismiss();

                                   System.out.println("cancelRideSuccessful");
                                } else {
                                    dismiss();
                                    String message = response.optString("message", "");

                                    // Handle the error response if needed
                                    System.out.println("Cancel Error response: " + message);
                                }
                            });
                        }
                    }
                });

            }
        });


        // Reads the coordinates again from whichever root was given, because this handler does not
        // use the local values from onViewCreated.
        binding.reachedPickup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double dropoffLat = 0;
                double dropoffLng = 0;
                double[] dropoffCoordinates;
                double[] pickup;

                if (isRootInitialized()) {
                    pickup = rootRide.getRideRequest().getPickup().getLocation().getCoordinates();
                    dropoffCoordinates = rootRide.getRideRequest().getDropoff().getLocation().getCoordinates();
                    dropoffLat = dropoffCoordinates[0];
                    dropoffLng = dropoffCoordinates[1];
                } else {
                    pickup = rootRideDetail.getRideRequest().getPickup().getLocation().getCoordinates();
                    dropoffCoordinates = rootRideDetail.getRideRequest().getDropoff().getLocation().getCoordinates();
                    // As in onViewCreated, a drop-off without both values stays 0,0.
                    if (dropoffCoordinates.length > 1) {
                        dropoffLat = dropoffCoordinates[0];
                        dropoffLng = dropoffCoordinates[1];
                    }
                }

                // The ride's pickup point is passed along with the dropoff coordinates
                pickUpAndDropOffCoordinateInterface.onPickUpAndDropOff(pickup[0], pickup[1], dropoffLat, dropoffLng);
                Log.d(TAG, "reachedPickup");
                // The interface is called before the emit, so the caller gets the coordinates
                // whether or not the server accepts the step.
                emitPickUpData(latitudeNew,longitudeNew);
            }
        });




        binding.paymentReceived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "paymentReceived");
                // Payment is not sent directly: the dialog first asks how the fare was paid.
                showDialog();
            }
        });

        binding.pickPassenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "pickPassenger");
                // Like the other step buttons, this sends the last known location. The button only
                // becomes usable after buttonEnables enables it.
                emitPassengerPickData(latitudeNew,longitudeNew);
            }
        });

        binding.startRide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "startRide");
                emitRideStartedData(latitudeNew,longitudeNew);
            }
        });

        binding.endRide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "endRide");
                emitRideEndedData(latitudeNew,longitudeNew);
            }
        });

        // It reads getView(), so it runs here, after onCreateView has produced the view.
        setupBackPressListener();


        // Glide.with(this fragment) ties the image request to the fragment's lifecycle, so the
        // load stops when the sheet goes away.
        Glide.with(RideDetailBottomSheet.this)
                .load(imgUrl)
                .into(binding.passengerImageView);


    }


    /**
     * Marks the last step done. It is used both when a resumed ride is already paid and after the
     * payment ack succeeds, and it relies on doneIcon and drawablePadding from onViewCreated.
     */
    private void paymentDone() {
        binding.paymentReceived.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.rideactiondone));
        binding.paymentReceived.setEnabled(false);
        binding.paymentReceived.setCompoundDrawablesWithIntrinsicBounds(doneIcon, null, null, null);
        binding.paymentReceived.setCompoundDrawablePadding(drawablePadding);
        binding.paymentReceived.setGravity(Gravity.CENTER_VERTICAL);
        binding.textView91.setText("Payment is done!");

        System.out.println("Successful response: okay");
    }

    /**
     * Besides its arguments, it reads totalFareCurrency, distance and duration, so those fields
     * must be set before it is called. Distance goes into the passengerDistanceTime view and
     * duration into the Time view.
     */
    private void updateView(String passengerName, String passengerPhoneNumber, String pickupLocation, String dropOffLocation) {
        binding.passengerName.setText(passengerName);
        binding.passengerPhone.setText(passengerPhoneNumber);
        binding.pickupLocationPassenger.setText(pickupLocation);
        binding.dropOffLocationPassenger.setText(dropOffLocation);
        binding.passengerPaymentShow.setText(totalFareCurrency);
        binding.passengerDistanceTime.setText(distance);
        binding.Time.setText(duration);
    }


    @SuppressLint("RestrictedApi")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getTheme() is passed in so that the dialog takes the sheet style also declared by
        // getTheme.
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                // The sheet container is looked up by its id from another package's R class. If it
                // is not found, the sheet keeps its default state.
                View bottomSheet = d.findViewById(ai.garvevel.navigation.ui.R.id.design_bottom_sheet);

                if (bottomSheet != null) {
                    // This listener consumes every touch event that reaches the container view
                    // itself.
                    bottomSheet.setOnTouchListener((v, event) -> true);

                    if (bottomSheet != null) {
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        // Opens the sheet at full height instead of its peek height.
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }

                }

            }
        });

        return dialog;
    }

    private void setupFullHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Emits the reached-pickup step. On success it enables the pick-passenger button. It is the
     * only step whose failure shows the server's message in a Toast, which may be empty when the
     * ack has no "message".
     */
    public void emitPickUpData(double latitude, double longitude) {
        // Create the location point
        Location location = new Location("Point", new double[]{latitude, longitude});
        // Create the ride action
        action status = new action("reachedAtPickup", "Reached at Pickup", "You have reached to the pickup location, pick the passenger!", "Driver reached to your pickup location", location);

        // Create the ride update model
        PickUpRoot rideUpdateModel = new PickUpRoot(driverId, status, true);

        // Convert the model to JSON using Gson
        Gson gson = new Gson();
        // Gson turns the model into a JSON string, and that string, not a JSONObject, is what the
        // socket sends.
        String jsonData = gson.toJson(rideUpdateModel);
        // Emit the JSON data using Socket.IO
        Log.d("PickUpData", jsonData);
        socketManager.socket.emit("ride-action", jsonData, new Ack() {
            @Override
            public void call(Object... args) {
                if (args.length > 0) {
                    Log.d("PickUpData", "SocketCall");
                    JSONObject response = (JSONObject) args[0];

                    // A missing "success" field counts as a failure.
                    boolean success = response.optBoolean("success", false);


                    // Execute the following code on the main UI thread
                    runOnUiThread(() -> {
                        if (success) {
                            buttonEnables(binding.reachedPickup,binding.pickPassenger,"You have reached to the pickup location, pick the passenger!");
                            System.out.println("emitPickUpDataSuccessful");

                        } else {
                            // Handle the error response if needed
                            String message = response.optString("message", "");
                            // getContext() is non-null here, because runOnUiThread only runs this
                            // while the fragment is added.
                            Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
                            System.out.println("Error response: " + message);
                        }
                    });
                }
            }
        });
    }

    /**
     * The first button is marked done and disabled, the second is enabled, and the text replaces
     * the status line. doneIcon is one Drawable instance shared by every button that shows the done
     * icon.
     */
    private void buttonEnables(Button doneButton,Button nextButton,String statusText) {
        binding.textView91.setText(statusText);
        doneButton.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.rideactiondone));
        doneButton.setEnabled(false);
        doneButton.setTextColor(Color.WHITE);
        doneIcon.setBounds(60, 0, 0, 0);
        doneButton.setCompoundDrawablesWithIntrinsicBounds(doneIcon, null, null, null);
        doneButton.setCompoundDrawablePadding(drawablePadding);
        doneButton.setGravity(Gravity.CENTER_VERTICAL);
        // The next step's button gets the active background and is enabled. A button is only
        // reachable once the step before it has succeeded or was restored as done.
        nextButton.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.rejectbtnshape));
        nextButton.setTextColor(Color.WHITE);
        nextButton.setEnabled(true);

    }

    /**
     * Emits the passenger-picked step. On success the start-ride button is enabled and cancelling
     * is hidden. On failure the buttons stay as they are and the message is only printed.
     */
    public void emitPassengerPickData(double latitude, double longitude) {
        // Create the location point
        Location location = new Location("Point", new double[]{latitude, longitude});

        // Create the ride action
        action status = new action("passengerPicked", "Passenger Picked", "Passenger is picked, now you can start the ride!", "Passenger is picked, ride will start anytime soon!", location);

        // Create the ride update model
        PassengerPicked rideUpdateModel = new PassengerPicked(driverId,status, true);

        // Convert the model to JSON using Gson
        Gson gson = new Gson();
        String jsonData = gson.toJson(rideUpdateModel);
        // Emit the JSON data using Socket.IO
        socketManager.socket.emit("ride-action", jsonData, new Ack() {
            @Override
            public void call(Object... args) {
                if (args.length > 0) {
                    JSONObject response = (JSONObject) args[0];

                    // Extract fields from the JSON response
                    boolean success = response.optBoolean("success", false);


                    // Execute the following code on the main UI thread
                    runOnUiThread(() -> {
                        if (success) {
                            buttonEnables(binding.pickPassenger,binding.startRide,"Passenger is picked, now you can start the ride!");
                            binding.cancelRide.setVisibility(View.GONE); // Set visibility to GONE
                            System.out.println("Successful response: okay");

                        } else {
                            // Handle the error response if needed
                            String message = response.optString("message", "");
                            System.out.println("Error response: " + message);
                        }
                    });
                }
            }
        });


    }

    /**
     * Emits the ride-started step with its own model type. A successful ack moves the active
     * button on to end-ride. A failure leaves the start button enabled, so it can be tapped again.
     */
    public void emitRideStartedData(double latitude, double longitude) {
        // Create the location point
        Location location = new Location("Point", new double[]{latitude, longitude});

        // Create the ride action
        action status = new action("rideStarted", "Ride Started", "Ride in progress, drive safely!", "Ride is in progress!", location);

        // Create the ride update model
        RideStarted rideUpdateModel = new RideStarted(driverId, status, true);

        // Convert the model to JSON using Gson
        Gson gson = new Gson();
        String jsonData = gson.toJson(rideUpdateModel);

        // Emit the JSON data using Socket.IO
        socketManager.socket.emit("ride-action", jsonData, new Ack() {
            @Override
            public void call(Object... args) {
                if (args.length > 0) {
                    JSONObject response = (JSONObject) args[0];

                    // Extract fields from the JSON response
                    boolean success = response.optBoolean("success", false);

                    // Execute the following code on the main UI thread
                    runOnUiThread(() -> {
                        if (success) {
                            buttonEnables(binding.startRide,binding.endRide,"Ride in progress, drive safely!");
                            binding.cancelRide.setVisibility(View.GONE); // Set visibility to GONE
                            System.out.println("Successful response: okay");

                        } else {
                            // Handle the error response if needed
                            String message = response.optString("message", "");
                            System.out.println("Error response: " + message);
                        }
                    });

                }
            }
        });
    }

    /**
     * Emits the ride-ended step. A successful ack enables the payment-received button, which then
     * opens the payment dialog.
     */
    public void emitRideEndedData(double latitude, double longitude) {
        // Create the location point
        Location location = new Location("Point", new double[]{latitude, longitude});

        // Create the ride action
        action status = new action("rideEnded", "Ride Ended", "Ride has ended, please collect the fare!", "Ride has ended, waiting for payment!", location);

        // Create the ride update model
        RideEnded rideUpdateModel = new RideEnded(driverId, status, true);

        // Convert the model to JSON using Gson
        Gson gson = new Gson();
        String jsonData = gson.toJson(rideUpdateModel);

        // Emit the JSON data using Socket.IO
        socketManager.socket.emit("ride-action", jsonData, new Ack() {
            @Override
            public void call(Object... args) {
                if (args.length > 0) {
                    JSONObject response = (JSONObject) args[0];

                    // Extract fields from the JSON response
                    boolean success = response.optBoolean("success", false);

                    // Execute the following code on the main UI thread
                    runOnUiThread(() -> {
                        if (success) {
                            buttonEnables(binding.endRide,binding.paymentReceived,"Ride has ended, please collect the fare!");
                            binding.cancelRide.setVisibility(View.GONE); // Set visibility to GONE
                            System.out.println("Successful response: paymentReceived");
                        } else {
                            // Handle the error response if needed
                            String message = response.optString("message", "");
                            System.out.println("Error response: " + message);
                        }
                    });
                }
            }
        });
    }

    /**
     * Emits the payment step with the method chosen in the dialog. The dialog is passed in, so a
     * successful ack can close it.
     */
    public void emitPaymentDoneData(double latitude, double longitude,String paymentMethod, Dialog dialog) {
        // Create the location point
        Location location = new Location("Point", new double[]{latitude, longitude});

        // Create the ride action
        action status = new action("paymentDone", "Payment Received", "Payment is done!", "Payment is done!", location);

        // Create the payment model
        PaymentModel rideUpdateModel = new PaymentModel(driverId, status, true,paymentMethod);

        // Convert the model to JSON using Gson
        Gson gson = new Gson();
        String jsonData = gson.toJson(rideUpdateModel);

        // Emit the JSON data using Socket.IO
        Log.d("paymentDone",jsonData);
        socketManager.socket.emit("ride-action", jsonData, new Ack() {
            @Override
            public void call(Object... args) {
                if (args.length > 0) {
                    JSONObject response = (JSONObject) args[0];

                    // Extract fields from the JSON response
                    boolean success = response.optBoolean("success", false);
                    // Execute the following code on the main UI thread
                    runOnUiThread(() -> {
                        if (success) {

                            // Order on success: mark payment done, close the payment dialog, then
                            // open the rating dialog. On failure the payment dialog stays open,
                            // and either method can be tried again.
                            paymentDone();
                            dialog.dismiss();
                            showRatingDialog();
                            binding.cancelRide.setVisibility(View.GONE); // Set visibility to GONE

                            System.out.println("Successful response: okay");
                        } else {
                            // Handle the error response if needed
                            String message = response.optString("message", "");
                            System.out.println("Error response: " + message);
                        }
                    });
                }
            }
        });
    }


    /**
     * The root view is made focusable in touch mode and given focus, because a view's
     * OnKeyListener only gets key events while it holds focus.
     */
    private void setupBackPressListener() {
        View rootView = getView();
        if (rootView != null) {
            rootView.setFocusableInTouchMode(true);
            rootView.requestFocus();

            rootView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back closes the whole task
                    requireActivity().finishAffinity();
                    // Returning true consumes the back key, so the dialog's own back handling does
                    // not run.
                    return true;
                }
                return false; // Let other keys pass through
            });
        }
    }



    private void showDialog() {
        // A cancelable plain dialog: back or an outside tap closes it without sending any payment.
        Dialog dialog = new Dialog(requireContext());

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.ridecompledailoglayout);

        dialog.show();

        TextView nameShow = dialog.findViewById(R.id.nameShow);
        TextView phoneshow = dialog.findViewById(R.id.phoneNoShow);
        TextView pickupLocation = dialog.findViewById(R.id.pickupLocation);
        TextView dropoffLocation = dialog.findViewById(R.id.dropoffLocation);
        TextView paymentShow = dialog.findViewById(R.id.paymentShow);
        ImageView imageView29 = dialog.findViewById(R.id.imageView29);
        TextView distanceTimeShow = dialog.findViewById(R.id.distanceTimeShow);
        TextView Time = dialog.findViewById(R.id.duration);
        Button accept = dialog.findViewById(R.id.accept);

        Button reject = dialog.findViewById(R.id.reject);



        // The summary reuses the fields set in onViewCreated, so it matches what the sheet shows.
        nameShow.setText(passengerName+" "+passengerNameLast);
        phoneshow.setText(passengerPhone);
        pickupLocation.setText(pickUp);
        dropoffLocation.setText(dropOff);
        paymentShow.setText(totalFareCurrency);
        distanceTimeShow.setText(distance);
        Time.setText(duration);

        // Load image using Glide
        Glide.with(RideDetailBottomSheet.this)
                .load(imgUrl)
                .into(imageView29);

        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The accept button reports the fare as paid in "Cash".
                String paymentMethod = "Cash";
                emitPaymentDoneData(latitudeNew,longitudeNew,paymentMethod,dialog);
            }
        });
        reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reject button reports the fare as paid by "Wallet". Both buttons go through
                // the same emit.
                String paymentMethod="Wallet";
                emitPaymentDoneData(latitudeNew,longitudeNew,paymentMethod,dialog);
            }
        });

    }

    public boolean isRootInitialized() {
        // Returns the flag fixed by the constructor that built this sheet.
        return isRootInitialized;
    }

    private void showRatingDialog(){
        Dialog dialog = new Dialog(requireContext());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the dialog closes only through its close or submit button, and both
        // lead to HomeActivity.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ratingbarlayout);

        EditText feedback_et = dialog.findViewById(R.id.feedback_et);
        Button close = dialog.findViewById(R.id.close);
        Button subMit = dialog.findViewById(R.id.subMit);
        RatingBar ruleRatingBar = dialog.findViewById(R.id.ruleRatingBar);

        ruleRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The fromUser guard stops the setRating call below from re-entering this
                // listener, because that call reports fromUser as false. The stored value is the
                // whole stars, so a touch at 2 or 2.5 stars stores and shows 2.
                if (fromUser) {
                    // User has explicitly set the rating
                    newRating = (int) rating;
                    Log.d(TAG, String.valueOf(newRating));
                    // Stores and shows only the whole-star part of the rating.
                    ruleRatingBar.setRating(newRating);

                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet, then the dialog, then opens HomeActivity, without sending a
                // rating.
                dismiss();
                dialog.dismiss();
                goToHome();
            }
        });

        subMit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Make a Retrofit request
                submitRatings ratingsService = RetrofitClient.getClient().create(submitRatings.class);
                feedback = feedback_et.getText().toString();
                if(feedback.isEmpty()){
                    feedback = "";
                }
                // Sends the Bearer token, the feedback text, the two role strings, the rating and
                // the driver, passenger and ride ids. Retrofit delivers the callback on the main
                // thread on Android.
                ratingsService.submitRating("Bearer "+accessToken,feedback,"Driver","Passenger",newRating,driverId,passengerId,rideId)
                        .enqueue(new Callback<RatingResponse>() {
                            @Override
                            public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {
                                if (response.isSuccessful()) {
                                    // Every outcome, whether success, error status or failure,
                                    // calls goToHome. On a network failure the sheet and dialog
                                    // are not dismissed here, but goToHome finishes the activity.
                                    goToHome();
                                    dismiss();
                                    dialog.dismiss();
                                } else {
                                    goToHome();
                                    try {
                                        // Reading the error body can throw IOException. In that
                                        // case the Toast and the dismiss calls after it are
                                        // skipped.
                                        String errorBody = response.errorBody() != null ? response.errorBody().string() : "Error body is null";
                                        Log.d("ErrorResponseBody", errorBody);
                                        Toast.makeText(requireContext(), "SomeThing Went Wrong to Submit the Rating",Toast.LENGTH_SHORT).show();
                                        dismiss();
                                        dialog.dismiss();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            @Override
                            public void onFailure(Call<RatingResponse> call, Throwable t) {
                                goToHome();
                                Log.d("Exception",t.toString());
                            }
                        });
            }
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 9 matches the one used in onCallBtnClick, and index 0 is the single
        // CALL_PHONE permission asked for there.
        boolean callPermissionGranted = requestCode == 9 && grantResults[0]== PackageManager.PERMISSION_GRANTED;
        if(callPermissionGranted){
            phoneCall();
        }
        else{
            Toast.makeText(getContext(), "You don't assign permission.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * ACTION_CALL places the call directly, without a dialer screen, so the permission is checked
     * again before the intent is started.
     */
    private void phoneCall() {
        if (getContext() != null) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Activity requiredActivity = getActivity();
                if (requiredActivity != null && isAdded()) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // The number comes from the passenger data loaded in onViewCreated.
                    intent.setData(Uri.parse("tel:" + passengerPhone));
                    requiredActivity.startActivity(intent);
                } else {
                    Log.d("requiredActivity", "requiredActivity is null");
                }
            } else {
                Toast.makeText(getContext(), "You don't assign permission.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void onCallBtnClick() {
        if (getContext() != null) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                phoneCall();
            } else {

                String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
                // Called on the fragment, so the result comes back to this fragment's
                // onRequestPermissionsResult with code 9.
                requestPermissions(permissions, 9);
            }
        } else {
            Log.d("Context", "getContext() is null");
        }
    }


    /**
     * Acks come on the socket's thread: their work runs on the main thread, and only while the
     * sheet is still attached.
     */
    private void runOnUiThread(Runnable action) {
        // isAdded is checked when the posted work runs, not when it is posted. An ack that arrives
        // after the sheet was dismissed is dropped, along with its button change.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isAdded()) {
                action.run();
            }
        });
    }

    private void goToHome(){
        Activity requiredActivity = getActivity();
        // Does nothing when the fragment is no longer attached. Otherwise it opens HomeActivity
        // and finishes the current activity.
        if (requiredActivity != null && isAdded()) {
            Intent intent = new Intent(requireContext(), HomeActivity.class);
            startActivity(intent);
            requiredActivity.finish();
        }
    }
}
