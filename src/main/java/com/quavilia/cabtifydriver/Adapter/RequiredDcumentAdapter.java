/*
 * Builds one upload row per required document and reports taps on a row's image back to a
 * listener. onBindViewHolder sets the row's heading from the document name, picks the side label
 * from the back-side flag, and shows the expiry input only when the document has an expiry. The
 * listener is supplied through setOnUploadDocumentListener and receives the row position along
 * with the current expiry text. It must be set before any row is tapped, because the click handler
 * calls it without a check.
 */
package com.quavilia.cabtifydriver.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.model.RequiredDocumentModel;

import java.util.List;

public class RequiredDcumentAdapter extends RecyclerView.Adapter<RequiredDcumentAdapter.ViewHolder> {
    /**
     * Stays null until setOnUploadDocumentListener runs.
     */
    UploadDocument uploadDocument;
    List<RequiredDocumentModel> requiredDocumentModelList;
    Context context;
    public RequiredDcumentAdapter(List<RequiredDocumentModel> requiredDocumentModelList, Context context) {
        this.requiredDocumentModelList = requiredDocumentModelList;
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RequiredDocumentModel requiredDocument = requiredDocumentModelList.get(position);

        String name = requiredDocument.getName();

        // For a document named Insurance, the heading reads "Upload Insurance Documents".
        holder.f_name.setText("Upload "+name + " Documents");

        // The side label is chosen on every bind from the back-side flag: true shows the back-side
        // text, false the front-side text.
        if (requiredDocumentModelList.get(position).isHasBackSide()) {
            holder.license_front_side.setText("Driving License ( Back Side )");
        } else {
            holder.license_front_side.setText("Driving License ( Front Side )");
        }

        // GONE takes the expiry block out of the layout, so rows without an expiry are shorter.
        if (requiredDocumentModelList.get(position).isHasExpiry()) {
            holder.expirView.setVisibility(View.VISIBLE);
        } else {
            holder.expirView.setVisibility(View.GONE);
        }

        // A new listener replaces the row's previous one on each bind, so a recycled row reports
        // the position it was last bound to.
        holder.dImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position was captured when this row was bound; the date is the field's text
                // as of the click.
                uploadDocument.onUploadDocumentClick(position,holder.calender_view.getText().toString());
            }
        });

        holder.calender_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Can be called after rows are bound, because each click handler reads this field at the
     * moment it is clicked; a later call replaces the earlier listener for all rows.
     */
    public void setOnUploadDocumentListener(UploadDocument uploadDocument) {
        this.uploadDocument = uploadDocument;
    }
    @Override
    public int getItemCount() {
        return requiredDocumentModelList.size();
    }

    /**
     * Receives the bound row position and the expiry text typed in that row.
     */
    public interface UploadDocument {
        void onUploadDocumentClick(int position,String expiryDate);
    }
    /**
     * Looks up each inflated row's views once; the text in calender_view is the expiry value that
     * a click reports.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout isHasBackSideView, expirView;
        private EditText calender_view;
        TextView f_name, license_front_side;
        ImageView dImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            f_name = itemView.findViewById(R.id.f_name);
            license_front_side = itemView.findViewById(R.id.license_front_side);
            calender_view = itemView.findViewById(R.id.calender_view);
            dImage=itemView.findViewById(R.id.dImage);
            isHasBackSideView=itemView.findViewById(R.id.isHasBackSideView);
            expirView=itemView.findViewById(R.id.expirView);
        }
    }

}
