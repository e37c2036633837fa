/*
 * How a resold course's selling price splits between reseller and owner, plus handling charges;
 * each is a boxed Double, null when the reply leaves its key out.
 */
package co.valmera.app.data.model.videostore.overview;


/**
 * How a resold course's price is shared.
 */
public class PriceBreakupModel {

    private Double sellingPrice;
    private Double yourShare;
    private Double ownerShare;
    private Double handlingCharges;

    public Double getSellingPrice() {
        return sellingPrice;
    }

    public Double getYourShare() {
        return yourShare;
    }

    public Double getOwnerShare() {
        return ownerShare;
    }

    public Double getHandlingCharges() {
        return handlingCharges;
    }
}
