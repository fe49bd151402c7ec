package ai.garvevel.kits.directions.models.instruction;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One spoken instruction of a maneuver: what to say and how far along the step's geometry (in
 * meters) to say it.
 */
public class VoiceInstructions {

    @SerializedName("distance_along_geometry")
    private Double distanceAlongGeometry;

    private String announcement;

    public Double distanceAlongGeometry() {
        return distanceAlongGeometry;
    }

    public String announcement() {
        return announcement;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VoiceInstructions
                && Objects.equals(distanceAlongGeometry, ((VoiceInstructions) o).distanceAlongGeometry)
                && Objects.equals(announcement, ((VoiceInstructions) o).announcement);
    }

    @Override
    public int hashCode() {
        return Objects.hash(distanceAlongGeometry, announcement);
    }
}
