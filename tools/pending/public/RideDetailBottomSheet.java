package com.quavilia.cabtifydriver.BottomSheets;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quavilia.cabtifydriver.Interface.pickUpAndDropOffCoordinate;
import com.quavilia.cabtifydriver.Sockets.SocketClient;
import com.quavilia.cabtifydriver.model.ActiveRideDetail.CurrentRideRoot;
import com.quavilia.cabtifydriver.model.RideRequest.Root;

/**
 * Build placeholder for the ride sheet (Part 7), public because DrawRouteLineActivity shows it
 * from another package: an empty sheet. It lives outside its package's folder because the pom's
 * exclude of the real RideDetailBottomSheet.java would match it there too. Part 7 deletes it.
 */
public class RideDetailBottomSheet extends BottomSheetDialogFragment {

    public RideDetailBottomSheet(CurrentRideRoot ride, SocketClient socket, pickUpAndDropOffCoordinate route) {
    }

    public RideDetailBottomSheet(Root request, SocketClient socket, pickUpAndDropOffCoordinate route) {
    }
}
