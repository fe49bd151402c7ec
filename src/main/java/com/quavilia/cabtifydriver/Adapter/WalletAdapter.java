/*
 * Shows a list of wallet transactions in a RecyclerView, one item_wallet row per entry.
 * onCreateViewHolder inflates a row and ViewHolder looks up its text views once, then
 * onBindViewHolder fills them from the transaction at that position. Amounts and the wallet
 * balance are prefixed with the transaction's currency, and the UTC creation timestamp is turned
 * into device-local time by formatDateTime. The row count is the size of the list given to the
 * constructor.
 */
package com.quavilia.cabtifydriver.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.model.WalletDetail.WalletTransactionsModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.ViewHolder> {

    /**
     * Held by reference as passed in, and read by both getItemCount and onBindViewHolder, so the
     * caller's edits to the list appear once the adapter is notified.
     */
    private final List<WalletTransactionsModel> modelList;
    private final Context context;

    public WalletAdapter(List<WalletTransactionsModel> modelList, Context context) {
        this.modelList = modelList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are built from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WalletTransactionsModel transaction = modelList.get(position);
        // The serial number is one-based: position 0 shows 1.
        holder.s_no.setText(String.valueOf(position + 1));
        holder.amountTextView.setText(transaction.getCurrency() + " " + transaction.getAmount());
        holder.typeTextView.setText(transaction.getType());
        holder.paymentMethodTextView.setText(transaction.getPaymentMethod());
        holder.statusTextView.setText(transaction.getStatus());
        holder.descriptionTextView.setText(transaction.getDescription());
        // The balance comes from the wallet object nested in each transaction and is shown with
        // that transaction's currency.
        holder.walletBalance.setText(transaction.getCurrency()+ " "+ transaction.getWallet().getAmount());
        holder.timeTextView.setText(formatDateTime(transaction.getCreatedAt()));
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Input must match the pattern exactly, including milliseconds. The time is read as UTC (the
     * trailing 'Z') and shown in the device's time zone.
     */
    public static String formatDateTime(String createdAt) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The quoted ' @ ' plus the pattern's own spaces puts two spaces on each side of @. On an
        // English-locale device at UTC+05:30, an input time of 14:07 UTC comes out starting with
        // 07:37 PM.
        SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a ' @ ' dd MMM, yyyy", Locale.getDefault());

        try {
            Date date = inputFormat.parse(createdAt);
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // A string that does not match the input pattern yields null after the stack trace is
            // printed.
            return null;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView dateTimeTextView;
        TextView s_no;
        TextView amountTextView;
        TextView typeTextView;
        TextView paymentMethodTextView;
        TextView descriptionTextView;
        TextView timeTextView;
        TextView statusTextView;
        TextView walletBalance;

        public ViewHolder(View itemView) {
            super(itemView);

            s_no = itemView.findViewById(R.id.s_no);
            amountTextView = itemView.findViewById(R.id.Amount);
            typeTextView = itemView.findViewById(R.id.Credit);
            paymentMethodTextView = itemView.findViewById(R.id.Payment_Method);
            descriptionTextView = itemView.findViewById(R.id.Description);
            timeTextView = itemView.findViewById(R.id.time);
            statusTextView = itemView.findViewById(R.id.status);
            walletBalance = itemView.findViewById(R.id.balance);
        }
    }
}
