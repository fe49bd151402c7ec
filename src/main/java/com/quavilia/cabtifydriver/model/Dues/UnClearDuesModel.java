/*
 * Groups unsettled dues data: a list of unclear settlements, a list of their payments, today's
 * settlement and a general payments list, each exposed by a getter and setter pair.
 */
package com.quavilia.cabtifydriver.model.Dues;

import java.util.List;

public class UnClearDuesModel {

    private List<UnclearSattlement> unclearSattlements;
    private List<UnclearSattlementsPayments> unclearSattlementsPaymentsList;
    /**
     * Typed as Object, so callers must cast or inspect it before use; it can be any value,
     * including null.
     */
    private Object todaysSattlement;
    /**
     * The element type is Object as well, so items carry no compile-time structure.
     */
    private List<Object> paymentsList;

    public List<UnclearSattlement> getUnclearSattlements() {
        return unclearSattlements;
    }

    public void setUnclearSattlements(List<UnclearSattlement> unclearSattlements) {
        this.unclearSattlements = unclearSattlements;
    }

    public List<UnclearSattlementsPayments> getUnclearSattlementsPaymentsList() {
        return unclearSattlementsPaymentsList;
    }

    public void setUnclearSattlementsPaymentsList(List<UnclearSattlementsPayments> unclearSattlementsPaymentsList) {
        this.unclearSattlementsPaymentsList = unclearSattlementsPaymentsList;
    }

    public Object getTodaysSattlement() {
        return todaysSattlement;
    }

    public void setTodaysSattlement(Object todaysSattlement) {
        this.todaysSattlement = todaysSattlement;
    }

    public List<Object> getPaymentsList() {
        return paymentsList;

    }

    public void setPaymentsList(List<Object> paymentsList) {
        this.paymentsList = paymentsList;
    }
}
