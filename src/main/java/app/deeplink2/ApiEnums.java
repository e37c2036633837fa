package app.deeplink2;

/**
 * Values of the API's query parameters.
 */
public final class ApiEnums {

    private ApiEnums() {
    }

    /**
     * The batchType of the batch lists: offline (classroom) batches.
     */
    public enum BatchFilter {
        OFFLINE(1);

        private final int value;

        BatchFilter(int value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }
    }
}
