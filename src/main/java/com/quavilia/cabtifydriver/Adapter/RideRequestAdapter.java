package com.quavilia.cabtifydriver.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.model.RideRequest.RideRequest;
import com.google.android.material.textview.MaterialTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shows pending ride requests in the ride history row layout. The View button is hidden, and the
 * status goes to a separate view.
 */
public class RideRequestAdapter extends RecyclerView.Adapter<RideRequestAdapter.ViewHolder>
{
    List<RideRequest> RideRequestList;
    Context context;
    public RideRequestAdapter(List<RideRequest> rideRequestList, Context context) {
        RideRequestList = rideRequestList;
        this.context=context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is shared with RideHistoryAdapter, so the ViewHolder switches it to its
        // request variant.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.ridehistoryitemlayout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RideRequest rideRequestItem=RideRequestList.get(position);
        holder.passengerName.setText(rideRequestItem.getPassenger().getFirstName()+" "+ rideRequestItem.getPassenger().getLastName());
        // A single space blanks the field when the request has no pickup (or no address, or no
        // fare), so that a recycled row keeps nothing of the request it showed before.
        if(rideRequestItem.getPickup()!=null){
            if(rideRequestItem.getPickup().getAddress()!=null){
                holder.pickUpAddress.setText(rideRequestItem.getPickup().getAddress().getFormattedAddress());
            }else{
                holder.pickUpAddress.setText(" ");
            }
        }else{
            holder.pickUpAddress.setText(" ");
        }

        if(rideRequestItem.getDropoff()!=null){
            if(rideRequestItem.getDropoff().getAddress()!=null){
                holder.dropOffAddress.setText(rideRequestItem.getDropoff().getAddress().getFormattedAddress());
            }else{
                holder.dropOffAddress.setText(" ");
            }
        }else{
            holder.dropOffAddress.setText(" ");
        }

        // formatDateTime returns null for an unparsable time, which shows as empty text.
        holder.bookingDate.setText(formatDateTime(rideRequestItem.getBookingTime()));
        holder.btnStatus.setText(rideRequestItem.getStatus());
        // The order number is one-based, so position 0 shows "1".
        holder.orderNumber.setText(String.valueOf(position+1));
        if(rideRequestItem.getFareDetails()!=null){
            holder.totalAmount.setText(rideRequestItem.getFareDetails().getCurrency()+" "+ rideRequestItem.getFareDetails().getTotalFare());
        }else{
            holder.totalAmount.setText(" ");
        }
        // The button is hidden on every bind, and request rows get no click listener.
        holder.btnView.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return RideRequestList.size();
    }
    /**
     * Input must match the pattern exactly, with three millisecond digits and a literal Z: a UTC
     * time, shown in the device's time zone. It returns null when the input doesn't match. Output uses a
     * 12-hour clock, so 09:30 shows as "09:30 AM @ " and then the date.
     */
    public static String formatDateTime(String utcDateTime) {
        // Input and output date patterns
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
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

    public static class ViewHolder extends RecyclerView.ViewHolder {
        MaterialTextView passengerName,pickUpAddress,dropOffAddress,bookingDate,totalAmount,orderNumber;
        Button btnView,btnStatus;
        RelativeLayout rideRequestLayout,previousRide;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            passengerName=itemView.findViewById(R.id.Name);
            pickUpAddress=itemView.findViewById(R.id.pickAddress);
            dropOffAddress=itemView.findViewById(R.id.dropAddress);
            bookingDate=itemView.findViewById(R.id.orderDate);
            totalAmount=itemView.findViewById(R.id.Amount);
            btnView=itemView.findViewById(R.id.view);
            rideRequestLayout=itemView.findViewById(R.id.rideRequestLayout);
            previousRide=itemView.findViewById(R.id.previousRide);
            // The status goes to rideStatus, not the status view that RideHistoryAdapter fills.
            btnStatus=itemView.findViewById(R.id.rideStatus);
            orderNumber=itemView.findViewById(R.id.position);
            // Visibility is set once per holder, not per bind. Every row of this adapter needs the
            // same state, so recycled holders keep it.
            previousRide.setVisibility(View.GONE);
            rideRequestLayout.setVisibility(View.VISIBLE);
        }
    }
}
