/*
 * Lists the ratings given to the driver, one row per Profile entry, each showing the rater's full
 * name and a star bar. onBindViewHolder reads the entry at each position. Every entry must carry a
 * non-null rater and a non-null rating.
 */
package com.quavilia.cabtifydriver.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.model.ProfileModel.Profile;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.RatingViewHolder> {

    private final Context context;
    /**
     * Kept as given; getItemCount reads its size each time the list is laid out.
     */
    private final List<Profile> ratingList;

    public RatingAdapter(Context context, List<Profile> ratingList) {
        this.context = context;
        this.ratingList = ratingList;
    }

    @NonNull
    @Override
    public RatingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ratinglistitemlayout, parent, false);
        return new RatingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RatingViewHolder holder, int position) {
        Profile profile = ratingList.get(position);
        // The first and last names are joined by one space.
        holder.passengerName.setText(profile.getRatingBy().getFirstName() + " " + profile.getRatingBy().getLastName());
        // intValue drops the fraction before the bar is set, so a rating of 4.7 shows as 4 stars.
        holder.passengerRating.setRating(profile.getRating().intValue());
    }

    @Override
    public int getItemCount() {
        return ratingList.size();
    }

    public static class RatingViewHolder extends RecyclerView.ViewHolder {
        MaterialTextView passengerName;
        RatingBar passengerRating;
        public RatingViewHolder(@NonNull View itemView) {
            super(itemView);
            passengerName = itemView.findViewById(R.id.passengerName);
            passengerRating = itemView.findViewById(R.id.passengerRatingBar);
        }
    }
}
