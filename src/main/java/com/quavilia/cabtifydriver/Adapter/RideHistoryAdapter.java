/*
 * Lists the driver's past rides and opens a detail sheet for the ride whose View button is tapped.
 * onBindViewHolder fills each row from a RideHistory: passenger name, pickup and drop-off
 * addresses, booking time, status, a one-based row number and the fare. A View click passes that
 * ride's id and the stored token to getRideDetail. getRideDetail asks the RideDetail API for the
 * ride asynchronously and, on a successful response, shows RideHistoryDetailBottomSheet on the
 * context's activity; errors and failures are only logged. The static formatDateTime turns the UTC
 * booking time into local display text.
 */
package com.quavilia.cabtifydriver.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.cabtifydriver.Api.RetrofitClient;
import com.quavilia.cabtifydriver.Api.RideDetail;
import com.quavilia.cabtifydriver.BottomSheets.RideHistoryDetailBottomSheet;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.model.RideDetail.RootRideDetail;
import com.quavilia.cabtifydriver.model.RideHistory;
import com.google.android.material.textview.MaterialTextView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RideHistoryAdapter extends RecyclerView.Adapter<RideHistoryAdapter.ViewHolder>
{
    /**
     * Read on every bind and count and never copied, so any change to it must be followed by a
     * matching notify call.
     */
    List<RideHistory> RideHistoryList;
    /**
     * Used to reach the fragment manager when a detail sheet is shown, so it must be a
     * FragmentActivity for the sheet to appear.
     */
    Context context;
    public RideHistoryAdapter(List<RideHistory> rideHistoryList, Context context) {
        RideHistoryList = rideHistoryList;
        this.context=context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.ridehistoryitemlayout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RideHistory rideHistoryItem=RideHistoryList.get(position);
        // getPassenger() and getRoute() must be non-null for every item. Only pickup, dropoff,
        // their addresses and the fare details are null-checked; a missing one blanks its field,
        // which a recycled row would otherwise keep from the ride it showed before.
        holder.passengerName.setText(rideHistoryItem.getPassenger().getFirstName()+" "+rideHistoryItem.getPassenger().getLastName());
        if(rideHistoryItem.getRoute().getPickup()!=null){
            if(rideHistoryItem.getRoute().getPickup().getAddress()!=null){
                holder.pickUpAddress.setText(rideHistoryItem.getRoute().getPickup().getAddress().getFormattedAddress());
            }else{
                holder.pickUpAddress.setText(" ");
            }
        }else{
            holder.pickUpAddress.setText(" ");
        }

        if(rideHistoryItem.getRoute().getDropoff()!=null){
            if(rideHistoryItem.getRoute().getDropoff().getAddress()!=null){
                holder.dropOffAddress.setText(rideHistoryItem.getRoute().getDropoff().getAddress().getFormattedAddress());
            }else{
                holder.dropOffAddress.setText(" ");
            }
        }else{
            holder.dropOffAddress.setText(" ");
        }

        // formatDateTime returns null for a booking time that doesn't match its pattern, and a
        // TextView shows null text as empty.
        holder.bookingDate.setText(formatDateTime(rideHistoryItem.getBookingTime()));
        holder.btnStatus.setText(rideHistoryItem.getStatus());
        // This is a one-based number taken from the adapter position, not from the ride itself.
        holder.orderNumber.setText(String.valueOf(position+1));
        if(rideHistoryItem.getRoute().getFareDetails()!=null){
            // Shows the currency, one space, then the total fare; for example, USD and 12.5 give
            // "USD 12.5".
            holder.totalAmount.setText(rideHistoryItem.getRoute().getFareDetails().getCurrency()+" "+rideHistoryItem.getRoute().getFareDetails().getTotalFare());
        }else{
            holder.totalAmount.setText(" ");
        }
        // A fresh listener on each bind captures this row's ride, so a recycled row opens the ride
        // it now shows.
        holder.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("RideId",rideHistoryItem.getId());
                // The token is read when the button is tapped, not when the row was bound.
                getRideDetail(rideHistoryItem.getId(), TokenManager.getToken());
            }
        });
    }

    @Override
    public int getItemCount() {
        return RideHistoryList.size();
    }
    /**
     * Each call creates a new API instance from the shared client and sends the ride id with the
     * token as a Bearer authorization header. The callback runs later, possibly after the row has
     * been recycled, and uses only the response and the adapter's context.
     */
    private void getRideDetail(String rideId, String authToken) {
        Log.d("CallingRideDetailApi","okay");
        Log.d("RideId",rideId);

        RideDetail rideDetailApi = RetrofitClient.getClient().create(RideDetail.class);

        // enqueue sends the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure on the main thread, where showing a fragment is allowed.
        rideDetailApi.getRideDetail("Bearer " + authToken,rideId).enqueue(new Callback<RootRideDetail>() {
            @Override
            public void onResponse(Call<RootRideDetail> call, Response<RootRideDetail> response) {
                // Only 2xx responses reach the sheet; any other status just logs the error body.
                if (response.isSuccessful()) {
                    RootRideDetail rideDetail = response.body();
                    try{
                        RideHistoryDetailBottomSheet rideHistoryDetailBottomSheet=
                                new RideHistoryDetailBottomSheet(rideDetail);
                         // The cast requires the adapter's context to be a FragmentActivity. A
                         // ClassCastException, or any other exception thrown while building or
                         // showing the sheet, is caught and logged so the handler still finishes.
                         rideHistoryDetailBottomSheet.show(((FragmentActivity) context).getSupportFragmentManager(), rideHistoryDetailBottomSheet.getTag());
                    }catch (Exception e){
                        Log.d("exception",e.toString());
                    }
                    Log.d("rideDetail",rideDetail != null ? rideDetail.toString() : null);
                } else {
                    try {
                        // string() reads the whole error body and may throw IOException, which is
                        // only printed.
                        Log.d("ErrorResponseBody", response.errorBody() != null ? response.errorBody().string() : "Error body is null");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RootRideDetail> call, Throwable t) {
                // Network and conversion failures end here with a log line, and no sheet is shown.
                Log.d("TAG", t.toString());

            }
        });
    }
    /**
     * Input must match the pattern exactly, with a literal Z: a UTC time, shown in the device's
     * time zone. It returns null when the input doesn't match. The output uses a 12-hour clock: 21:05
     * becomes "09:05 PM @ " followed by the day, month and year.
     */
    public static String formatDateTime(String utcDateTime) {
        // Input and output date patterns
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // hh gives 12, not 00, for the first hour of a half-day, so 00:30 in the device zone shows
        // as "12:30 AM".
        SimpleDateFormat localFormat = new SimpleDateFormat("hh:mm a ' @ ' dd MMM, yyyy", Locale.getDefault());

        try {
            // Parse the date-time string to a Date object
            Date date = utcFormat.parse(utcDateTime);
            // Format the Date object to the desired local format
            return localFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Looks up each ride row's views once; btnStatus is a button that only displays the ride's
     * status text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        MaterialTextView passengerName,pickUpAddress,dropOffAddress,bookingDate,totalAmount,orderNumber;
        Button btnView,btnStatus;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            passengerName=itemView.findViewById(R.id.Name);
            pickUpAddress=itemView.findViewById(R.id.pickAddress);
            dropOffAddress=itemView.findViewById(R.id.dropAddress);
            bookingDate=itemView.findViewById(R.id.orderDate);
            totalAmount=itemView.findViewById(R.id.Amount);
            btnView=itemView.findViewById(R.id.view);
            btnStatus=itemView.findViewById(R.id.status);
            orderNumber=itemView.findViewById(R.id.position);
        }
    }
}
