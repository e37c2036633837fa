/*
 * The resale floor price and the owner's share, read by field name as boxed Doubles that stay null
 * when absent; description is the server's text about them.
 */
package co.valmera.app.data.model.videostore.overview;


/**
 * The least price a reseller may ask and the owner's share of it.
 */
public class ResalePricingModel {

    private Double minPrice;
    private Double priceShare;
    private String description;

    public Double getMinPrice() {
        return minPrice;
    }

    public Double getPriceShare() {
        return priceShare;
    }

    public String getDescription() {
        return description;
    }
}
