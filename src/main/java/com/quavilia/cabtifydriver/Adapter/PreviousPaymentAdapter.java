package com.quavilia.cabtifydriver.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.model.Dues.UnclearSattlementsPayments;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Shows one settlement payment per row: earning, cash collected, wallet payment and commission,
 * each prefixed with the row's currency.
 */
public class PreviousPaymentAdapter extends RecyclerView.Adapter<PreviousPaymentAdapter.PreviousPaymentViewHolder> {
     List<UnclearSattlementsPayments> PaymentsList;
    Context context;

    public PreviousPaymentAdapter(List<UnclearSattlementsPayments> PaymentsList, Context context) {
        this.PaymentsList = PaymentsList;
        this.context = context;
    }

    @NonNull
    @Override
    public PreviousPaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.paymentdetailayout, parent, false);
        return new PreviousPaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PreviousPaymentViewHolder holder, int position) {
        UnclearSattlementsPayments PreviousPayments = PaymentsList.get(position);
        // The serial number is one-based, so position 0 shows "1".
        holder.s_no.setText(String.valueOf(position + 1));
        // String concatenation writes "null" for a missing value. For example, currency "X" with
        // no earning shows "X null".
        holder.amountTextView.setText(PreviousPayments.getCurrency() + " " + PreviousPayments.getEarning());
        holder.creditTextView.setText(PreviousPayments.getCurrency() + " " + PreviousPayments.getCashCollected());
        holder.mobileMoneyTextView.setText(PreviousPayments.getCurrency() + " " + PreviousPayments.getWalletPayment());
        holder.commissionTextView.setText(PreviousPayments.getCurrency() + " " + PreviousPayments.getCommission());
        // The date string is shown exactly as received, with no reformatting.
        holder.timeTextView.setText(PreviousPayments.getDate());
       }

    // Method to format date string
    private String formatDate(String dateString) {
        if (dateString != null) {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(dateString);
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return PaymentsList.size();
    }

    public static class PreviousPaymentViewHolder extends RecyclerView.ViewHolder {
        /**
         * creditTextView holds Cash_Collected and mobileMoneyTextView holds Wallet_Payment. The
         * field names and view ids differ.
         */
        TextView s_no, amountTextView, creditTextView, mobileMoneyTextView, commissionTextView, timeTextView;

        public PreviousPaymentViewHolder(@NonNull View itemView) {
            super(itemView);
            s_no = itemView.findViewById(R.id.s_no);
            amountTextView = itemView.findViewById(R.id.Amount);
            creditTextView = itemView.findViewById(R.id.Cash_Collected);
            mobileMoneyTextView = itemView.findViewById(R.id.Wallet_Payment);
            commissionTextView = itemView.findViewById(R.id.Commission);
            timeTextView = itemView.findViewById(R.id.Date);
        }
    }
}
