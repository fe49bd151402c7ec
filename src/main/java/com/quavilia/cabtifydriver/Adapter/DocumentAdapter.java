/*
 * Lists a driver's uploaded documents in a RecyclerView, one row per DocumentListModel, in list
 * order. onCreateViewHolder inflates the documentitemlayout row and DocumentViewHolder looks up
 * its views once. onBindViewHolder then fills them from the document at that position, numbering
 * rows from one. Every bound field is set on each branch, so a recycled row shows nothing left
 * over from an earlier document. The static formatDateTime turns the expiry timestamp into a short
 * date for display.
 */
package com.quavilia.cabtifydriver.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.model.DocumnetModel.DocumentListModel;
import com.google.android.material.textview.MaterialTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> {
    /**
     * Held as given and read on every bind and count, so changes to it show only after the adapter
     * is notified of them.
     */
    List<DocumentListModel> documentList;
    /**
     * Used only as the scope of the Glide requests that load each row's image.
     */
    Context context;
    public DocumentAdapter(List<DocumentListModel> documentList, Context context) {
        this.documentList = documentList;
        this.context=context;
    }

    @NonNull
    @Override
    public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.documentitemlayout, parent, false);
        return new DocumentViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull DocumentViewHolder holder, int position) {
        DocumentListModel document = documentList.get(position);
        // Row numbers are one-based: position 0 shows 1.
        holder.sNo.setText(String.valueOf(position+1));
        if(document.getDocumentType()!=null){
            holder.documentName.setText(document.getDocumentType().getName());
        }else{
            holder.documentName.setText("");
        }
        if(document.getDocumentType()!=null){
            if(document.getDocumentType().getHasBackSide()){
                holder.hasBackSide.setText("Yes");
            }else{
                holder.hasBackSide.setText("No");
            }
            if(document.getDocumentType().getHasExpiry()){
                holder.hasExpiry.setText("Yes");
            }else{
                holder.hasExpiry.setText("No");
            }

            //for current document image
            if(document.getDocumentType().getHasBackSide()){
                // A document whose type has a back side shows its back image, any other its front
                // image; a failed load shows the imagenotfound drawable instead.
                Glide.with(context).load(document.getBackSideUrl()).error(R.drawable.imagenotfound).into(holder.documentImage);
            }else{
                Glide.with(context).load(document.getFrontSideUrl()).error(R.drawable.imagenotfound).into(holder.documentImage);
            }
        }else{
            // A recycled row keeps nothing of the document it showed before.
            holder.hasBackSide.setText("");
            holder.hasExpiry.setText("");
            Glide.with(context).clear(holder.documentImage);
        }
        // A missing expiry blanks the field, and so does one that doesn't parse, since
        // formatDateTime returns an empty string then.
        if(document.getExpirationDate()!=null){
            String expirationDate = formatDateTime(document.getExpirationDate());
            holder.expiryDate.setText(expirationDate);
        }else{
            holder.expiryDate.setText("");
        }

        holder.status.setText(document.getStatus());
    }

    @Override
    public int getItemCount() {
        return documentList.size();
    }

    public static class DocumentViewHolder extends RecyclerView.ViewHolder {
        MaterialTextView sNo,documentName,hasExpiry,hasBackSide,expiryDate,status;
       ImageView documentImage;
        public DocumentViewHolder(@NonNull View itemView) {
            super(itemView);
            sNo=itemView.findViewById(R.id.position);
            documentName=itemView.findViewById(R.id.documentName);
            hasExpiry=itemView.findViewById(R.id.HasExpiry);
            hasBackSide=itemView.findViewById(R.id.HasBackSide);
            expiryDate=itemView.findViewById(R.id.ExpiryDate);
            status=itemView.findViewById(R.id.status);
            documentImage=itemView.findViewById(R.id.documentImage);
        }
    }
    /**
     * Expects exactly the pattern below, with three millisecond digits and a literal Z, and
     * returns the day, short month name, a comma and the year in the device locale. Input that
     * doesn't match returns an empty string after printing the stack trace.
     */
    public static String formatDateTime(String utcDateTime) {
        // Input and output date patterns
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        SimpleDateFormat localFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());

        try {
            // Parse the date-time string to a Date object
            Date date = utcFormat.parse(utcDateTime);
            // Format the Date object to the desired local format
            return localFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }
}
