/*
 * Maps a course's overview reply onto nested classes that Gson fills from keys named as their
 * fields, except where @SerializedName says otherwise. Reaching the course takes two
 * getOverViewCourseModel calls: the outer one returns the "data" object as OverViewModel, and that
 * one returns its "course" object as CourseModel. CourseModel groups the parts: Details with its
 * Strip, PriceDetails with PriceBreakupModel and ResalePricingModel, VideoRestrictionModel,
 * CreatorModel with its resale permissions, and PaymentSummary. Any part the reply leaves out is
 * null, so each level needs a null check before the next.
 */
package co.valmera.app.data.model.videostore.overview;

import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.videostore.ResourcesCount;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * A course's overview as the store shows it.
 */
public class GetOverviewModel {

    /**
     * The top-level status key of the reply, read as text; it sits beside "data", not inside it.
     */
    private String status;
    @SerializedName("data")
    private OverViewModel overViewCourseModel;

    public String getStatus() {
        return status;
    }

    public OverViewModel getOverViewCourseModel() {
        return overViewCourseModel;
    }

    /**
     * The overview.
     */
    public static class OverViewModel {

        /**
         * Same name as the outer field but a different type: the outer one gives OverViewModel,
         * this one gives CourseModel from the "course" key.
         */
        @SerializedName("course")
        private CourseModel overViewCourseModel;

        public CourseModel getOverViewCourseModel() {
            return overViewCourseModel;
        }
    }

    /**
     * The course: its details, prices, content counts, limits, creator and what the user paid.
     */
    public static class CourseModel {

        /**
         * Each part is read from the key of its own name (details, priceDetails, resources,
         * videoRestrictionModel, createdBy, paymentSummary, alert, chatUser) and is null when the
         * reply omits it.
         */
        private Details details;
        private PriceDetails priceDetails;
        private ResourcesCount resources;
        private VideoRestrictionModel videoRestrictionModel;
        private CreatorModel createdBy;
        private PaymentSummary paymentSummary;
        private String alert;
        private UserBaseModel chatUser;

        public Details getDetails() {
            return details;
        }

        public PriceDetails getPriceDetails() {
            return priceDetails;
        }

        public ResourcesCount getResources() {
            return resources;
        }

        public VideoRestrictionModel getVideoRestrictionModel() {
            return videoRestrictionModel;
        }

        public CreatorModel getCreatedBy() {
            return createdBy;
        }

        public PaymentSummary getPaymentSummary() {
            return paymentSummary;
        }

        public String getAlert() {
            return alert;
        }

        public UserBaseModel getChatUser() {
            return chatUser;
        }
    }

    /**
     * What the course is.
     */
    public static class Details {

        private String name;
        private String thumbnail;
        private String description;
        private String duration;
        /**
         * Kept as the server's text; nothing here parses it, so callers format it themselves.
         */
        private String courseExpiresAt;
        private String shareUrl;
        private String shareStatus;
        private String tncUrl;
        /**
         * A YesNo int that reads as 0 when the key is missing, the same as NO.
         */
        private int isAvailableOnWeb;
        /**
         * Null when the reply has no strip, so check it before reading its value and color.
         */
        private Strip strip;

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getDescription() {
            return description;
        }

        public String getDuration() {
            return duration;
        }

        public String getCourseExpiresAt() {
            return courseExpiresAt;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareStatus() {
            return shareStatus;
        }

        public String getTncUrl() {
            return tncUrl;
        }

        public int getIsAvailableOnWeb() {
            return isAvailableOnWeb;
        }

        public Strip getStrip() {
            return strip;
        }
    }

    /**
     * A label across the cover, with its colour.
     */
    public static class Strip {

        /**
         * Both are text; color is passed on as the server sends it, with no parsing here.
         */
        private String value;
        private String color;

        public String getValue() {
            return value;
        }

        public String getColor() {
            return color;
        }
    }

    /**
     * The course's price (in rupees) and what the user pays (totalPayableAmount, in paise); isPreview is YES while the user has not bought it.
     */
    public static class PriceDetails {

        /**
         * isPreview is a primitive int, so a missing key reads as 0; coursePrice, discount and
         * handlingCharges are boxed and stay null when absent.
         */
        private int isPreview;
        private Double coursePrice;
        private Double discount;
        private Double handlingCharges;
        /**
         * In paise while the Doubles above are rupees, so a coursePrice of 499.0 and a
         * totalPayableAmount of 49900 are the same sum; divide by 100 before comparing them.
         */
        private long totalPayableAmount;
        private String tncUrl;
        /**
         * Boxed, so null when absent, which differs from a sent 0 or 1.
         */
        private Integer isPriceDetails;
        /**
         * Nested objects read from the priceBreakup and resalePricing keys, each null when absent.
         */
        private PriceBreakupModel priceBreakup;
        private ResalePricingModel resalePricing;

        public int getIsPreview() {
            return isPreview;
        }

        public Double getCoursePrice() {
            return coursePrice;
        }

        public Double getDiscount() {
            return discount;
        }

        public Double getHandlingCharges() {
            return handlingCharges;
        }

        public long getTotalPayableAmount() {
            return totalPayableAmount;
        }

        public String getTncUrl() {
            return tncUrl;
        }

        public Integer getIsPriceDetails() {
            return isPriceDetails;
        }

        public PriceBreakupModel getPriceBreakup() {
            return priceBreakup;
        }

        public ResalePricingModel getResalePricing() {
            return resalePricing;
        }
    }

    /**
     * Whether the course's videos are limited, and how.
     */
    public static class VideoRestrictionModel {

        /**
         * Both flags are ints that read as 0 when absent; restrictionTexts is null, not empty,
         * when the reply sends none.
         */
        private int isVideoRestricted;
        private int isWebVideoAllowed;
        private ArrayList<String> restrictionTexts;

        public int getIsVideoRestricted() {
            return isVideoRestricted;
        }

        public int getIsWebVideoAllowed() {
            return isWebVideoAllowed;
        }

        public ArrayList<String> getRestrictionTexts() {
            return restrictionTexts;
        }
    }

    /**
     * Who made the course, and what they let resellers do.
     */
    public static class CreatorModel {

        private String name;
        private String institute;
        private String phoneNumber;
        /**
         * Read from the sharedPermissions key; each entry maps "name" to label and "isAllowed" to
         * status, as ResellPermissionModel declares.
         */
        private ArrayList<ResellPermissionModel> sharedPermissions;

        public String getName() {
            return name;
        }

        public String getInstitute() {
            return institute;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public ArrayList<ResellPermissionModel> getSharedPermissions() {
            return sharedPermissions;
        }
    }

    /**
     * What the user paid for the course, and the receipt.
     */
    public static class PaymentSummary {

        /**
         * Boxed, so null when the key is absent; receiptDate stays the server's text.
         */
        private Double amount;
        private String receiptDate;
        private String receiptUrl;

        public Double getAmount() {
            return amount;
        }

        public String getReceiptDate() {
            return receiptDate;
        }

        public String getReceiptUrl() {
            return receiptUrl;
        }
    }
}
