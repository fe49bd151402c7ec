/*
 * Shows a list of settlement payments, one row per UnclearSattlementsPayments entry, using the
 * paymentdetailayout row. onCreateViewHolder inflates the row, and PreviousPaymentViewHolder finds
 * its six text views once. onBindViewHolder fills those views from the payment at that position.
 * Each money value is shown after the payment's currency, and the date is shown as the payment
 * returns it.
 */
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

public class PreviousPaymentAdapter extends RecyclerView.Adapter<PreviousPaymentAdapter.PreviousPaymentViewHolder> {
     /**
      * Held as given and read on each bind and count, so its size must match what the adapter was
      * last told.
      */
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
        UnclearSattlementsPayments payment = PaymentsList.get(position);
        // One-based row number: position 0 shows 1.
        holder.s_no.setText(String.valueOf(position + 1));
        // Each money field is built the same way, from the currency, one space, then the amount's
        // string form; for example, a currency of USD and an earning of 250.0 give "USD 250.0".
        holder.earningTextView.setText(payment.getCurrency() + " " + payment.getEarning());
        holder.cashCollectedTextView.setText(payment.getCurrency() + " " + payment.getCashCollected());
        holder.walletPaymentTextView.setText(payment.getCurrency() + " " + payment.getWalletPayment());
        holder.commissionTextView.setText(payment.getCurrency() + " " + payment.getCommission());
        // The date text is set unchanged, exactly as the payment returns it.
        holder.dateTextView.setText(payment.getDate());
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

    /**
     * The field names follow the payment values, but the view ids differ from them; for example,
     * the earning goes into the view with id Amount.
     */
    public static class PreviousPaymentViewHolder extends RecyclerView.ViewHolder {
        TextView s_no, earningTextView, cashCollectedTextView, walletPaymentTextView, commissionTextView, dateTextView;

        public PreviousPaymentViewHolder(@NonNull View itemView) {
            super(itemView);
            s_no = itemView.findViewById(R.id.s_no);
            earningTextView = itemView.findViewById(R.id.Amount);
            cashCollectedTextView = itemView.findViewById(R.id.Cash_Collected);
            walletPaymentTextView = itemView.findViewById(R.id.Wallet_Payment);
            commissionTextView = itemView.findViewById(R.id.Commission);
            dateTextView = itemView.findViewById(R.id.Date);
        }
    }
}
